/*
 * Exposes two LiveData streams of DepotBean lists, one for a refreshed list and one for items
 * loaded after it, plus a page counter that starts at 1.
 */
package com.zenmelix.mystery.box.ui.depot.vm

import androidx.lifecycle.MutableLiveData
import com.zenmelix.mystery.box.network.BaseViewModel
import com.zenmelix.mystery.box.network.bean.DepotBean

class DepotViewModel : BaseViewModel() {
    private var page = 1

    val refreshLiveData = MutableLiveData<List<DepotBean>>()

    val loadMoreLiveData = MutableLiveData<List<DepotBean>>()
}
