/*
 * Pairs a nullable name with a flag telling folders apart from files.
 */
package com.renritor.storysaver.model

data class FileModel(
    var name: String? = "", var isFolder: Boolean = false
)
