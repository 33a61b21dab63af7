/*
 * The launcher screen. If MainViewModel reports a current session, it opens MainActivity and
 * finishes itself; otherwise it hides the bottom layout and shows the login button. It also serves
 * as the binding's SplashPresenter, so the layout can call onLoginClick.
 */
package com.renritor.storysaver.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.renritor.storysaver.R
import com.renritor.storysaver.base.BaseActivity
import com.renritor.storysaver.databinding.ActivitySplashBinding
import com.renritor.storysaver.ui.login.LoginActivity
import com.renritor.storysaver.ui.main.MainActivity
import com.renritor.storysaver.ui.main.MainViewModel

/** The launcher: opens the main screen when an account is signed in, else offers the sign-in. */
class SplashActivity : BaseActivity<ActivitySplashBinding, MainViewModel>(), SplashPresenter {

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getViewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the branch, so the binding has its listener on either path.
        mBinding.setListener(this)
        if (viewModel.currentSession() != null) {
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing means Back from the main screen does not land here, and the return skips
            // the login setup.
            finish()
            return
        }
        mBinding.layoutBottom.visibility = View.GONE
        mBinding.btnLogin.visibility = View.VISIBLE
        mBinding.btnLogin.setOnClickListener { onLoginClick() }
    }

    override fun onLoginClick() {
        // The splash is not finished here. Since onCreate does not run again when the user comes
        // back, a session created at login is not checked on return.
        startActivity(Intent(this, LoginActivity::class.java))
    }
}
