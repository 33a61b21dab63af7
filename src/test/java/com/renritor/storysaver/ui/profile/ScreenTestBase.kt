package com.renritor.storysaver.ui.profile

import android.Manifest
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.ui.AppTestBase
import com.renritor.storysaver.ui.userDetail.highlights.TimelineAdapter
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/** The profile area's screens as the app starts them, signed in as tester, with room to download. */
abstract class ScreenTestBase : AppTestBase() {
    val downloads get() = File(app.pref.getDownloadDir())

    @Before
    fun signInWithStorage() {
        storeSession()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // As on a device: the downloads folder on its external storage, with room.
        app.pref.setDownloadDir(File(Environment.getExternalStorageDirectory(), "Download/StorySaver").path)
        ShadowStatFs.registerStats(downloads, 1000, 1000, 1000)
    }

    /** The list's posts once a page has come (no loading row left). */
    fun posts(list: RecyclerView): List<InstaPostEntity> =
        await { (list.adapter as TimelineAdapter).currentList.takeIf { it.isNotEmpty() && it.none { p -> p.userPostType == 5 } } }

    fun listIn(view: View?): RecyclerView = view!!.descendant()!!

    fun downloaded(prefix: String, count: Int, folder: File = downloads) =
        await { folder.listFiles()?.filter { it.name.startsWith(prefix) && it.length() > 0 }?.takeIf { it.size == count } }
}
