// Placeholder, not the app's code: utils/TextLinkifier.kt needs its spans, which open ui/ screens.
// This holds the one member api/BaseApiCallback calls, as the real file writes it. Delete this file
// (and src/pending in pom.xml) when utils/TextLinkifier.kt is built.
package com.renritor.storysaver.utils

import java.io.InputStream
import java.io.InputStreamReader

object TextLinkifier {
    fun readStream(inputStream: InputStream): String {
        return InputStreamReader(inputStream, "UTF-8").readText()
    }
}
