package com.renritor.storysaver.base

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renritor.storysaver.R
import com.renritor.storysaver.repository.BillingRepo
import com.renritor.storysaver.repository.PrefRepository
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Base of the app's screens: injected through AndroidInjection, the theme from the settings, the
 * layout set through DataBindingUtil and the view model built by the injected factory. A subclass
 * names its layout (getLayoutId) and its view model class.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var billing: BillingRepo

    @Inject
    lateinit var prefs: PrefRepository

    lateinit var mBinding: B

    lateinit var viewModel: VM

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    protected open fun getViewModelClass(): Class<VM>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        setThemeFromPrefs()
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mBinding.lifecycleOwner = this
        getViewModelClass()?.let { viewModel = ViewModelProvider(this, viewModelFactory)[it] }
    }

    override fun onResume() {
        super.onResume()
        updateProLayout(billing.isPro())
    }

    private fun setThemeFromPrefs() {
        when (prefs.theme) {
            "Light Theme" -> setTheme(R.style.BlueDream)
            "Dark Theme" -> setTheme(R.style.AppTheme_Dark)
        }
    }

    /** Applies the theme stored in the settings to this screen, which is built again with it. */
    fun applyTheme() = recreate()

    /** The pro state of the billing service, on every resume. */
    open fun updateProLayout(isUserHasProVersion: Boolean) {
    }

    fun hideKeyboard() {
        val view = currentFocus ?: window.decorView
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /** Binds the screen again, e.g. after its selection changed. */
    open fun refreshSelection() {
        mBinding.invalidateAll()
    }
}
