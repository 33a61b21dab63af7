package com.renritor.storysaver.utils.extensions

typealias DialogNavigator = com.renritor.storysaver.utils.DialogNavigator
