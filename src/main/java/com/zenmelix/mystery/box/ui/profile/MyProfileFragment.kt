/*
 * Builds the profile tab, a scrollable screen that shows the signed-in user's ID and item counts
 * and routes each tapped entry to another screen, a dialog or an event-bus post. The fragment
 * reads counts from CouponViewModel and sends invite-code and account-removal requests through
 * ProfileViewModel, reacting to their LiveData results. Counts are reloaded on every resume.
 * Logging out and removing the account both clear UserPreference before closing activities.
 */
package com.zenmelix.mystery.box.ui.profile

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.base.navigation.NavigationFragment
import com.zenmelix.mystery.box.databinding.FragmentMyProfileBinding
import com.zenmelix.mystery.box.enums.TrackEventEnum
import com.zenmelix.mystery.box.event.OpenBoxFragmentEvent
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.zenmelix.mystery.box.ui.address.vm.CouponViewModel
import com.zenmelix.mystery.box.ui.depot.DepotActivity
import com.zenmelix.mystery.box.ui.login.LoginActivity
import com.zenmelix.mystery.box.ui.profile.logout.ProfileLogoutDialog
import com.zenmelix.mystery.box.ui.profile.vm.ProfileViewModel
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.XRouter
import com.reyun.tracking.sdk.Tracking
import com.belroto.dev.ui.utils.DialogUtils
import org.greenrobot.eventbus.EventBus

/**
 *
 * 我的Fragment
 */
class MyProfileFragment : NavigationFragment() {
    companion object {
        /**
         * Filled with UserPreference.getUser().id through String.format, so that id has to be an
         * integral value for %d.
         */
        const val ID_FORMAT = "ID: %d"
        /**
         * The account-removal dialog compares typed input against this text exactly, so spacing,
         * punctuation and characters all have to match.
         */
        const val DESTROY_CONFIRM_TEXT = "我确定注销账户且已知所有后果"
    }

    /**
     * Lazy, so the binding is made on first use from whatever view profile_root resolves to then,
     * and is kept for the rest of the fragment's life.
     */
    private val binding by lazy { FragmentMyProfileBinding.bind(findViewById(R.id.profile_root)) }
    private val profileViewModel by viewModels<ProfileViewModel>()
    private val repositoryInfoViewModel by viewModels<CouponViewModel>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated layout is placed inside a new ScrollView, and the ScrollView becomes the
        // fragment's root, so the whole profile scrolls as one unit.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val scrollView = ScrollView(context)
        scrollView.addView(view)

