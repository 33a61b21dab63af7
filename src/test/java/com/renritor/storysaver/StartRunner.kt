package com.renritor.storysaver

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.renritor.storysaver.ui.AppTestBase
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (`mvn -B test -Dtest=StartRunner`; the normal test run leaves it
 * out): the stand-in media server and the app under Robolectric, started from the manifest's
 * launcher, signed in as tester through the sign-in page, then the main screens; what each shows
 * goes to target/screens/ as a PNG and its visible texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner : AppTestBase() {
    private val screens = File("target/screens").apply { mkdirs() }

    private fun save(name: String, activity: Activity, ready: () -> Boolean = { true }) {
        await { ready().takeIf { it } }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(screens, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(screens, "$name.txt").writeText(texts(view).joinToString("\n"))
    }

    private fun listed(activity: Activity, list: Int) = { (activity.findViewById<RecyclerView>(list)?.adapter?.itemCount ?: 0) > 1 }

    @Test
    fun start() {
        val splash = launch()
        save("1-splash", splash)
        splash.findViewById<View>(R.id.btn_login).performClick()
        val login = start(startedBy(splash))
        save("2-sign-in", login)
        signInOnPage(login)
        val main = start(startedBy(login))
        save("3-stories", main, listed(main, R.id.rv_latest_story))
        main.findViewById<View>(R.id.layout_feed).performClick()
        save("4-feed", main, listed(main, R.id.rv_timelime))
        val drawer = main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as DrawerLayout
        drawer.openDrawer(GravityCompat.START, false)
        save("5-drawer", main)
        drawer.closeDrawer(GravityCompat.START, false)
        shadowOf(main).clickMenuItem(R.id.item_search)
        val search = start(startedBy(main))
        search.findViewById<EditText>(R.id.et_user_search).setText("a")
        save("6-search", search) { "alice.lens" in texts(search.window.decorView) }
    }
}
