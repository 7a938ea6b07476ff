/*
 * Loads the user's tags for a given sex and publishes them through tagsLiveData, caching each
 * non-empty list in sexTags so a repeat request skips the network. selectTags joins the chosen tag
 * ids, reports them with sexStr to Tracking, submits them, and posts the outcome to
 * selectedResult. fetchTags must run before selectTags, because sexStr is lateinit and is set only
 * there.
 */
package com.zenmelix.mystery.box.ui.tag.vm

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenmelix.mystery.box.enums.TrackEventEnum
import com.zenmelix.mystery.box.network.ApiResponse
import com.zenmelix.mystery.box.network.BaseViewModel
import com.zenmelix.mystery.box.network.RetrofitClient
import com.zenmelix.mystery.box.network.api.UserApi
import com.zenmelix.mystery.box.network.bean.UserTag
import com.zenmelix.mystery.box.network.preference.UserPreference
import com.reyun.tracking.sdk.Tracking
import kotlinx.coroutines.launch

class TagViewModel : BaseViewModel() {

    private val userService: UserApi = RetrofitClient.userService()

    private val sexTags = SparseArray<MutableList<UserTag>>()
    val tagsLiveData = MutableLiveData<MutableList<UserTag>>()

    val selectedResult = MutableLiveData<Boolean>()
    lateinit var sexStr :String

    /**
     * 加载标签
     */
    fun fetchTags(sex :Int = 0) {
        // Any sex value other than 1 gets the second label.
        sexStr = if(sex == 1) "男" else "女";
        val collection = sexTags[sex] ?: mutableListOf()
        // An empty cached list counts as a miss, so an empty server result is fetched again next
        // time.
        if (collection.isNotEmpty()) {
            doResponse(ApiResponse(collection, null), tagsLiveData)
            return
        }

        viewModelScope.launch {
            val response = call { userService.fetchTags(UserPreference.getUser().id,sex).data }
            // A null result is cached as an empty list.
            sexTags.put(sex, response.result?.toMutableList() ?: mutableListOf())
            doResponse(
                ApiResponse(
                    sexTags[sex] ?: mutableListOf(),
                    null
                ), tagsLiveData
            )
        }
    }

    fun selectTags(selected: MutableList<UserTag>) {
        viewModelScope.launch {
            val response = call {
                val tags = StringBuilder()
                for (userTag in selected) {
                    // Ids 3 and 7 become "3,7"; an empty selection sends an empty string.
                    tags.append(
                        if (tags.isEmpty()) "${userTag.id}" else ",${userTag.id}"
                    )
                }

                // 上报所选性别和标签
                var eventMap = mutableMapOf<String, String>()
                eventMap["param1"] = sexStr
                eventMap["param2"] = tags.toString()
                Tracking.setEvent(TrackEventEnum.SEX.eventName, eventMap)

                userService.selectedTags(UserPreference.getUser().id, tags.toString())
            }
            // True only when msg equals "success" ignoring case; a null result or msg gives false.
            selectedResult.postValue(response.result?.msg?.equals("success", true) ?: false)
        }
    }


    companion object {
        const val TAG = "TagViewModel"
    }
}
