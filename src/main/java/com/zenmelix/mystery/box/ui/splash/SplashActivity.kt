/*
 * Routes the app at launch: initView attaches an observer to the view model's status LiveData,
 * then asks the view model to check stored credentials. The single status it posts opens the login
 * screen, the main screen or tag setup, and the activity then finishes. Every main-screen path
 * goes through startMain, which checks for a selected tag first.
 */
package com.zenmelix.mystery.box.ui.splash

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.base.AppViewModelActivity
import com.zenmelix.mystery.box.databinding.ActivitySplashBinding
import com.zenmelix.mystery.box.network.bean.LoginStatus
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.zenmelix.mystery.box.ui.splash.vm.SplashViewModel
import com.brivotec.xrouter.XRouter

class SplashActivity : AppViewModelActivity() {

    private val viewModel by viewModels<SplashViewModel>()
    private val binding by lazy {
        ActivitySplashBinding.bind(findViewById(R.id.splash_root))
    }

    override fun layoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The observer is attached before checkPreference runs, so the status that call sets
        // synchronously is delivered here; a null value is ignored and the activity stays open.
        viewModel.splashLiveData.observe(this, FixTimeObserver(Observer {
            if (it != null) {
                when (it) {
                    LoginStatus.NEW_USER -> startLogin()
                    LoginStatus.LOGIN -> startMain()
                    LoginStatus.TOKEN_OVERDUE -> startLogin()
                    LoginStatus.REFRESH_TOKEN -> refreshToken()
                    else -> {}
                }
                // This runs after every non-null status, including unmatched ones, so the splash
                // screen closes behind whichever screen was launched.
                finish()
            }
        }))

        viewModel.checkPreference()
    }

    private fun refreshToken() {
        viewModel.refreshToken()
        // Navigation does not wait for the background refresh, so the main screen opens while the
        // old token is still stored.
        startMain()
    }

    private fun startLogin() {
        XRouter.getInstance().loginActivity().launch(this)
    }

    private fun startMain() {
        if (UserPreference.hasSelectedTag()) {
            XRouter.getInstance().mainActivity().launch(this)
        } else {
            XRouter.getInstance().setupTagActivity().launch(this)
        }
    }


}
