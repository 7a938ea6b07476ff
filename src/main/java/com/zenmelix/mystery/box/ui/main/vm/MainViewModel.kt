/*
 * Checks the server for a newer app build and, when one exists, starts a forced-upgrade download.
 * checkVersion runs the request in viewModelScope through the base class's call helper and posts
 * the returned AppVersion to versionLiveData. An observer can pass that value to showUpdateDialog,
 * which compares version codes and either downloads the APK or shows an optional toast.
 */
package com.zenmelix.mystery.box.ui.main.vm

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.manager.DownloadManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenmelix.mystery.box.R
import com.zenmelix.mystery.box.network.BaseViewModel
import com.zenmelix.mystery.box.network.RetrofitClient
import com.zenmelix.mystery.box.network.api.HomeApi
import com.zenmelix.mystery.box.network.bean.AppVersion

import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {

    companion object {
        const val TAG = "MainViewModel"
        fun showUpdateDialog(context: Context, appVersion: AppVersion, toastMsg: String = "") {
            val curVersionCode = AppUtils.getAppVersionCode()
            // The check is strictly greater than, so an equal code counts as current: with 12
            // installed, a server value of 13 downloads and 12 goes to the toast branch.
            if (appVersion.versionCode > curVersionCode) {
                val configuration = UpdateConfiguration().apply {
                    // The update is marked as forced for every download this method starts.
                    forcedUpgrade = true
                }
                DownloadManager.getInstance(context)
                    .setApkName("一盒惊喜_${appVersion.versionName}.apk")
                    .setApkUrl(appVersion.downloadUrl)
                    .setSmallIcon(R.mipmap.new_app_logo)
                    .setConfiguration(configuration)
                    .setApkVersionCode(appVersion.versionCode)
                    .setApkDescription(appVersion.msg)
                    .download()

            } else {
                // With the default empty toastMsg, an up-to-date result is silent.
                if (!TextUtils.isEmpty(toastMsg)) {
                    ToastUtils.showShort(toastMsg)
                }
            }
        }
    }

    private val homeService: HomeApi = RetrofitClient.homeService()

    val versionLiveData = MutableLiveData<AppVersion>()

    fun checkVersion() {
        viewModelScope.launch {
            val appVersionBaseResponse = call {
                homeService.checkVersion()
            }

            // If result or data is null, nothing is posted and observers keep their previous
            // value; postValue is safe to call off the main thread.
            appVersionBaseResponse.result?.data?.run {
                versionLiveData.postValue(this)
            }
        }
    }

}
