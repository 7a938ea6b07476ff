/*
 * Drives three screens under Robolectric with the test backend and a cleared user. The about
 * screen shows the build's version name, answers a tap on the version row with a toast, and opens
 * AppBrowser with a title extra from the agreement row. The share screen copies SHARE_URL plus the
 * user's invite code and sends that same link through the system chooser. The chat entry turns
 * away a guest, asks for READ_PHONE_STATE while it is denied, and opens JXInitActivity only after
 * the grant comes back.
 */
package com.zenmelix.mystery.box.ui.about

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zenmelix.mystery.box.AppTestSupport.backend
import com.zenmelix.mystery.box.AppTestSupport.loginAs
import com.zenmelix.mystery.box.AppTestSupport.nextActivity
import com.zenmelix.mystery.box.AppTestSupport.toast
import com.zenmelix.mystery.box.AppTestSupport.visibleTexts
import com.zenmelix.mystery.box.AppTestSupport.waitFor
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.zenmelix.mystery.box.share.ShareActivity
import com.zenmelix.mystery.box.utils.FileUtils
import com.zenmelix.mystery.box.ui.main.MainHomeFragment
import com.jxccp.ui.view.JXInitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Jobs: about us (version, update check, agreement page), share the invite link, customer-service chat. */
@RunWith(RobolectricTestRunner::class)
class AboutShareChatTest {

    @Before
    fun setUp() {
        backend()
        UserPreference.reset()
        // The permission is granted here, so only the chat test, which denies it again, goes
        // through the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    private fun Activity.tap(id: Int) {
        // Posted main-looper work runs first, so the view is in its final state and the work of
        // any earlier click has finished before this click.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        findViewById<View>(id).performClick()
    }

    @Test
    fun aboutShowsVersionChecksUpdateAndOpensAgreement() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals("1.0.25_dev", about.findViewById<TextView>(R.id.about_us_version).text)
        about.tap(R.id.version_layout)
        // The update check answers asynchronously, so the test waits for the toast instead of
        // reading it at once.
        waitFor { toast() == "暂无更新" }
        about.tap(R.id.protocolLayout)
        val page = shadowOf(about).nextStartedActivity
        assertEquals("com.zenmelix.mystery.box.ui.web.AppBrowser", page.component!!.className)
        assertEquals("用户协议", page.getStringExtra("title"))
    }

    @Test
    fun sharesAndCopiesTheInviteLink() {
        val user = loginAs()
        val share = Robolectric.buildActivity(ShareActivity::class.java).setup().get()
        // The link is the fixed share URL with the signed-in user's invite code appended, and both
        // copy and share must hand out exactly this string.
        val link = ShareActivity.SHARE_URL + user.inviteCode
        share.tap(R.id.ll_copy)
        assertEquals("复制成功", toast())
        val clipboard = share.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
        share.tap(R.id.ll_wechat)
        val sheet = shadowOf(share).nextStartedActivity
        // Sharing goes through the system chooser, so the text sits on the wrapped intent under
        // EXTRA_INTENT, not on the chooser itself.
        assertEquals(Intent.ACTION_CHOOSER, sheet.action)
        assertEquals(link, sheet.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // an asset copy that fails leaves no file behind, so the next call copies again
        assertFalse(FileUtils.copyResources(share, "no_such_logo.png", "no_such_logo.png").exists())
    }

    @Test
    fun chatOpensTheServiceScreenForTheSignedInUserOnly() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // setUp reset the preference, so no one is signed in and the call only toasts and starts
        // nothing.
        MainHomeFragment.openOnlineService(fragmentActivity = host)
        assertEquals("请登录后在联系客服", toast())
        assertNull(shadowOf(host).nextStartedActivity)

        val user = loginAs()
        // With the permission denied after login, openOnlineService requests it instead of opening
        // the chat.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        MainHomeFragment.openOnlineService(fragmentActivity = host)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val asked = shadowOf(host).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), asked.requestedPermissions.toList())
        // Robolectric records the permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS, and the null check right after shows the chat screen was not
        // started with it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(host).nextStartedActivity.action)
        assertNull(shadowOf(host).nextStartedActivity)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // Only the grant fed back through onRequestPermissionsResult with the same request code
        // lets the chat screen open, and that screen's visible texts then carry the user's id and
        // phone.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val chat = nextActivity<JXInitActivity>()
        assertTrue(visibleTexts(chat).containsAll(listOf("在线客服", "cid: ${user.id}", "phone: ${user.phone}")))
    }
}
