/*
 * Checks where SplashActivity sends the app for each stored state: no user, a user with or without
 * chosen tags, and a token near or past expiry. route() builds the splash, advances the main
 * looper by FixTimeObserver.FIX_TIME and returns the class the splash started. expireIn() rewrites
 * the stored token's lifetime before the splash runs.
 */
package com.zenmelix.mystery.box.ui.splash

import com.zenmelix.mystery.box.AppTestSupport.backend
import com.zenmelix.mystery.box.AppTestSupport.loginAs
import com.zenmelix.mystery.box.AppTestSupport.waitFor
import com.zenmelix.mystery.box.network.bean.ApiToken
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.zenmelix.mystery.box.ui.login.LoginActivity
import com.zenmelix.mystery.box.ui.tag.SetupTagActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job: the splash routes by the stored user and token, after its fixed time, and always finishes. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutesTest {

    /**
     * Held as a name string and compared with the started component's class name.
     */
    private val main = "com.zenmelix.mystery.box.ui.main.MainActivity"

    @Before
    fun setUp() {
        backend()
        UserPreference.reset()
    }

    private fun route(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the looper clock by the splash's fixed delay, so its routing runs before the
        // checks.
        ShadowLooper.idleMainLooper(FixTimeObserver.FIX_TIME, TimeUnit.MILLISECONDS)
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    /** Stores the logged-in user's token again, now expiring [seconds] from now. */
    private fun expireIn(seconds: Int): ApiToken {
        val t = UserPreference.token
        // Keeps every other token field, so only the expiry moves; for example, 24 * 3600 leaves
        // one day and -60 puts it a minute in the past.
        UserPreference.saveToken(ApiToken(t.accessToken, t.tokenType, t.refreshToken, seconds, t.scope))
        // Returns the token as it was before the rewrite, so callers can compare access tokens
        // afterwards.
        return t
    }

    @Test
    fun newUserGoesToLogin() = assertEquals(LoginActivity::class.java.name, route())

    @Test
    fun legalUserWithTagGoesToMain() {
        loginAs(guidance = 1)
        assertEquals(main, route())
    }

    @Test
    fun legalUserWithoutTagGoesToTagSetup() {
        loginAs(guidance = 0)
        assertEquals(SetupTagActivity::class.java.name, route())
    }

    @Test
    fun tokenNearExpiryIsRefreshedThenMain() {
        loginAs()
        val old = expireIn(24 * 3600)
        assertEquals(main, route())
        // The refresh finishes after routing, so the test waits for a different access token.
        waitFor { UserPreference.token.accessToken != old.accessToken }
        // The new token must reach more than two days ahead, well past the one day it was given;
        // BackendServer issues 30-day access tokens.
        assertTrue(UserPreference.token.timeLine - System.currentTimeMillis() > 2 * 24 * 3600 * 1000L)
    }

    @Test
    fun expiredTokenGoesToLogin() {
        loginAs()
        expireIn(-60)
        assertEquals(LoginActivity::class.java.name, route())
    }
}
