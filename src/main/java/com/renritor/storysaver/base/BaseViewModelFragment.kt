/*
 * Supplies a Dagger-injected fragment base that builds its ViewModel through an injected factory
 * and exposes shared ad and session actions. Dagger injects the fields before onCreate runs, and
 * onCreate then resolves viewModel from getViewModelClass, so subclasses can use viewModel from
 * onCreate onward. The default onCreateView inflates getLayoutId without keeping the binding.
 * BaseBindingFragment overrides that to keep the binding.
 */
package com.renritor.storysaver.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renritor.storysaver.R
import com.renritor.storysaver.repository.AdRepository
import com.renritor.storysaver.repository.SessionStore
import com.renritor.storysaver.ui.login.LoginActivity
import com.renritor.storysaver.utils.FragmentScopedValue
import com.renritor.storysaver.utils.WeakActivityHolder
import com.renritor.storysaver.utils.extensions.inflate
import com.renritor.storysaver.utils.extensions.launchActivity
import com.renritor.storysaver.utils.extensions.showDialog
import dagger.android.support.DaggerFragment
import javax.inject.Inject

abstract class BaseViewModelFragment<VM : ViewModel> : DaggerFragment() {
    //  DI
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var adRepo: AdRepository

    @Inject
    lateinit var appUserRepo: SessionStore

    //  View
    protected lateinit var viewModel: VM

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    protected abstract fun getViewModelClass(): Class<VM>

    /**
     * The dialog gets two callbacks, and both end up clearing all sessions. The second also opens
     * LoginActivity with AddNewUser set to true, but only when more than one session was stored
     * before clearing.
     */
    fun showLoginRequiredDialog() {
        activity?.showDialog(
            R.string.login_required,
            R.string.login_required_desc,
            R.string.login,
            R.drawable.ic_logout,
            {
                appUserRepo.clearSessions()
            },
            {
                // Counts sessions before clearing them. With 2 sessions it takes this branch; with
                // 1 or 0 it only clears.
                if (appUserRepo.countSessions() > 1) {
                    appUserRepo.clearSessions()
                    activity?.launchActivity(
                        LoginActivity::class.java,
                        Bundle().apply {
                            putBoolean("AddNewUser", true)
                        }
                    )

                } else {
                    appUserRepo.clearSessions()
                }
            })
    }

    fun showAd() {
        adRepo.showAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created for its side effects only; the instance is not kept
        FragmentScopedValue(this, WeakActivityHolder(activity as Activity))
        setHasOptionsMenu(true)
        // The ViewModel is scoped to this fragment, so it is kept across configuration changes and
        // shared by later calls with the same class.
        viewModel = ViewModelProvider(this, viewModelFactory)[getViewModelClass()]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns null when there is no container, so the fragment then has no view.
        return container?.inflate<ViewDataBinding>(getLayoutId())?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
