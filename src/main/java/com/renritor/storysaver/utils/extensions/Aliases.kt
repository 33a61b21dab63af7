package com.renritor.storysaver.utils.extensions

typealias DialogNavigator = com.renritor.storysaver.utils.DialogNavigator
typealias ViewUtils = com.renritor.storysaver.utils.ViewUtils
