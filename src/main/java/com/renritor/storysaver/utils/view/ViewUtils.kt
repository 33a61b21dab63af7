package com.renritor.storysaver.utils.view

typealias ViewUtils = com.renritor.storysaver.utils.ViewUtils
