package com.renritor.storysaver.utils.helper

typealias DialogNavigator = com.renritor.storysaver.utils.DialogNavigator
typealias ViewUtils = com.renritor.storysaver.utils.ViewUtils
