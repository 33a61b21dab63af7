package com.renritor.storysaver.databinding

import android.view.View
import androidx.databinding.DataBindingUtil
import com.renritor.storysaver.R
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.ui.AppTestBase
import com.renritor.storysaver.ui.moreApps.MoreAppsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** Bindings as a screen gets them: BaseActivity sets its layout through DataBindingUtil. */
class DataBindingTest : AppTestBase() {
    private fun screen() = launch(MoreAppsActivity::class.java)

    @Test
    fun setContentViewGivesTheLayoutsBindingClass() {
        assertTrue(screen().binding is MoreAppsBindingImpl)
    }

    @Test
    fun rootTagAndSlotsAreMappedOntoTheLayoutsViews() {
        val binding = screen().binding
        val root = binding.root
        assertSame(binding, DataBindingUtil.getBinding(root))
        assertNull(root.tag)
        // An id-mapped slot and a "binding_N" tagged one.
        assertSame(root.findViewById(R.id.toolBar), binding.toolBar)
        assertSame(root, binding.rvMoreApps.parent.parent)
        assertNull(binding.rvMoreApps.tag)
    }

    @Test
    fun anObservableFieldChangeReachesTheViewOnExecutePendingBindings() {
        val activity = screen()
        val binding = activity.binding
        activity.viewModel.state.set(DataState.Empty)
        assertTrue(binding.hasPendingBindings())
        assertEquals(View.GONE, binding.scrollView.visibility)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.scrollView.visibility)
        assertEquals(View.GONE, binding.rvMoreApps.visibility)
    }
}
