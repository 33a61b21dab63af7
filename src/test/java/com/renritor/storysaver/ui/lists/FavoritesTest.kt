/*
 * Checks the favorites screen's two pages, users and tags, going from empty to one entry each and
 * back to empty. Entries are inserted through the app's repositories while the screen is open, and
 * the pages must pick them up. Tapping a row opens its detail screen with the entry in the extras.
 * The row's favorite or delete icon removes the entry, so the empty layout returns.
 */
package com.renritor.storysaver.ui.lists

import android.view.View
import androidx.fragment.app.Fragment
import com.renritor.storysaver.R
import com.renritor.storysaver.databinding.ItemTagSearchBinding
import com.renritor.storysaver.databinding.ItemUserSearchBinding
import com.renritor.storysaver.db.entity.TagEntity
import com.renritor.storysaver.db.entity.UserEntity
import com.renritor.storysaver.ui.favorite.FavoriteUserActivity
import com.renritor.storysaver.ui.favorite.tag.FavoriteTagFragment
import com.renritor.storysaver.ui.favorite.user.FavoriteUserFragment
import com.renritor.storysaver.ui.tagDetail.TagDetailActivity
import com.renritor.storysaver.ui.userDetail.UserDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class FavoritesTest : ListsTestBase() {
    /**
     * Each page is the fragment of that type. Its view is null until the fragment is created, so
     * it is awaited.
     */
    private inline fun <reified F : Fragment> FavoriteUserActivity.page(): View =
        await { supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.view }

    @Test
    fun favoriteUsersAndTagsAreOpenedAndUnfavorited() {
        val favorites = fromDrawer(R.id.layout_favorite) as FavoriteUserActivity
        val users = favorites.page<FavoriteUserFragment>()
        val tags = favorites.page<FavoriteTagFragment>()
        // Nothing saved yet: both pages say so.
        await { users.findViewById<View>(R.id.layout_empty_fav).takeIf { it.isShown } }
        await { tags.findViewById<View>(R.id.layout_empty_fav).takeIf { it.isShown } }

        // The entries are inserted only after both pages showed empty, so the lists must update
        // from the database.
        graph.userRepository().insertUser(UserEntity(userId = "102", userName = "alice.lens", isFavorite = true))
        graph.tagRepository().insertTag(TagEntity(tagId = 7L, name = "travel", isFavorite = true))
        // row waits for the binding of the first row, which is the only row here.
        val user = row<ItemUserSearchBinding>(users, R.id.rv_favorite_user)
        user.root.performClick()
        val opened = startedBy(favorites)
        assertEquals(UserDetailActivity::class.java.name, opened.component?.className)
        assertEquals("alice.lens", opened.getParcelableExtra<UserEntity>("User")!!.userName)
        assertEquals(2, opened.getIntExtra("GetUserType", 0))
        // Tapping the icon on a favorite user unmarks it, which empties the page.
        user.ivFavorite.performClick()
        await { users.findViewById<View>(R.id.layout_empty_fav).takeIf { it.isShown } }

        val tag = row<ItemTagSearchBinding>(tags, R.id.rv_favorite_tag)
        tag.root.performClick()
        val tagOpened = startedBy(favorites)
        assertEquals(TagDetailActivity::class.java.name, tagOpened.component?.className)
        assertEquals("travel", tagOpened.getStringExtra("Tag"))
        // The tag row's delete icon removes it without a dialog.
        tag.ivDelete.performClick()
        await { tags.findViewById<View>(R.id.layout_empty_fav).takeIf { it.isShown } }
    }
}