        return scrollView
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so counts changed on screens opened from here
        // show up when the user comes back.
        repositoryInfoViewModel.refreshRepositoryInfo()
    }

    override fun layoutId() = R.layout.fragment_my_profile

    override fun initView(savedInstanceState: Bundle?) {
        val topView = binding.profileHeader
        BarUtils.addMarginTopEqualStatusBarHeight(topView)
        //注销账户点击事件
        binding.profileTitle.rightText.click {
            context?.let { context ->
                DialogUtils.safeShow(ProfileLogoutDialog(context) {
                    this@MyProfileFragment.context?.run {
                        MaterialDialog(this).show {
                            title(text = "注销账户")
                            input(hint = "请输入：${DESTROY_CONFIRM_TEXT}") { dialog, charSequence ->
                                DialogUtils.safeDismiss(dialog)
                                if (TextUtils.equals(DESTROY_CONFIRM_TEXT, charSequence)) {
                                    // The outcome arrives through destroyAccountLiveData, which is
                                    // observed further down.
                                    profileViewModel.destroyAccount()
                                } else {
                                    ToastUtils.showShort("输入有误")
                                }
                            }
                            positiveButton(android.R.string.ok)
                            negativeButton(android.R.string.cancel) { dialog ->
                                DialogUtils.safeDismiss(dialog)
                            }
                        }

                    }
                })
            }

        }



        //调整个人中心头部高度
        binding.profileHeader.layoutParams.height = ConvertUtils.dp2px(336f) - BarUtils.getActionBarHeight()

        //数量
        repositoryInfoViewModel.repositoryInfo.observe(this) {
            // A null value is skipped, so the counts keep whatever they showed before.
            it?.let { count ->
                binding.profileGoodsCount.text = count.commodityNum.toString()
                binding.profileBoxCount.text = count.boxNum.toString()
                binding.profileBadgeCount.text = count.badgeNum.toString()
                binding.orderNumber.text = count.orderNum.toString()
            }
        }


        profileViewModel.inviteCodeLiveData.observe(this) {
            // Only non-empty messages from the invite-code request are toasted; null or empty
            // values are ignored.
            if (!TextUtils.isEmpty(it)) {
                ToastUtils.showShort(it)
            }
        }

        profileViewModel.destroyAccountLiveData.observe(this) {
            // Only a true value acts: preferences are cleared and every activity is finished, with
            // no screen launched after it.
            if (it) {
                ToastUtils.showShort("注销账户成功")
                UserPreference.reset()
                ActivityUtils.finishAllActivities()
            }
        }

        //点击横幅切换到开盒页面
        binding.ivBanner.click {
            // The fragment does not switch pages itself; whichever subscriber receives
            // OpenBoxFragmentEvent on the default bus handles it.
            EventBus.getDefault().post(OpenBoxFragmentEvent())
        }

        /**
         *  跳转到我的背包
         */
        binding.depotLayout.click {
            activity?.let {
                // Started from the host activity with DepotActivity.REQUEST_CODE, so any result is
                // delivered to that activity, not to this fragment.
                XRouter.getInstance().depotActivity().setRequestCode(DepotActivity.REQUEST_CODE).launch(it)
            }
        }


        /**
         *  用户中心顶部的用户ID
         *
         */
        binding.profileUserId.text = String.format(ID_FORMAT, UserPreference.getUser().id)
        /**
         * 我的订单
         */
        binding.profileMyOrder.click {
            XRouter.getInstance().orderActivity().launch(this)

        }

        /**
         * 关于我们
         */
        binding.profileAboutUs.click {
            XRouter.getInstance().aboutUsActivity().launch(this)
        }
        binding.profileAtBottom.setOnLongClickListener {
            ToastUtils.showLong(AppUtils.getAppVersionName())
            // Returning false leaves the long click unconsumed, so the view's default long-click
            // handling can still run after the toast.
            false
        }


        /**
         * 我的收藏
         */
        binding.profileCollection.click {
            XRouter.getInstance().collectActivity().launch(this)
        }

        binding.profileAddress.click {
            XRouter.getInstance().addressActivity().launch(this)
        }

        /**
         * 输入邀请码
         */
        binding.profileInviteCode.click {
            context?.let { context ->
                MaterialDialog(context).show {
                    title(text = "邀请码")
                    input(hint = "输入好友的邀请码,即可获得奖励哦") { dialog, charSequence ->
                        DialogUtils.safeDismiss(dialog)
                        // The raw text is sent as-is, including an empty string, and any message
                        // comes back through inviteCodeLiveData.
                        profileViewModel.bindInviteCode(charSequence.toString())
                    }
                    positiveButton(android.R.string.ok)
                    negativeButton(android.R.string.cancel) { dialog ->
                        DialogUtils.safeDismiss(dialog)
                    }
                }
            }
        }

        /**
         * 我的票券
         */
        binding.profileTicket.click {
            XRouter.getInstance().couponActivity().launch(this)
        }

        //我的兑换记录
        binding.profileTransformHistory.click {
            XRouter.getInstance().recordActivity().launch(this)
        }

        //常见问题
        binding.profileQuestions.click {
            XRouter.getInstance()
                .appBrowser()
                .setUrl("http://box.admin.helpdesk.example/index.php/Problem/index")
                .setTitle("常见问题")
                .launch(this)
        }

        /**
         * 退出登录
         */
        binding.profileLogout.click {
            context?.run {
                AlertDialog.Builder(this)
                    .setTitle("退出登录")
                    .setMessage("您确定要退出登录吗？")
                    .setPositiveButton(android.R.string.ok) { dialog, which ->
                        DialogUtils.safeDismiss(dialog)
                        // Preferences are cleared before the login screen starts, so that screen
                        // does not see the old user.
                        UserPreference.reset()
                        XRouter.getInstance().loginActivity().launch(this@MyProfileFragment)
                        // LoginActivity is exempt, so the login screen launched just above is not
                        // closed along with the other activities.
                        ActivityUtils.finishOtherActivities(LoginActivity::class.java)
                    }
                    .setNegativeButton(android.R.string.cancel) { dialog, which ->
                        DialogUtils.safeDismiss(dialog)
                    }
                    .show()
            }

        }


        // Logged each time initView runs, which means once per view setup, not once per resume.
        Tracking.setEvent(TrackEventEnum.GOTO_UCENTER.eventName)
    }

}
