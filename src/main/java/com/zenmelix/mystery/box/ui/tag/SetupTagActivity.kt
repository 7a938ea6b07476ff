/*
 * Lets the user pick a sex and one or more tags, then moves on to the main screen. A sex button
 * highlights itself and asks TagViewModel for that sex's tags, and each tags LiveData result
 * replaces the grid content. Tapping a tag flips its selected flag, and the submit button is
 * enabled while any tag is selected. Submit sends the selected tags to the view model; a true
 * result calls UserPreference.selectedTag(), launches the main activity and finishes this one.
 */
package com.zenmelix.mystery.box.ui.tag

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.adapter.AppHolderFactory
import com.zenmelix.mystery.box.base.AppViewModelActivity
import com.zenmelix.mystery.box.databinding.ActivitySetupTagBinding
import com.zenmelix.mystery.box.network.bean.UserTag
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.zenmelix.mystery.box.ui.tag.vm.TagViewModel
import com.zenmelix.mystery.box.utils.click
import com.brivotec.xrouter.XRouter
import com.brivotec.xrouter.annotation.XPath
import com.belroto.dev.adapter.EasyAdapter

@XPath
class SetupTagActivity : AppViewModelActivity() {

    companion object {
        public const val BOY = 1
        public const val GIRL = 2
        public const val TAG_LIST_SPAN = 3
    }

    /**
     * Lazy so findViewById runs on first use inside initView rather than at construction, when no
     * view exists yet.
     */
    private val binding by lazy {
        ActivitySetupTagBinding.bind(findViewById(R.id.tag_root))
    }
    private var sex: Int? = null
    /**
     * Mirrors the adapter's selected flags only to drive the submit button's enabled state;
     * submission itself reads the flags through findSelectedTags.
     */
    private val selectedTagList = ArrayList<UserTag>()
    private val viewModel by viewModels<TagViewModel>()
    private val tagAdapter = EasyAdapter<UserTag>(AppHolderFactory.SETUP_TAG_HOLDER_CONTROLLER)

    override fun layoutId(): Int {
        return R.layout.activity_setup_tag
    }


    override fun initView(savedInstanceState: Bundle?) {
        this.setupError(viewModel.errorLiveData)
        viewModel.tagsLiveData.observe(this) {
            this.onFetchUserTags(it)
        }
        viewModel.selectedResult.observe(this) {
            if (it) {
                UserPreference.selectedTag()
                XRouter.getInstance().mainActivity().launch(this)
                finish()
            } else {
                ToastUtils.showShort("提交失败")
            }
        }

        binding.tagSexBoy.click {
            sex = BOY
            this.updateWidgetBySex(BOY)
            viewModel.fetchTags(BOY)
        }
        binding.tagSexGirl.click {
            sex = GIRL
            this.updateWidgetBySex(GIRL)
            viewModel.fetchTags(GIRL)
        }

        tagAdapter.setControllerFactory(AppHolderFactory::class.java)
        tagAdapter.setOnItemClickListener { view, position, data ->
            data.selected = !data.selected
            // The non-null payload reaches the holder's bind call, so it can do a partial rebind
            // of that one item.
            tagAdapter.notifyItemChanged(position, 1)
            if (data.selected) {
                selectedTagList.add(data)
            } else {
                selectedTagList.remove(data)
            }

            binding.tagSelected.isEnabled = selectedTagList.isNotEmpty()
        }

        binding.tagList.adapter = tagAdapter
        binding.tagList.layoutManager = GridLayoutManager(this, TAG_LIST_SPAN)

        binding.tagSelected.click {
            val list = findSelectedTags()
            // The button is disabled while nothing is selected, but this check still blocks an
            // empty submission.
            if (list.isEmpty()) {
                ToastUtils.showLong("请选择标签")
                return@click
            }

            viewModel.selectTags(list.toMutableList())
        }

        // Called without a sex, so the view model's default decides the first list shown.
        viewModel.fetchTags()
    }

    private fun findSelectedTags(): List<UserTag> {
        return tagAdapter.dataList.filter {
            it.selected
        }
    }

    private fun updateWidgetBySex(sex: Int) {
        binding.tagSexBoy.isSelected = sex == BOY
        binding.tagSexBoyText.isSelected = sex == BOY
        // Any value other than BOY, such as GIRL (2), highlights the girl widgets.
        binding.tagSexGirl.isSelected = sex != BOY
        binding.tagSexGirlText.isSelected = sex != BOY
    }

    private fun onFetchUserTags(userTags: List<UserTag>) {
        // Clearing first replaces the list rather than appending to it when the sex changes; the
        // old list's selections go with it.
        tagAdapter.clear()
        // The tracked selection and the enabled button are reset with the list, so the state stays
        // in step with the new items.
        selectedTagList.clear()
        binding.tagSelected.isEnabled = false
        tagAdapter.addItems(userTags)
    }


}
