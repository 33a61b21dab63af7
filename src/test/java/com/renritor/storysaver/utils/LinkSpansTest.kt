/*
 * Under Robolectric, linkifies a caption's hashtag and mention and checks that clicking each span
 * starts the matching detail activity, passing the name without its # or @ as the extra.
 */
package com.renritor.storysaver.utils

import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.View
import com.renritor.storysaver.ui.tagDetail.TagDetailActivity
import com.renritor.storysaver.ui.userDetail.UserDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A caption's #tags open the app's tag screen, its @mentions the user's profile. */
@RunWith(RobolectricTestRunner::class)
class LinkSpansTest {
    @Test
    fun hashtagsAndMentionsOpenTheirScreens() {
        val app = RuntimeEnvironment.getApplication()
        val caption = SpannableStringBuilder("lunch #food with @alice.lens")
        TextLinkifier.linkifyHashtags(caption, app)
        TextLinkifier.linkifyMentions(caption, app)
        // Sorted by start, #food at 6 comes before @alice.lens at 17, whatever order getSpans
        // returns them in.
        val spans = caption.getSpans(0, caption.length, ClickableSpan::class.java).sortedBy { caption.getSpanStart(it) }
        spans[0].onClick(View(app))
        val tag = shadowOf(app).nextStartedActivity
        assertEquals(TagDetailActivity::class.java.name, tag.component?.className)
        assertEquals("food", tag.getStringExtra("Tag"))
        spans[1].onClick(View(app))
        // Each call takes the oldest started intent off Robolectric's queue, so this is the second
        // click's.
        val user = shadowOf(app).nextStartedActivity
        assertEquals(UserDetailActivity::class.java.name, user.component?.className)
        assertEquals("alice.lens", user.getStringExtra("UserName"))
    }
}
