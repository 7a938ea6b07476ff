package com.zenmelix.mystery.box.ui.main

import android.Manifest
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zenmelix.mystery.box.AppTestSupport.PORT
import com.zenmelix.mystery.box.AppTestSupport.backend
import com.zenmelix.mystery.box.AppTestSupport.loginAs
import com.zenmelix.mystery.box.AppTestSupport.nextActivity
import com.zenmelix.mystery.box.AppTestSupport.visibleTexts
import com.zenmelix.mystery.box.AppTestSupport.waitFor
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.media.Mp3Player
import com.zenmelix.mystery.box.network.bean.AppVersion
import com.zenmelix.mystery.box.ui.main.box.BoxDetailActivity
import com.zenmelix.mystery.box.ui.main.vm.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

/** Job: the main shell — four tabs, the version check, the free-box link. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    @Test
    fun fourTabsVersionCheckAndFreeBoxLink() {
        // The home page animates forever: frames wait for the clock instead of moving it, so the
        // test moves the clock (a pending frame holds back the looper's other messages).
        ShadowChoreographer.setPaused(true)
        backend()
        loginAs()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // the placeholder sound is no real audio: let Robolectric's MediaPlayer take any source
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<ViewPager2>(R.id.main_pager2)
        assertEquals(4, pager.adapter!!.itemCount)
        assertTrue(visibleTexts(main).containsAll(listOf("部落", "商铺", "置换", "我的")))
        val music = ViewModelProvider(main)[Mp3Player::class.java]
        waitFor { music.isPlaying() }
        main.findViewById<TabLayout>(R.id.main_tab_layout).getTabAt(2)!!.select()
        assertEquals(2, pager.currentItem)
        assertFalse(music.isPlaying())

        // The server answers the app's own verCode (25): nothing is downloaded; a newer one downloads.
        val versions = ViewModelProvider(main)[MainViewModel::class.java].versionLiveData
        waitFor { versions.value != null }
        assertTrue(ShadowLog.getLogsForTag("DownloadManager").isEmpty())
        MainViewModel.showUpdateDialog(main, AppVersion(versionCode = 26, downloadUrl = "http://127.0.0.1:$PORT/app.apk"))
        waitFor { ShadowLog.getLogsForTag("DownloadManager").isNotEmpty() }

        // A pushed free box arrives as the local broadcast; accepting opens its detail.
        val extra = """{"deepLink":"mysterybox://free?box={\"box_id\":1,\"name\":\"x\"}"}"""
        LocalBroadcastManager.getInstance(main).sendBroadcastSync(
            Intent(MainActivity.FREE_BOX_ACTION).putExtra(MainActivity.LOCAL_EXTRA_KEY, extra))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(1, nextActivity<BoxDetailActivity>().box.id)
    }
}
