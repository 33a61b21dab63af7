/*
 * Shows the sign-in page in a WebView and checks the cookies after each page finishes loading.
 * When both session cookies are present, it hands them to MainViewModel.signIn and, on success,
 * opens MainActivity in a cleared task. A failure shows a message, drops every cookie and loads
 * the sign-in page again, so the cycle repeats until a sign-in succeeds. With a stored session and
 * no "AddNewUser" extra, the page is skipped entirely.
 */
package com.renritor.storysaver.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseActivity
import com.renritor.storysaver.binding.DataState
import com.renritor.storysaver.databinding.LoginBaseBinding
import com.renritor.storysaver.ui.main.MainActivity
import com.renritor.storysaver.ui.main.MainViewModel

/**
 * The service's sign-in page in a WebView. Once a page finishes with a session's cookies set, they
 * become the selected account and the main screen opens. "AddNewUser" keeps the signed-in accounts
 * and adds another.
 */
class LoginActivity : BaseActivity<LoginBaseBinding, MainViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun getViewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!intent.getBooleanExtra("AddNewUser", false) && viewModel.currentSession() != null) {
            // Returns before any WebView setup; openMain also finishes this activity.
            return openMain()
        }
        // Another account's cookies would sign it in again at once.
        CookieManager.getInstance().removeAllCookies(null)
        mBinding.btnLogin.setOnClickListener { loadLoginPage() }
        mBinding.webViewLogin.settings.javaScriptEnabled = true
        mBinding.webViewLogin.webViewClient = object : WebViewClient() {
            // Runs after every finished page, including redirects after the form is sent, so the
            // cookies are checked again each time until both names appear.
            override fun onPageFinished(view: WebView, url: String) = readCookies(url)
        }
        loadLoginPage()
    }

    private fun loadLoginPage() {
        mBinding.layoutSplash.visibility = View.GONE
        mBinding.webViewLogin.loadUrl(viewModel.loginUrl)
    }

    private fun readCookies(url: String) {
        val cookies = CookieManager.getInstance().getCookie(url) ?: return
        // For example, "csrftoken=x; sessionid=y" stops here because ds_user_id is missing; the
        // view model checks both values again after parsing them.
        if (!cookies.contains("sessionid=") || !cookies.contains("ds_user_id=")) return
        // The splash covers the page while the user is fetched; loadLoginPage hides it again.
        mBinding.layoutSplash.visibility = View.VISIBLE
        viewModel.signIn(cookies) { resource ->
            if (resource.state is DataState.Success) return@signIn openMain()
            Toast.makeText(this, resource.message ?: getString(R.string.general_error), Toast.LENGTH_SHORT).show()
            // Cleared before reloading so the failed session's cookies cannot pass the check on
            // the next finished page at once.
            CookieManager.getInstance().removeAllCookies(null)
            loadLoginPage()
        }
    }

    private fun openMain() {
        // Clearing the task leaves nothing behind MainActivity, so back does not return to this
        // screen.
        startActivity(
            Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }
}
