/*
 * Hosts the main screen, a ViewPager2 with four navigation fragments driven by a bottom tab
 * layout, and starts or pauses a shared Mp3Player as pages change. Other screens reach it through
 * several paths: EventBus events, activity results, deep links in launching or new intents, and a
 * local broadcast. Every path ends in one of two places. navigateLocation selects a tab and passes
 * a Bundle to that fragment, and parseFreeBoxUri offers a free-box dialog. initView registers the
 * EventBus subscriber, receiver and page callback, and onDestroy removes them.
 */
package com.zenmelix.mystery.box.ui.main

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2Utils
import cn.jpush.android.api.JPushInterface
import com.google.gson.Gson
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.base.AppViewModelActivity
import com.zenmelix.mystery.box.base.navigation.NavigationController
import com.zenmelix.mystery.box.base.navigation.NavigationFragment
import com.zenmelix.mystery.box.databinding.ActivityMainBinding
import com.zenmelix.mystery.box.enums.TrackEventEnum
import com.zenmelix.mystery.box.event.OpenBoxFragmentEvent
import com.zenmelix.mystery.box.event.TransferFragmentEvent
import com.zenmelix.mystery.box.media.Mp3Player
import com.zenmelix.mystery.box.network.bean.Box
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.zenmelix.mystery.box.ui.depot.DepotActivity
import com.zenmelix.mystery.box.ui.main.vm.MainViewModel
import com.zenmelix.mystery.box.ui.profile.MyProfileFragment
import com.zenmelix.mystery.box.ui.store.StoreFragment
import com.zenmelix.mystery.box.ui.transform.TransformFragment
import com.brivotec.xrouter.XRouter
import com.brivotec.xrouter.annotation.XPath
import com.reyun.tracking.sdk.Tracking
import com.belroto.dev.ui.base.BaseFragment
import com.belroto.dev.ui.context.AppContext
import com.belroto.dev.ui.utils.DialogUtils
import com.belroto.dev.ui.widget.tab.TabInitialize
import com.belroto.dev.ui.widget.tab.TabRes
import com.belroto.dev.ui.widget.tab.adapter.TabFragmentAdapter2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@XPath
class MainActivity : AppViewModelActivity(), NavigationController {

