/*
 * Holds two nullable strings, a path and a name, both defaulting to empty.
 */
package com.renritor.storysaver.model

data class FileCrumbModel(
    var path: String? = "", var name: String? = ""
)
