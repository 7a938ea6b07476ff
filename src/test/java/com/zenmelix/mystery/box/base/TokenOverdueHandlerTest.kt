/*
 * Wraps a lambda that records each error code in TokenOverdueHandler. Codes 403 and -1 reach the
 * lambda and leave the user stored. Codes 400 and 401 each clear the user and start LoginActivity,
 * and never reach the lambda.
 */
package com.zenmelix.mystery.box.base

import android.app.Application
import com.belroto.dev.ui.context.AppContext
import com.zenmelix.mystery.box.AppTestSupport
import com.zenmelix.mystery.box.network.ApiException
import com.zenmelix.mystery.box.network.bean.User
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.zenmelix.mystery.box.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job 28: 400/401 log the user out and open the login; every other error goes to the wrapped observer. */
@RunWith(RobolectricTestRunner::class)
class TokenOverdueHandlerTest {

    @Test
    fun actsOn400And401Only() {
        // backend() also hands this test's application to AppContext, whose application is where
        // the login start is looked up below.
        AppTestSupport.backend()
        val passedOn = mutableListOf<Int>()
        val handler = TokenOverdueHandler { passedOn += it.code }
        UserPreference.saveUser(User(id = 7))
        handler.onChanged(ApiException(403, "forbidden"))
        handler.onChanged(ApiException(-1, "timeout"))
        assertEquals(listOf(403, -1), passedOn)
        assertTrue(UserPreference.hasUser())

        for (code in listOf(400, 401)) {
            // The user is saved again in each round, so each code's logout is observed on its own.
            UserPreference.saveUser(User(id = 7))
            handler.onChanged(ApiException(code, "expired"))
            // Runs the main looper for 200 ms so that work the handler posted there has run before
            // the checks.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            assertFalse(UserPreference.hasUser())
            val next = shadowOf(AppContext.get() as Application).nextStartedActivity
            assertEquals(LoginActivity::class.java.name, next.component!!.className)
        }
        // Two entries means only 403 and -1 were passed on, and neither 400 nor 401 reached the
        // wrapped observer.
        assertEquals(2, passedOn.size)
    }
}
