/*
 * Supplies a fragment base that inflates the layout from getLayoutId into a data binding, ties
 * that binding to the view lifecycle and wraps it in a FragmentScopedValue. Subclasses read the
 * binding through the nullable binding property and put their view setup in onViewReady, which
 * runs after onViewCreated.
 */
package com.renritor.storysaver.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.renritor.storysaver.utils.FragmentScopedValue
import com.renritor.storysaver.utils.extensions.inflateBinding

abstract class BaseBindingFragment<VB : ViewDataBinding, VM : ViewModel> : BaseViewModelFragment<VM>() {

    protected lateinit var mBinding : FragmentScopedValue<VB>
    /**
     * Reads through mBinding, which is only assigned in onCreateView, so touching it earlier fails
     * as an uninitialized lateinit.
     */
    protected val binding: VB? get() = mBinding.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewBinding = container?.inflateBinding<VB>(getLayoutId())
        // Lets LiveData bound in the layout update while this fragment's view is active.
        viewBinding?.setLifecycleOwner(viewLifecycleOwner)
        mBinding = FragmentScopedValue(this, viewBinding as VB)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }

    /**
     * Hook for subclasses; the default does nothing.
     */
    protected open fun onViewReady() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
