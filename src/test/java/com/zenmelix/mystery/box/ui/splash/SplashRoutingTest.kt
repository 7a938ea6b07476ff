/*
 * Launches the app through AppTestSupport on a fresh backend and checks that the first screen is
 * the splash, which finishes and hands over to login.
 */
package com.zenmelix.mystery.box.ui.splash

import com.zenmelix.mystery.box.AppTestSupport
import com.zenmelix.mystery.box.ui.login.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

    @Test
    fun freshInstallRoutesNewUserToLogin() {
        AppTestSupport.backend()
        val splash = AppTestSupport.launchApp()
        assertTrue(splash is SplashActivity)
        AppTestSupport.waitFor { splash.isFinishing }
        assertTrue(AppTestSupport.nextActivity<android.app.Activity>() is LoginActivity)
    }
}
