/*
 * Holds the fixed list of app language codes and turns them into Locale objects on demand.
 */
package com.renritor.storysaver.utils

import java.util.ArrayList
import java.util.Locale

object SupportedLocales {
    private val LANGUAGE_CODES = listOf("en", "ar", "de", "es", "fr", "tr", "fa", "in", "it", "pt", "ru", "zh")
    private val localesCache: ArrayList<Locale> = arrayListOf()

    val locales: List<Locale> get() {
        // Each read clears and refills one shared list and returns that same object, so every
        // earlier returned list changes along with it.
        localesCache.clear()
        LANGUAGE_CODES.forEach {
            localesCache.add(Locale(it))
        }
        return localesCache
    }


    val languageCodes: List<String> get() = LANGUAGE_CODES
}
