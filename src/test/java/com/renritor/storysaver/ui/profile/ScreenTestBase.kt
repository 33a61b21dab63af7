package com.renritor.storysaver.ui.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.renritor.storysaver.db.AppDatabase
import com.renritor.storysaver.InstaApp
import com.renritor.storysaver.db.entity.InstaPostEntity
import com.renritor.storysaver.repository.NetworkTestBase
import com.renritor.storysaver.ui.userDetail.highlights.TimelineAdapter
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.util.concurrent.Executors

/** The screens as the app starts them, signed in as tester, against the local media API. */
@Config(application = InstaApp::class)
abstract class ScreenTestBase : NetworkTestBase() {
    val application get() = RuntimeEnvironment.getApplication()
    val downloads get() = File(app.prefRepository().getDownloadDir())

    @Before
    fun signInWithStorage() {
        signIn()
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A device with room on its storage.
        ShadowStatFs.registerStats(downloads, 1000, 1000, 1000)
    }

    fun <A : Activity> launch(type: Class<A>, extras: Intent.() -> Unit = {}): A =
        Robolectric.buildActivity(type, Intent(application, type).apply(extras)).setup().get()

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** The list's item count once it holds at least count items. */
    fun itemsOf(list: RecyclerView, count: Int) = await { list.adapter?.itemCount?.takeIf { it >= count } }

    fun nextStarted(): Intent = await { shadowOf(application).nextStartedActivity }

    /** The list's posts once a page has come (no loading row left). */
    fun posts(list: RecyclerView): List<InstaPostEntity> =
        await { (list.adapter as TimelineAdapter).currentList.takeIf { it.isNotEmpty() && it.none { p -> p.userPostType == 5 } } }

    fun listIn(view: View?): RecyclerView = view!!.descendant()!!

    inline fun <reified T : View> View.descendant(): T? = views(this).filterIsInstance<T>().firstOrNull()

    fun views(view: View): Sequence<View> = sequenceOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { views(group.getChildAt(it)) } } ?: emptySequence())

    fun downloadCompleted() = await { shadowOf(application).broadcastIntents.firstOrNull { it.action == "DownloadCompleted" } }

    fun downloaded(prefix: String) = await { downloads.listFiles()?.filter { it.name.startsWith(prefix) && it.length() > 0 }?.takeIf { it.isNotEmpty() } }

    /** What read finds in the app's database, once it finds something. */
    fun <T> stored(read: (AppDatabase) -> T?): T {
        val db = Room.databaseBuilder(application, AppDatabase::class.java, AppDatabase.NAME).build()
        val io = Executors.newSingleThreadExecutor()
        try {
            return await { io.submit<T?> { read(db) }.get() }
        } finally {
            io.shutdown()
            db.close()
        }
    }
}