    /**
     * Lazy so findViewById runs on first use, not during construction when the activity has no
     * views yet.
     */
    private val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.bind(findViewById(R.id.main_root))
    }

    /**
     * tabText, tabIcon and fragments are matched by index. Index 0 is the music tab, and index 2
     * is the tab that goods-key navigation targets.
     */
    private val tabText: ArrayList<String> = arrayListOf("部落", "商铺", "置换", "我的")

    private val tabIcon: ArrayList<Int> = arrayListOf(
        R.drawable.main_home_bottom_icon,
        R.drawable.main_store_bottom_icon,
        R.drawable.main_transform_bottom_icon,
        R.drawable.main_mine_bottom_icon
    )

    private val mainViewModel: MainViewModel by viewModels()

    /**
     * Obtained through viewModels, so one player is scoped to this activity and outlives
     * configuration changes.
     */
    private val mp3Player: Mp3Player by viewModels()

    // Music only plays on the first tab; tabs 0, 1 and 3 hide the status bar
    private val pagerChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (position != 0) {
                mp3Player.pause()
            } else {
                mp3Player.start(this@MainActivity)
            }
            // Only position 2 reaches this branch. Assigning systemUiVisibility replaces all
            // earlier flags with LAYOUT_STABLE alone.
            if (position != 0 && position != 3 && position != 1) {
                window.statusBarColor = AppContext.getColor(R.color.color_cccccc)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else {
                hideStatusBar()
            }

        }
    }

    /**
     * Kept as a field so navigateLocation calls onNavigation on the same instances the adapter
     * received through createFragments.
     */
    private val fragments:ArrayList<NavigationFragment> by lazy { arrayListOf(MainHomeFragment(), StoreFragment(), TransformFragment(), MyProfileFragment()) }

    override fun initView(savedInstanceState: Bundle?) {
        // Matches tab 0, which is shown first; the page callback registered below handles later
        // changes.
        hideStatusBar()
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mainViewModel.versionLiveData.observe(this) {
            MainViewModel.showUpdateDialog(this, it)
        }
        ViewPager2Utils.setCacheSize(binding.mainPager2, 3)
        // Swiping is off, so pages change only through tab selection or navigateLocation.
        binding.mainPager2.isUserInputEnabled = false
        val fragmentAdapter = TabFragmentAdapter2(this)
        fragmentAdapter.setFragments(createFragments())
        binding.mainPager2.adapter = fragmentAdapter
        val dataSourceList: MutableList<TabRes> = mutableListOf()
        for ((i, value) in tabText.withIndex()) {
            dataSourceList.add(
                TabRes()
                    .setTabIcon(tabIcon[i])
                    .setTabText(value)
                    .setTabTextColor(R.color.tab_text_color)
            )
        }
        TabInitialize(dataSourceList).setupTabLayout(
            binding.mainTabLayout,
            binding.mainPager2
        )
        binding.mainPager2.registerOnPageChangeCallback(pagerChangeListener)

        mainViewModel.checkVersion()
        // The sequence number is the current millis truncated to Int, so it can wrap or be
        // negative; the alias is the stored user's nickname.
        JPushInterface.setAlias(this, System.currentTimeMillis().toInt(),UserPreference.getUser().nickname)
        val intentFilter = IntentFilter(FREE_BOX_ACTION)
        LocalBroadcastManager.getInstance(this).registerReceiver(localBoxReceiver,intentFilter)
        // Covers a deep link in the launching intent; onNewIntent covers links arriving while the
        // activity is reused.
        intent?.data?.let {
            parseFreeBoxUri(it)
        }
        Tracking.setEvent(TrackEventEnum.GOTO_INDEX.eventName)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.data?.let {
            parseFreeBoxUri(it)
        }
    }

    // Offers to open the free box passed as JSON in the "box" query parameter
    private fun parseFreeBoxUri(data: Uri) {
        // A missing box parameter makes Gson return null, and malformed JSON throws into
        // runCatching; either way no dialog appears.
        runCatching {
            val boxStr = data.getQueryParameter("box")
            val box = Gson().fromJson(boxStr, Box::class.java)
            if (box != null && box.isLegal()) {
                AlertDialog.Builder(this)
                    .setTitle("免费开箱")
                    .setMessage("恭喜您获得一次免费开箱的机会，是否立即查看？")
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        DialogUtils.safeDismiss(dialog)
                        XRouter.getInstance().boxDetailActivity()
                            .setBox(
                                box
                            )
                            .launch(this)
                    }
                    .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                        DialogUtils.safeDismiss(dialog)
                    }.show()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showOpenBox(event: OpenBoxFragmentEvent) {
        // A boxId of 0 or less sends a null extra, so the home tab receives no box to open.
        navigateLocation(0, if (event.boxId > 0) bundleOf("boxId" to event.boxId) else null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchTransfer(msg: TransferFragmentEvent) {
        val bundle = bundleOf("key_of_goods" to msg.key_of_goods)
        // A null or empty goods key means no navigation at all, even though the bundle was already
        // built.
        if (!msg.key_of_goods.isNullOrEmpty()) {
            navigateLocation(2, bundle)
        }
    }

    private fun createFragments(): List<BaseFragment> {
        return fragments
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored entirely.
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        when (requestCode) {
            DepotActivity.REQUEST_CODE -> {
                // With data, tab 2 opens only for a non-empty key_of_goods and gets all the
                // extras; with no data, tab 0 opens with no extra.
                if (data != null) {
                    if (!data.getStringExtra("key_of_goods").isNullOrEmpty()) {
                        navigateLocation(2, data.extras)
                    }
                } else {
                    navigateLocation(0, null)
                }
            }
        }
    }

    override fun navigateLocation(position: Int, extra: Bundle?) {
        // A null adapter counts as 0 items, so nothing happens; with four fragments, position 4 is
        // ignored.
        if (position < (binding.mainPager2.adapter?.itemCount ?: 0)) {
            binding.mainTabLayout.getTabAt(position)?.select()
            // The fragment receives the extra even when it is null, so each onNavigation must
            // accept null.
            fragments[position].onNavigation(extra)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Music resumes only if the home tab is showing, since onPause paused it unconditionally.
        if (binding.mainPager2.currentItem == 0) {
            mp3Player.start(this)
        }
    }

    override fun onPause() {
        super.onPause()
        mp3Player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped here because the ViewModel can outlive this activity across
        // configuration changes.
        mp3Player.stop()
        EventBus.getDefault().unregister(this)
        // LocalBroadcastManager is a process-wide singleton, so the application context reaches
        // the same instance the receiver was registered on in initView.
        LocalBroadcastManager.getInstance(AppContext.get()).unregisterReceiver(localBoxReceiver)
        binding.mainPager2.unregisterOnPageChangeCallback(pagerChangeListener)
    }

    override fun layoutId(): Int = R.layout.activity_main

    // Reads the deep link from a notification's JSON extra
    private val localBoxReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            kotlin.runCatching {
                intent?.let {
                    // A missing extra or a missing deepLink field either fails JSON parsing, which
                    // runCatching drops, or yields a Uri without a box parameter, which
                    // parseFreeBoxUri ignores.
                    val extraJsonStr = it.getStringExtra(LOCAL_EXTRA_KEY) ?: ""
                    val jsonObject = JSONObject(extraJsonStr)
                    val uri = Uri.parse(jsonObject.optString("deepLink"))
                    parseFreeBoxUri(uri)
                }
            }
        }
    }

    companion object {
        /**
         * Public so senders of the local broadcast use the same action and extra key.
         */
        const val LOCAL_EXTRA_KEY = "notificationExtra"
        const val FREE_BOX_ACTION= "com.zenmelix.mystery.box.receive.free"
    }

}
