package com.renritor.storysaver.utils.helper

typealias DialogNavigator = com.renritor.storysaver.utils.DialogNavigator
