/*
 * Checks that UserPreference writes the user and the token as JSON into the preferences named
 * "UserPreference", under "user_key" and "token_key". It then checks that reset leaves no user and
 * neither a legal user nor a legal token.
 */
package com.zenmelix.mystery.box.network.preference

import android.app.Application
import com.google.gson.Gson
import com.zenmelix.mystery.box.network.bean.ApiToken
import com.zenmelix.mystery.box.network.bean.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The stored user and token outlive the in-memory copy; reset clears them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserPreferenceTest {

    @Test
    fun keepsTokenAndUserUntilReset() {
        UserPreference.saveUser(User(id = 7, nickname = "n"))
        UserPreference.saveToken(ApiToken(accessToken = "abc", expiresInt = 3600))

        // The values are read through a separate PreferenceConfig rather than UserPreference's own
        // fields, which is what shows they outlived the in-memory copy.
        val stored = PreferenceConfig("UserPreference")
        assertEquals(7, Gson().fromJson(stored.getString("user_key"), User::class.java).id)
        assertEquals("abc", Gson().fromJson(stored.getString("token_key"), ApiToken::class.java).accessToken)

        UserPreference.reset()
        assertFalse(UserPreference.hasUser())
        assertFalse(UserPreference.user.isLegal())
        assertFalse(UserPreference.token.isLegal())
    }
}
