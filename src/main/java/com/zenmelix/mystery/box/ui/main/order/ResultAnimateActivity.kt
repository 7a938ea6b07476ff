/*
 * Shows the box-opening screen: either a static box image with an open button, or a result GIF
 * that plays with a sound and then leads to the order result screen. When boxGoods is null,
 * showImageView shows the static image. Tapping open hides that image and calls payBox. Each
 * non-null payBoxLiveData value stores the goods and count and runs showGif. The GIF's end
 * callback posts showResult, which finishes this screen and routes to the result screen with the
 * current box, goods and count.
 */
package com.zenmelix.mystery.box.ui.main.order

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.base.AppViewModelActivity
import com.zenmelix.mystery.box.databinding.ActivityResultAnimateBinding
import com.zenmelix.mystery.box.event.RefreshBoxCountEvent
import com.zenmelix.mystery.box.media.Mp3Player
import com.zenmelix.mystery.box.network.bean.Box
import com.zenmelix.mystery.box.network.bean.BoxCount
import com.zenmelix.mystery.box.network.bean.BoxGoods
import com.zenmelix.mystery.box.ui.main.vm.MainHomeViewModel
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.XRouter
import com.brivotec.xrouter.annotation.Parcelable
import com.brivotec.xrouter.annotation.XParam
import com.brivotec.xrouter.annotation.XPath
import com.belroto.dev.ui.context.AppContext
import org.greenrobot.eventbus.EventBus

@XPath
class ResultAnimateActivity : AppViewModelActivity() {
    companion object {
        const val TAG = "ResultAnimateActivity"
        /**
         * Keyed by imageCount; showImageView uses the single-box image for any count not listed
         * here, so 3 gives the three-box image and 2 gives the one-box image.
         */
        val STATIC_IMAGE_RES = mapOf<Int, Int>(
            1 to R.drawable.result_animate_box_one,
            3 to R.drawable.result_animate_box_three,
            5 to R.drawable.result_animate_box_five,
            10 to R.drawable.result_animate_box_ten
        )
    }

    /**
     * Filled from the launching intent by the DataBinder; a null value makes initView take the
     * static image path instead of playing the GIF.
     */
    @Parcelable
    var boxGoods: BoxGoods? = BoxGoods()

    @Parcelable
    var box: Box = Box()

    @Parcelable
    var boxCount: BoxCount = BoxCount()

    /**
     * Also filled by the DataBinder; initView raises any value at or below zero to 1.
     */
    @XParam
    var imageCount = 1

    /**
     * Binds an existing view rather than inflating one, so it only works once the layout from
     * layoutId is in place, because it looks up the root by id.
     */
    private val binding by lazy {
        ActivityResultAnimateBinding.bind(
            findViewById(
                R.id.result_animate_root
            )
        )
    }

    private val handler = Handler(Looper.getMainLooper())
    private val mainViewModel by viewModels<MainHomeViewModel>()
    private val mp3Player by viewModels<Mp3Player>()

    override fun layoutId() = R.layout.activity_result_animate

    override fun initView(savedInstanceState: Bundle?) {

        if (imageCount <= 0) {
            imageCount = 1
        }

        setupLoadingState(mainViewModel.loadingLiveData)

        // Posts RefreshBoxCountEvent with the current box before closing, so subscribers can
        // refresh its count.
        binding.resultAnimateTitle.leftIcon.click {
            EventBus.getDefault().post(RefreshBoxCountEvent(box))
            finish()
        }
        binding.resultAnimateTitle.leftIcon.setColorFilter(AppContext.getColor(R.color.color_white))


        // This background GIF loads on both the static image path and the result GIF path.
        Glide.with(this).load("file:///android_asset/open_box_animation.gif")
            .into(binding.animateViewBg)

        // The observer is registered before the path is chosen, so any payBox result switches the
        // screen to the GIF and showResult passes on the purchased goods and count.
        mainViewModel.payBoxLiveData.observe(this) {
            it?.let {
                this.boxGoods = it.goods
                this.boxCount = it.boxCount
                showGif()
            }
        }
        if (boxGoods == null) {
            showImageView()
        } else {
            showGif()
        }

        // Hides the image and the button before the request, so the button cannot be tapped again
        // while payBox is pending; the quantity sent is always 1.
        binding.animateOpenBox.click {
            binding.staticIvView.visibility = View.GONE
            binding.animateOpenBox.visibility = View.GONE
            mainViewModel.payBox(box, 1)
        }
    }

    /**
     * The activity finishes first, but it is still used as the context that launches the result
     * screen.
     */
    fun showResult() {
        finish()
        XRouter.getInstance().showOrderResultActivity()
            .setBoxGoods(boxGoods)
            .setBox(box).setBoxCount(boxCount).launch(this)
    }

    // Opens the result screen shortly after the GIF has finished playing
    private fun gifAnimationCallBack(): Animatable2Compat.AnimationCallback =
        object : Animatable2Compat.AnimationCallback() {
            // Runs on the main looper 200 ms after the GIF's loops end.
            override fun onAnimationEnd(drawable: Drawable?) {
                handler.postDelayed({
                    showResult()
                }, 200)
            }
        }

    private fun showGif() {
        binding.staticIvView.visibility = View.GONE
        binding.animateView.visibility = View.VISIBLE
        Glide.with(this).asGif().load("file:///android_asset/box_result_animate.gif")
            .listener(object : RequestListener<GifDrawable?> {
                override fun onResourceReady(
                    resource: GifDrawable?,
                    model: Any?,
                    target: Target<GifDrawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The loop count and callback are set here, on the loaded drawable, so the end
                    // callback fires once the set loops are done; the sound starts at the same
                    // moment.
                    resource?.setLoopCount(2)
                    resource?.registerAnimationCallback(gifAnimationCallBack())
                    mp3Player.start(this@ResultAnimateActivity, R.raw.open)
                    // Returning false lets Glide put the drawable into animateView itself.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves error handling to Glide; no end callback is
                    // registered on this path, so showResult is not scheduled from here.
                    return false
                }
            }).into(binding.animateView)
    }

    private fun showImageView() {
        val resId = STATIC_IMAGE_RES[imageCount] ?: R.drawable.result_animate_box_one
        Glide.with(this).load(resId).into(binding.staticIvView)
        binding.animateView.visibility = View.GONE
        binding.staticIvView.visibility = View.VISIBLE
        binding.animateOpenBox.visibility = View.VISIBLE

        // Pops the open button in from half size.
        binding.animateOpenBox.scale()
    }


    private fun View.scale() {
        // Both axes animate together from 0.5 to 1 with the default duration.
        val animatorX: ObjectAnimator = ObjectAnimator.ofFloat(this, "scaleX", 0.5f, 1f)
        val animatorY: ObjectAnimator = ObjectAnimator.ofFloat(this, "scaleY", 0.5f, 1f)

        val set = AnimatorSet()
        set.play(animatorX).with(animatorY)
        set.start()
    }

    override fun onPause() {
        super.onPause()
        // Pausing lets playback resume, while onDestroy stops it for good.
        mp3Player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mp3Player.stop()
    }
}
