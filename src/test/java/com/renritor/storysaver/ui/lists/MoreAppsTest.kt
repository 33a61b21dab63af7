/*
 * Opens the more-apps screen with one package installed and Spanish chosen, then checks both
 * listed apps. Names must appear in that language, the installed app shows a done icon and the
 * other a chevron, and a tap opens a store link.
 */
package com.renritor.storysaver.ui.lists

import android.content.pm.PackageInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.renritor.storysaver.R
import com.renritor.storysaver.databinding.MoreAppItemBinding
import com.renritor.storysaver.ui.moreApps.MoreAppsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MoreAppsTest : ListsTestBase() {
    @Test
    fun appsAreListedInTheChosenLanguageWithTheInstalledOnesMarked() {
        // Only com.example.notes is installed in the shadow package manager, so it alone should
        // get the done icon.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.notes" })
        // The locale is set before the screen opens, so its texts come in that language.
        app.pref.locale = "es"
        val more = fromDrawer(R.id.layout_more_apps) as MoreAppsActivity
        val list = more.mBinding.rvMoreApps
        val rows = await {
            (0 until list.childCount).map { DataBindingUtil.getBinding<MoreAppItemBinding>(list.getChildAt(it))!! }.takeIf { it.size == 2 }
        }
        val notes = rows.first { it.item!!.packageName == "com.example.notes" }
        val frame = rows.first { it.item!!.packageName == "com.example.photoframe" }
        // The found texts serve as the failure message.
        assertTrue(texts(frame.root).toString(), "Marco de Fotos" in texts(frame.root))
        assertEquals(R.drawable.ic_done, shadowOf(notes.icon.drawable).createdFromResId)
        assertEquals(R.drawable.ic_chevron_right, shadowOf(frame.icon.drawable).createdFromResId)
        frame.root.performClick()
        assertTrue(startedBy(more).dataString!!.startsWith("market://details?id=com.example.photoframe"))
    }
}
