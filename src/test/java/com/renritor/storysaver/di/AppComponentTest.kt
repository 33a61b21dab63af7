/*
 * Uses the Dagger graph from NetworkTestBase, pointed at the local media API, to check the
 * more-apps list, the feature tour and the prompt counter. Results that arrive asynchronously are
 * awaited on the main looper.
 */
package com.renritor.storysaver.di

import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.db.entity.ActionItemModel
import com.renritor.storysaver.repository.NetworkTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AppComponentTest : NetworkTestBase() {
    @Test
    fun moreAppsComeFromTheJsonBaseUrl() {
        signIn()
        val apps = app.jsonRepository().loadMoreApps()
        // The LiveData holds Loading before the reply is handled.
        assertEquals(DataState.Loading, apps.value!!.state)
        val list = await { apps.value!!.data }
        assertEquals(listOf("com.example.photoframe", "com.example.notes"), list.map { it.packageName })
        assertTrue(list[0].appInfo!!.icon!!.startsWith(server.baseUrl()))
    }

    @Test
    fun eachTourStepIsShownOnce() {
        val shown = mutableListOf<List<Int>>()
        val tour = { steps: List<ActionItemModel> -> shown.add(steps.map { it.id }); Unit }
        // The first call shows step 2, so the second call passes on only step 3.
        app.appFeatureRepository().addHighlights(tour, listOf(ActionItemModel(1), ActionItemModel(2)))
        await { shown.firstOrNull() }
        app.appFeatureRepository().shareMedia(tour, listOf(ActionItemModel(2), ActionItemModel(3)))
        await { shown.getOrNull(1) }
        assertEquals(listOf(listOf(1, 2), listOf(3)), shown)
    }

    @Test
    fun ratingThenTrialPromptFromTheThirdSession() {
        val sessions = app.sessionRepository()
        // The values expected from five calls in a row: no prompt on the first two, 1 and 2 on the
        // third and fourth, then none again.
        assertEquals(listOf(-1, -1, 1, 2, -1), List(5) { sessions.getRemainingAttempts(false) })
    }
}
