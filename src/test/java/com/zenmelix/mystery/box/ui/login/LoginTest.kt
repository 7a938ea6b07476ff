/*
 * Robolectric tests that drive LoginActivity and RegisterActivity against the test backend, plus
 * one check that an unauthorized answer ends the session. Each test first sets up the backend and
 * resets UserPreference. The two agreement tests build LoginActivity straight away and find the
 * agreement dialog showing. The other login tests go through login(), which records agreement
 * support before the activity is built. Clicks go through tap(), which spends real time so that
 * repeated clicks on one view are not dropped. Server answers are awaited with waitFor, and the
 * SMS countdowns are run out by advancing the main looper's clock with ShadowLooper.
 */
package com.zenmelix.mystery.box.ui.login

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.zenmelix.mystery.box.AppTestSupport.backend
import com.zenmelix.mystery.box.AppTestSupport.loginAs
import com.zenmelix.mystery.box.AppTestSupport.newPhone
import com.zenmelix.mystery.box.AppTestSupport.nextActivity
import com.zenmelix.mystery.box.AppTestSupport.toast
import com.zenmelix.mystery.box.AppTestSupport.visibleTexts
import com.zenmelix.mystery.box.AppTestSupport.waitFor
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.app.BoxApp
import com.zenmelix.mystery.box.config.AppLocalConfig
import com.zenmelix.mystery.box.network.bean.ApiToken
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.zenmelix.mystery.box.ui.address.CreateAddressActivity
import com.zenmelix.mystery.box.ui.address.vm.AddressViewModel
import com.zenmelix.mystery.box.ui.register.RegisterActivity
import com.zenmelix.mystery.box.ui.tag.SetupTagActivity
import com.zenmelix.mystery.box.ui.web.AppBrowser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Jobs: the agreement dialog (with the in-app browser), login with an SMS code, the register screen, login expiry. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun setUp() {
        backend()
        UserPreference.reset()
    }

    /**
     * Typed as TextView so the same helper serves the phone and code fields and the buttons, since
     * EditText and Button both extend TextView.
     */
    private fun Activity.view(id: Int): TextView = findViewById(id)

    /** Clicks [id]; the app's clicks ignore a second tap on one view within 300 ms (wall clock). */
    private fun Activity.tap(id: Int) {
        // 310 ms clears the 300 ms window with a little margin. It must be a real sleep, because
        // idling the Robolectric looper does not move the wall clock that the window measures.
        Thread.sleep(310)
        view(id).performClick()
    }

    private fun login(): LoginActivity {
        // Stores the agreement before the activity exists, so these tests work on the login form
        // itself.
        AppLocalConfig.agreementSupport()
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    @Test
    fun agreementLinkOpensBrowserAndYesAsksPhoneStateThenStartsTrackingAndPush() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Nothing was stored for the agreement here, so setup() leaves the agreement dialog open
        // and it is the latest dialog.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val content = dialog.findViewById<TextView>(R.id.user_agreement_content)
        (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)[0].onClick(content)
        val browser = nextActivity<AppBrowser>()
        assertTrue("用户协议" in visibleTexts(browser))
        // The WebView is not a direct child of web_container: it sits inside the container's first
        // child, hence the two getChildAt(0) steps.
        val web = browser.findViewById<ViewGroup>(R.id.web_container).getChildAt(0) as ViewGroup
        assertEquals("http://agreement.example/index.php/Agreement/agreement?type=2",
            shadowOf(web.getChildAt(0) as WebView).lastLoadedUrl)

        // Both names are static fields of BoxApp, so reflection reads and writes them with a null
        // receiver. Setting them to false first means the later asserts can only pass if tapping
        // Yes sets them.
        listOf("isInitTrack", "hasInitJPush").forEach {
            BoxApp::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(null, false)
        }
        dialog.findViewById<TextView>(R.id.app_agreement_yes).performClick()
        assertTrue(AppLocalConfig.hasAgreementSupport())
        assertFalse(dialog.isShowing)
        // Robolectric only records the permission request. The test grants READ_PHONE_STATE to the
        // shadow application and then calls onRequestPermissionsResult itself, with the recorded
        // request code and permissions.
        val asked = shadowOf(login).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), asked.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        listOf("isInitTrack", "hasInitJPush").forEach {
            assertTrue(it, BoxApp::class.java.getDeclaredField(it).apply { isAccessible = true }.getBoolean(null))
        }
    }

    @Test
    fun agreementNoClosesTheApp() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Tapping No finishes the activity and leaves no agreement stored, so the dialog would
        // show again on the next launch.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.app_agreement_no).performClick()
        assertTrue(login.isFinishing)
        assertFalse(AppLocalConfig.hasAgreementSupport())
    }

    @Test
    fun newPhoneLogsInWithSmsCodeAndGoesToTagSetup() {
        val login = login()
        val phone = newPhone()
        login.view(R.id.login_phone).text = phone
        // Sending the code needs only a phone number; the agreement box is still unchecked at this
        // point.
        login.tap(R.id.login_send_sms)
        waitFor { toast() == "发送成功" }
        assertFalse(login.view(R.id.login_send_sms).isEnabled)
        // While the countdown runs, the button is disabled and shows the seconds left followed by
        // " S".
        assertTrue(login.view(R.id.login_send_sms).text.matches(Regex("\\d+ S")))
        // Moving the looper clock 31 seconds runs the countdown to its end, which restores the
        // label and re-enables the button.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        assertEquals("获取验证码", login.view(R.id.login_send_sms).text.toString())
        assertTrue(login.view(R.id.login_send_sms).isEnabled)

        // The code is read back from the test backend for this phone, so the login request carries
        // a code the server accepts.
        login.view(R.id.login_code).text = backend().smsCode(phone)
        login.findViewById<CheckBox>(R.id.login_agreement).isChecked = true
        login.tap(R.id.login_btn)
        waitFor { login.isFinishing }
        assertEquals(phone, UserPreference.getUser().phone)
        // After a successful login the activity finishes, the user is stored with the phone it
        // logged in with, and the next screen is SetupTagActivity.
        assertEquals(SetupTagActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun loginChecksPhoneCodeAndAgreementBox() {
        val login = login()
        // With an empty phone, sending gives a toast and does not start the countdown, so the
        // button stays enabled.
        login.tap(R.id.login_send_sms)
        assertEquals("请输入手机号", toast())
        assertTrue(login.view(R.id.login_send_sms).isEnabled)
        login.tap(R.id.login_btn)
        // The agreement box is checked before the phone number: with both missing, the agreement
        // toast is the one shown.
        assertEquals("请先同意用户协议和隐私协议后再登录应用", toast())
        login.findViewById<CheckBox>(R.id.login_agreement).isChecked = true
        login.tap(R.id.login_btn)
        assertEquals("请输入手机号", toast())
        login.view(R.id.login_phone).text = newPhone()
        login.tap(R.id.login_btn)
        assertEquals("请输入验证码", toast())
        // None of the failed checks finishes the screen.
        assertFalse(login.isFinishing)
    }

    @Test
    fun registerScreenSendsCodeWithTenSecondCountdownAndOpensMain() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // The register screen runs the same checks in the same order: phone first, then code.
        register.tap(R.id.register_send_sms)
        assertEquals("请输入手机号", toast())
        val phone = newPhone()
        register.view(R.id.register_phone).text = phone
        register.tap(R.id.register_login)
        assertEquals("请输入验证码", toast())
        register.tap(R.id.register_send_sms)
        waitFor { toast() == "发送成功" }
        // The register countdown starts at 10 seconds, so idling 11 seconds brings back the
        // button's own label.
        assertEquals("10 S", register.view(R.id.register_send_sms).text.toString())
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        assertEquals("发送", register.view(R.id.register_send_sms).text.toString())

        register.view(R.id.register_sms).text = backend().smsCode(phone)
        register.tap(R.id.register_login)
        // The main screen is checked by its class name as a string, and only after the started
        // intent has appeared.
        waitFor { shadowOf(register).peekNextStartedActivity() != null }
        assertEquals("com.zenmelix.mystery.box.ui.main.MainActivity",
            shadowOf(register).nextStartedActivity.component!!.className)
    }

    @Test
    fun unauthorizedAnswerOnAScreenSendsBackToLoginWithStoredUserCleared() {
        val user = loginAs()
        // The stored token is replaced with expired values, so the next request the app makes is
        // refused.
        UserPreference.saveToken(ApiToken(accessToken = "expired", refreshToken = "expired", expiresInt = 3600))
        val screen = Robolectric.buildActivity(CreateAddressActivity::class.java).setup().get()
        // Calls the address view model directly, which sends one request using the expired token.
        ViewModelProvider(screen)[AddressViewModel::class.java].createAddress(user.id, "", "1号", "张三", "13800000000", false)
        // The refused answer finishes the current screen and shows the expiry toast.
        waitFor { screen.isFinishing }
        assertEquals("登录过期，请重新登录", ShadowToast.getTextOfLatestToast())
        // The stored user and token are checked only after 300 ms of looper time, because the
        // clearing is asserted after that delay. The restart of LoginActivity is then read from
        // the finished screen.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertFalse(UserPreference.hasUser())
        assertFalse(UserPreference.getToken().isLegal())
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
