/*
 * Shows the about screen: a back button, the installed version name, a manual version check whose
 * results are observed from MainViewModel, two entries that open agreement pages through the
 * XRouter browser builder, and a long-press that clears Glide's disk cache. Everything is wired
 * once in onCreate after the layout is inflated, since the lazy binding looks up its root inside
 * that layout.
 */
package com.zenmelix.mystery.box.ui.about

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.viewModels
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.databinding.ActivityAboutLayoutBinding
import com.zenmelix.mystery.box.ui.main.vm.MainViewModel
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.XRouter
import com.brivotec.xrouter.annotation.XPath
import com.belroto.dev.ui.context.AppContext

@XPath
class AboutUsActivity : AppCompatActivity() {

    companion object {
        const val TAG = "AboutUsActivity"
    }

    private val mainViewModel by viewModels<MainViewModel>()

    private val binding by lazy {
        // Binds to the root found in the inflated layout, so it must not be touched before
        // setContentView runs in onCreate.
        ActivityAboutLayoutBinding.bind(findViewById(R.id.about_us_root))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_layout)
        binding.aboutUsTitle.leftIcon.click { this.finish() }
        mainViewModel.versionLiveData.observe(this) {
            // Each value the LiveData emits goes to showUpdateDialog with a fixed message;
            // observation follows this activity's lifecycle.
            MainViewModel.showUpdateDialog(this, it, "暂无更新")
        }
        binding.aboutUsVersion.text = AppUtils.getAppVersionName()
        binding.versionLayout.click {
            mainViewModel.checkVersion()
        }
        binding.protocolLayout.click {
            XRouter.getInstance().appBrowser()
                .setTitle("用户协议")
                .setUrl("http://agreements.example/index.php/Agreement/agreement?type=2")
                .launch(this)
        }
        binding.privacyLayout.click {
            XRouter.getInstance().appBrowser()
                .setTitle("隐私政策")
                .setUrl("http://agreements.example/index.php/Agreement/agreement?type=3")
                .launch(this)
        }
        // Long-press clears Glide's disk cache on a background thread
        binding.aboutUsBottomText.setOnLongClickListener {
            // The single-thread pool runs repeated long-presses one after another.
            ThreadUtils.getSinglePool().execute{
                Glide.get(AppContext.get()).clearDiskCache()
                Log.d(TAG, "clear diskCache success")
            }
            // Returning false leaves the long-press unconsumed.
            false
        }
    }
}
