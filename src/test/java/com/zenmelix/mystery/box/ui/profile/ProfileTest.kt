/*
 * Drives the profile tab inside a bare FragmentActivity against the test backend, with one
 * signed-in user per test. setUp resets the backend and the stored user. Each test then signs in
 * and calls open() to attach MyProfileFragment. It acts through tap(), which idles the main looper
 * before clicking, and typeInDialog() for the input dialogs. Results are read back from view
 * texts, started-activity intents, toasts and UserPreference.
 */
package com.zenmelix.mystery.box.ui.profile

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.zenmelix.mystery.box.AppTestSupport.backend
import com.zenmelix.mystery.box.AppTestSupport.loginAs
import com.zenmelix.mystery.box.AppTestSupport.toast
import com.zenmelix.mystery.box.AppTestSupport.waitFor
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.network.RetrofitClient
import com.zenmelix.mystery.box.network.bean.User
import com.zenmelix.mystery.box.network.preference.UserPreference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job: profile (id, counts, links), invite code, log out, delete account and its typed-sentence check. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Read in open() after sign-in, so it reflects whichever loginAs ran last.
     */
    private lateinit var user: User
    /**
     * Hosts the fragment; its shadow records the activities the profile starts, which are read
     * with nextStartedActivity.
     */
    private lateinit var host: FragmentActivity

    @Before
    fun setUp() {
        backend()
        UserPreference.reset()
    }

    /** The profile tab as its host shows it, for the user signed in last. */
    private fun open() {
        user = UserPreference.getUser()
        // setup() takes the activity through create, start and resume, so the fragment is added to
        // a live host.
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so its views can be found as soon as open()
        // returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MyProfileFragment()).commitNow()
    }

    private fun tap(id: Int) {
        Thread.sleep(650) // SmoothClick spaces clicks on one view by wall-clock time
        // Runs main-looper tasks posted up to one second ahead, so work the screen queued since
        // the last step is done before the click.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        host.findViewById<View>(id).performClick()
    }

    private fun text(id: Int) = host.findViewById<TextView>(id).text.toString()

    /** Types [input] into the latest input dialog and presses OK. */
    private fun typeInDialog(input: String) {
        // The cast holds only while the most recent dialog is the MaterialDialog input dialog; any
        // dialog opened after it would make this fail.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getInputField().setText(input)
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
    }

    @Test
    fun showsIdAndServerCountsAndOpensEachLink() {
        val uid = loginAs().id
        runBlocking {
            // One address and one order are made through the services directly, before the screen
            // opens, so the counts it loads come from the server.
            RetrofitClient.userService().saveAddress(uid, "上海", "人民路1号", "张三", "13812345678", 1)
            val aid = RetrofitClient.userService().fetchAddressList(uid, 1).data!![0].id
            RetrofitClient.storeService().createOrder(RetrofitClient.storeService().getStoreGoodsList(-1, 1).data!![0].id, aid, 1, "")
        }
        open()
        // Waits because the counts arrive asynchronously; BackendServer's item-info counts every
        // order below status 4, so the one unpaid order (status 0) gives 1.
        waitFor { text(R.id.orderNumber) == "1" }
        assertEquals("ID: ${user.id}", text(R.id.profile_user_id))
        assertEquals("0", text(R.id.profile_box_count))

        // Each profile entry mapped to the class it must start, named relative to the app package.
        mapOf(
            R.id.profile_my_order to "ui.order.OrderActivity", R.id.profile_address to "ui.address.AddressActivity",
            R.id.profile_collection to "ui.collect.CollectActivity", R.id.profile_ticket to "ui.coupon.CouponActivity",
            R.id.profile_transform_history to "ui.transform.record.RecordActivity",
            R.id.profile_about_us to "ui.about.AboutUsActivity", R.id.depotLayout to "ui.depot.DepotActivity",
            R.id.profile_questions to "ui.web.AppBrowser",
        ).forEach { (id, screen) ->
            tap(id)
            // nextStartedActivity removes the intent it returns, so each pass checks only the
            // screen started by that tap.
            assertEquals("com.zenmelix.mystery.box.$screen", shadowOf(host).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun bindsAnInviteCodeShowingTheServerMessage() {
        // A second account is needed because the server refuses a user's own invite code, and
        // open() shows the account signed in last.
        val inviter = loginAs()
        loginAs()
        open()
        tap(R.id.profile_invite_code)
        typeInDialog(inviter.inviteCode)
        waitFor { toast() == "绑定成功" }
    }

    @Test
    fun logsOutAfterConfirmAndOpensLogin() {
        loginAs()
        open()
        tap(R.id.profile_logout)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the work posted after the confirm click run before the stored user is checked.
        ShadowLooper.idleMainLooper()
        assertFalse(UserPreference.hasUser())
        assertEquals("com.zenmelix.mystery.box.ui.login.LoginActivity",
            shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun deletesTheAccountOnlyWithTheExactSentence() {
        loginAs()
        open()
        tap(R.id.tv_right)
        // Gives the confirmation dialog's posted work a second to run before its button is looked
        // up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm_destroy).performClick()
        // A sentence that differs from DESTROY_CONFIRM_TEXT is refused with a toast, and the user
        // stays stored.
        typeInDialog("我确定注销账户")
        assertEquals("输入有误", toast())
        assertTrue(UserPreference.hasUser())

        tap(R.id.tv_right)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm_destroy).performClick()
        // The exact constant is accepted: a success toast follows, the stored user is cleared and
        // the host finishes.
        typeInDialog(MyProfileFragment.DESTROY_CONFIRM_TEXT)
        waitFor { toast() == "注销账户成功" }
        assertFalse(UserPreference.hasUser())
        assertTrue(host.isFinishing)
    }
}
