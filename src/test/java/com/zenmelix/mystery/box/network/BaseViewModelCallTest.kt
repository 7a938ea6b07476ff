/*
 * Runs BaseViewModel.call against the test backend twice in one test. Signed in, the answer
 * carries code 0 and no exception. After the stored user is cleared, the result is null and the
 * exception carries the server's HTTP 401 code.
 */
package com.zenmelix.mystery.box.network

import android.app.Application
import com.zenmelix.mystery.box.AppTestSupport.backend
import com.zenmelix.mystery.box.AppTestSupport.loginAs
import com.zenmelix.mystery.box.network.preference.UserPreference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** BaseViewModel.call over RetrofitClient: the stored token reaches the server; a 401 comes back as its code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseViewModelCallTest {

    @Test
    fun goodAnswerAndServer401() = runBlocking {
        backend()
        val viewModel = BaseViewModel()
        loginAs()
        val good = viewModel.call { RetrofitClient.homeService().fetchRepositoryGoods(1, 0, 0) }
        assertEquals(0, good.result!!.code)
        assertNull(good.exception)

        // Clearing the preference also drops the token, so the same request goes out without it
        // and the server refuses it.
        UserPreference.reset()
        val denied = viewModel.call { RetrofitClient.homeService().fetchRepositoryGoods(1, 0, 0) }
        assertNull(denied.result)
        assertEquals(401, denied.exception!!.code)
    }
}
