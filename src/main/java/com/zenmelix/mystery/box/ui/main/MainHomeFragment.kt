/*
 * Runs the home screen, where a horizontal snapping strip of boxes and a pager over the same boxes
 * are kept in step, and the selected box drives the price label, the goods animation and the pay
 * button. Data comes from MainHomeViewModel LiveData (box list, goods list, order result,
 * submitted order), from BoxDetailViewModel counts and from EventBus events, which are registered
 * in initView and unregistered in onDestroy. selectBox is the only place that changes
 * selectedItem; it marks the item, updates the price and requests the goods list, and the result
 * of that request starts the pager animation.
 */
package com.zenmelix.mystery.box.ui.main

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.adapter.AppHolderFactory
import com.zenmelix.mystery.box.app.BoxApp
import com.zenmelix.mystery.box.base.AppViewModelFragment
import com.zenmelix.mystery.box.base.navigation.NavigationFragment
import com.zenmelix.mystery.box.databinding.FragmentMainHomeBinding
import com.zenmelix.mystery.box.enums.TrackEventEnum
import com.zenmelix.mystery.box.event.RefreshBoxCountEvent
import com.zenmelix.mystery.box.event.ShowBoxPaymentEvent
import com.zenmelix.mystery.box.media.Mp3Player
import com.zenmelix.mystery.box.network.bean.Box
import com.zenmelix.mystery.box.network.bean.BoxCount
import com.zenmelix.mystery.box.network.bean.BoxGoods
import com.zenmelix.mystery.box.network.bean.OrderResult
import com.zenmelix.mystery.box.ui.depot.DepotActivity
import com.zenmelix.mystery.box.ui.im.JxManager
import com.zenmelix.mystery.box.ui.main.anim.HomeAnimate
import com.zenmelix.mystery.box.ui.main.box.vm.BoxDetailViewModel
import com.zenmelix.mystery.box.ui.main.dialog.BoxPaymentDialog
import com.zenmelix.mystery.box.ui.main.pager.HomePagerAdapter
import com.zenmelix.mystery.box.ui.main.pager.SimplePageChangeListener
import com.zenmelix.mystery.box.ui.main.permission.PermissionHelper
import com.zenmelix.mystery.box.ui.main.vm.MainHomeViewModel
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.XRouter
import com.reyun.tracking.sdk.Tracking
import com.belroto.dev.adapter.EasyAdapter
import com.belroto.dev.permission.Sudo
import com.belroto.dev.ui.utils.DialogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainHomeFragment : NavigationFragment() {

    companion object {
        const val TAG = "MainHomeFragment"

        /**
         * Formats the price of one box, so a priceOneBox of 12.5 becomes "￥12.50/个".
         */
        const val PRICE_FORMAT = "￥%.2f/个"

        /**
         * Launches once for each non-null argument, so passing both opens the service twice and
         * passing neither does nothing.
         */
        fun openOnlineService(
            fragment: AppViewModelFragment? = null,
            fragmentActivity: FragmentActivity? = null
        ) {
            fragment?.activity?.let { openOnlineService(it) }
            fragmentActivity?.let { openOnlineService(it) }
        }

        /**
         * If READ_PHONE_STATE is already granted it launches JxManager at once; otherwise the
         * grant callback first calls JxManager.init, then launches and then calls
         * BoxApp.initJPush.
         */
        private fun openOnlineService(fragmentActivity: FragmentActivity) {
            if (Sudo.hasPermission(
                    fragmentActivity,
                    Manifest.permission.READ_PHONE_STATE
                )
            ) {
                JxManager.launch(fragmentActivity)
                return
            }
            PermissionHelper.readPhoneState(fragmentActivity, {
                JxManager.init()
                JxManager.launch(fragmentActivity)
                BoxApp.initJPush(fragmentActivity)
            })
        }
    }

    /**
     * The box whose isSelected flag is true; it stays null until the first selectBox call, and
     * while it is null the pay button only shows a toast.
     */
    private var selectedItem: Box? = null
    /**
     * Main-looper handler used to wait 100 ms after the strip stops scrolling before the snapped
     * box is read.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val snapHelper = LinearSnapHelper()
    private val homePagerAdapter = HomePagerAdapter()
    /**
     * Strip adapter; its dataList indices are treated as pager page indices, which holds because
     * onFetchBoxList fills both adapters with the same list in the same order.
     */
    private val adapter = EasyAdapter<Box>(AppHolderFactory.HOME_PAGE_HOLDER_CONTROLLER)
    private val mp3Player by activityViewModels<Mp3Player>()
    private val mainHomeViewModel by viewModels<MainHomeViewModel>()
    private val boxDetailViewModel by viewModels<BoxDetailViewModel>()
    /**
     * Lazily bound from the inflated root, so it must not be touched before the view exists.
     */
    private val binding by lazy {
        FragmentMainHomeBinding.bind(
            findViewById(R.id.home_page_root)
        )
    }
    private var homeAnimator = HomeAnimate()

    override fun layoutId(): Int = R.layout.fragment_main_home

    override fun initView(savedInstanceState: Bundle?) {
        setupError(mainHomeViewModel.errorLiveData)
        setupLoadingState(mainHomeViewModel.loadingLiveData)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.homePageTipsContainer)

        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // 监听盒子数量的刷新
        boxDetailViewModel.boxCountLiveData.observe(this) {
            // Null counts are ignored; observeBoxCount is also an EventBus subscriber, so counts
            // arrive by both paths.
            if (it != null) {
                observeBoxCount(it)
            }
        }
        // 监听盒子从服务器拉取列表数据
        mainHomeViewModel.boxListLiveData.observe(this) {
            onFetchBoxList(it)
        }
        // 监听下奖品列表， 开始动画
        mainHomeViewModel.goodsListLiveData.observe(this) {
            onFetchGoodsList(it)
        }
        // 监听下单结果， 如果需要充值，弹出支付框
        // 监听中奖结果
        mainHomeViewModel.payBoxLiveData.observe(this) {
            onReceiveOrderInfo(it)
        }

        // The pair carries the box and its price to the order screen.
        mainHomeViewModel.submitOrder.observe(this) {
            XRouter.getInstance().boxOrderActivity()
                .setBox(it.first)
                .setBoxPrice(it.second)
                .launch(this)
        }

        val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        binding.homePageBoxList.layoutManager = manager
        snapHelper.attachToRecyclerView(binding.homePageBoxList)

        adapter.setControllerFactory(AppHolderFactory::class.java)
        // Tapping the item already shown on the pager does nothing; otherwise moving the pager
        // also fires onPageSelected, which calls selectBox again for the same box and scrolls the
        // strip.
        adapter.setOnItemClickListener { _, position: Int, item: Box ->
            if (binding.homePager.currentItem != position) {
                selectBox(item)
                binding.homePager.currentItem = position
            }
        }
        binding.homePageBoxList.adapter = adapter

        // With no selection a toast is shown; with held boxes (count > 0) one is opened directly;
        // otherwise the payment dialog is shown.
        binding.homePagePayBox.click {
            val selectedItem = selectedItem
            if (selectedItem == null) {
                ToastUtils.showShort("请选盒子")
                return@click
            }
            if (selectedItem.count > 0) {
                mainHomeViewModel.payBox(selectedItem, 1)
                return@click
            }

            showPaymentDialog()
        }

        binding.homePageRepository.click {
            activity?.let {
                XRouter.getInstance().depotActivity()
                    .setRequestCode(DepotActivity.REQUEST_CODE)
                    .launch(it)
            }
        }

        binding.homePageTicket.click {
            XRouter.getInstance().couponActivity()
                .launch(this)
        }

        binding.homePageOnlineService.click {
            openOnlineService(this)
        }
        binding.homePageFreeOpen.click {
            XRouter.getInstance().shareActivity().launch(this)
        }

        binding.homeNewPlayer.click {
            Tracking.setEvent(TrackEventEnum.OPEN_NEW_HAND.eventName)
            XRouter.getInstance().appBrowser()
                .setUrl("http://admin.app.example/index.php/Notice/index?id=229")
                .launch(this)
        }

        binding.homeHowToPlay.click {
            Tracking.setEvent(TrackEventEnum.OPEN_PLAYRULES.eventName)
            XRouter.getInstance().appBrowser()
                .setUrl("http://admin.app.example/index.php/Notice/index?id=228")
                .launch(this)
        }

        // The arrows are ignored while the list is empty; they step by -1 or +1.
        binding.homePageLeftArrow.setOnClickListener {
            if (adapter.itemCount > 0) {
                onClickArrow(-1)
            }
        }

        binding.homePageRightArrow.setOnClickListener {
            if (adapter.itemCount > 0) {
                onClickArrow(1)
            }
        }

        // The icon, the rotation and playback are switched together; the forcePause flag is set
        // after pausing and cleared before starting again.
        binding.homePageMusicIcon.click {
            if (mp3Player.isPlaying()) {
                binding.homePageMusicIcon.setImageResource(R.drawable.home_music_stop)
                homeAnimator.pauseRotation()
                mp3Player.pause()
                mp3Player.forcePause(true)
            } else {
                binding.homePageMusicIcon.setImageResource(R.drawable.home_music_play)
                homeAnimator.resumeRotation()
                mp3Player.forcePause(false)
                mp3Player.start(context)
            }
        }

        // 启动动画， 1， 礼物盒子缩放， 2 音乐图标旋转
        homeAnimator.applyScale(binding.homePageOpenImg)
        homeAnimator.applyRotation(binding.homePageMusicIcon)

        binding.homePageBoxList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Selection happens only once scrolling is idle, and the 100 ms delay comes before
                // the snapped view is read.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    handler.postDelayed({
                        selectSnapView(snapHelper)
                    }, 100)
                }
            }
        })
        // Keeps the strip in step with the pager: if the snapped item is 2 and page 4 is selected,
        // calcTargetPosition gets index 4 with step 2. Nothing is scrolled when no view is snapped
        // (-1).
        binding.homePager.addOnPageChangeListener(object : SimplePageChangeListener() {
            override fun onPageSelected(position: Int) {
                adapter.getItemData(position)?.let {
                    selectBox(it)

                    val snapPosition = findSnapPosition(snapHelper)
                    if (snapPosition >= 0) {
                        val targetPosition = mainHomeViewModel.calcTargetPosition(
                            index = position,
                            position - snapPosition,
                            adapter.itemCount
                        )
                        binding.homePageBoxList.scrollToPosition(targetPosition)
                    }
                }
            }
        })

        // Uses the current page index to pick the box from the strip's list and looks up its
        // detail in the view model.
        homePagerAdapter.goodsLogoClickListener = {
            val pagePosition = binding.homePager.currentItem
            val box = adapter.dataList[pagePosition]
            val boxDetail = mainHomeViewModel.getBoxDetail(box.id)
            XRouter.getInstance().boxDetailActivity()
                .setBox(box)
                .setBoxDetail(boxDetail)
                .launch(context)
        }
        binding.homePager.adapter = homePagerAdapter

        // The result comes back through boxListLiveData to onFetchBoxList.
        mainHomeViewModel.fetchBoxList()

        // Tracking starts at once or after the grant; a denial shows an explanatory dialog, and
        // the last callback does nothing.
        if (Sudo.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            BoxApp.initTrack(activity?.application)
        } else {
            PermissionHelper.readPhoneState(this, {
                BoxApp.initTrack(activity?.application)
            }, {
                context?.let { context ->
                    AlertDialog.Builder(context)
                        .setTitle("权限")
                        .setMessage("由于权限缺失，可能影响后续功能，可以手动到应用权限界面开启权限")
                        .setPositiveButton(android.R.string.ok) { dialog: DialogInterface, _: Int ->
                            DialogUtils.safeDismiss(dialog)
                        }
                        .show()
                }
            }, {
            })
        }
    }

    /**
     * No dialog appears without a context or without a selected box.
     */
    private fun showPaymentDialog() {
        context?.let {
            DialogUtils.safeShow(
                BoxPaymentDialog(it, selectedItem ?: return, mainHomeViewModel)
            )
        }
    }

    /**
     * indexOf gives -1 when nothing is selected, and that value is passed on to
     * calcTargetPosition. Action is taken only when the target box differs from the current one.
     * The strip is then scrolled to the position one more step along, as computed from
     * targetPosition.
     */
    private fun onClickArrow(step: Int) {
        val position = adapter.dataList.indexOf(selectedItem)
        val targetPosition = mainHomeViewModel.calcTargetPosition(
            index = position,
            step,
            adapter.itemCount
        )
        val targetItem = adapter.getItemData(targetPosition)
        if (selectedItem != targetItem) {
            targetItem?.let { selectBox(it) }
            binding.homePager.currentItem = targetPosition
            val targetPosition2 = mainHomeViewModel.calcTargetPosition(
                index = targetPosition,
                step,
                adapter.itemCount
            )
            binding.homePageBoxList.scrollToPosition(targetPosition2)
        }
    }

    /**
     * Clears the flag on the previous box before setting it on the new one, so only one box is
     * marked. Selecting the same box again still redraws the list and fetches the goods again.
     */
    private fun selectBox(bean: Box) {
        selectedItem?.isSelected = false
        bean.isSelected = true
        selectedItem = bean
        adapter.notifyDataSetChanged()

        binding.homePageBoxPrice.text = String.format(PRICE_FORMAT, bean.priceOneBox)

        mainHomeViewModel.fetchGoodsList(bean)
    }

    /**
     * 获取最终停下来的盒子， 选中，并且自动切换到pager 的 index
     */
    private fun selectSnapView(snapHelper: LinearSnapHelper) {
        // A smooth setCurrentItem that changes the page also fires onPageSelected, which calls
        // selectBox again.
        val snapPosition = findSnapPosition(snapHelper)
        if (snapPosition >= 0) {
            val selected = adapter.getItemData(snapPosition)
            if (selected != null) {
                selectBox(selected)
            }
            // 切换到指定的
            binding.homePager.setCurrentItem(snapPosition, true)
        }
    }


    /**
     * 找到最终的position
     */
    private fun findSnapPosition(snapHelper: LinearSnapHelper): Int {
        // Returns the layout position of the snapped child, or -1 when there is no snapped view,
        // when its params are not RecyclerView.LayoutParams or when anything throws.
        return try {
            val snapView = snapHelper.findSnapView(binding.homePageBoxList.layoutManager)
            val layoutParams = snapView?.layoutParams
            if (layoutParams == null || layoutParams !is RecyclerView.LayoutParams) {
                -1
            } else {
                layoutParams.viewLayoutPosition
            }
        } catch (ignore: Throwable) {
            -1
        }
    }


    /**
     * A non-empty orderInfo means the user has to top up, so the payment dialog opens; otherwise
     * the result animation screen shows the won goods and the new count for one box.
     */
    private fun onReceiveOrderInfo(result: OrderResult) {
        if (result.orderInfo.isNotEmpty()) {
            // 需要充值
            showPaymentDialog()
        } else {
            XRouter.getInstance().resultAnimateActivity()
                .setBox(selectedItem)
                .setBoxGoods(result.goods)
                .setBoxCount(result.boxCount)
                .setImageCount(1)
                .launch(this)
        }
    }


    /**
     * Empty lists are ignored; the animation runs on the page of the selected box, which is -1
     * when nothing is selected.
     */
    private fun onFetchGoodsList(goodsList: List<BoxGoods>) {
        if (goodsList.isEmpty()) {
            return
        }

        // 播放动画
        val pagePosition = adapter.dataList.indexOf(selectedItem)
        homePagerAdapter.startAnimation(pagePosition, goodsList)
    }

    /**
     * Both adapters are replaced with the same list, and the post waits for layout so that the
     * snapped box can be found and selected.
     */
    private fun onFetchBoxList(boxList: List<Box>) {
        homePagerAdapter.clear()
        homePagerAdapter.addBoxList(boxList)
        adapter.clear()
        adapter.addItems(boxList)

        binding.homePageBoxList.post { selectSnapView(snapHelper) }
    }

    /**
     * Asks for a fresh count for the event's box; the answer arrives through boxCountLiveData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestBoxCount(refreshBoxCountEvent: RefreshBoxCountEvent) {
        boxDetailViewModel.fetchCount(refreshBoxCountEvent.mBox.id)
    }

    /**
     * Reuses the pay button's click logic, including its checks on selection and count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showBoxPaymentDialog(event: ShowBoxPaymentEvent) {
        binding.homePagePayBox.performClick()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun observeBoxCount(boxCount: BoxCount) {
        adapter.dataList.forEach { box ->
            if (box.id == boxCount.boxId) {
                box.count = boxCount.count
            }
        }
    }

    /**
     * getInt returns 0 when "boxId" is missing; the last matching box wins, and with no match the
     * pager goes to page 0.
     */
    override fun onNavigation(extra: Bundle?) {
        if (extra != null) {
            val boxId = extra.getInt("boxId")
            var selectIndex = 0
            adapter.dataList.forEachIndexed { position, box ->
                if (box != null && box.id == boxId) {
                    selectIndex = position
                }
            }
            binding.homePager.setCurrentItem(selectIndex)
        }
    }

    /**
     * Unregisters from EventBus and releases the animations started in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        homeAnimator.release()
    }
}
