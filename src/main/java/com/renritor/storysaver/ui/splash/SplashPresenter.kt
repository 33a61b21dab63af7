package com.renritor.storysaver.ui.splash

/** The splash screen's click listener, handed to its binding. */
interface SplashPresenter {
    fun onLoginClick()
}
