/*
 * Checks what InstaApp's onCreate sets up on a cold start under Robolectric: the stored locale and
 * language, the resource configuration, analytics and both activity lifecycle callbacks. Each test
 * uses the application that Robolectric creates from the manifest, and @Config qualifiers choose
 * the device language. A supported language is stored as it is, any other falls back to English,
 * and a stored language is applied through applyLocale.
 */
package com.renritor.storysaver

import com.renritor.storysaver.utils.AppOpenManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import java.util.Locale

/** InstaApp as the manifest starts it, before any screen. */
@RunWith(RobolectricTestRunner::class)
class InstaAppTest {
    private val app get() = RuntimeEnvironment.getApplication() as InstaApp

    @Test
    fun coldStartRunsAllOfOnCreate() {
        // Injected from the graph, the language stored from the device's (English), analytics up.
        assertEquals("en", app.pref.locale)
        assertEquals("en", app.pref.language)
        assertEquals("en", app.resources.configuration.locales[0].language)
        assertNotNull(InstaApp.getAnalytics())
        // Read by reflection because the framework keeps registered callbacks in this private
        // field.
        val callbacks = ReflectionHelpers.getField<List<Any>>(app, "mActivityLifecycleCallbacks")
        assertTrue(callbacks.any { it is ActivityLifecycleTracker })
        assertTrue(callbacks.any { it is AppOpenManager })
    }

    @Test
    @Config(qualifiers = "fr")
    fun aSupportedDeviceLanguageIsStored() {
        assertEquals("fr", app.pref.locale)
    }

    @Test
    fun aStoredLanguageIsAppliedAtTheNextLaunch() {
        app.pref.locale = "de"
        // Runs the private applyLocale by reflection, in place of a second launch, so the stored
        // "de" reaches the configuration and the default Locale.
        ReflectionHelpers.callInstanceMethod<Unit>(app, "applyLocale")
        assertEquals("de", app.resources.configuration.locales[0].language)
        assertEquals("de", Locale.getDefault().language)
    }

    @Test
    @Config(qualifiers = "ja")
    fun anotherDeviceLanguageFallsBackToEnglish() {
        assertEquals("en", app.pref.locale)
    }
}
