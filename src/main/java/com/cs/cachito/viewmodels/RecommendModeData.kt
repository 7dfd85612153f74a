package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.Discover
import com.cs.cachito.data.DiscoverListData
import com.cs.cachito.ext.userAccount
import com.cs.cachito.net.shopStartPOST
import kotlinx.coroutines.CoroutineScope

/**
 * Requests one page of shared modes of the given [type] for this device
 * and hands the result to [data].
 */
fun CoroutineScope.getRecommendModeData(
    type: Int,
    model: DiscoveryModeViewModel,
    pageNum: Int,
    pageSize: Int,
    data: MutableLiveData<Pair<Boolean, DiscoverListData?>>
) {
    // The account and the deviceId are read once, when the request is built.
    val account = userAccount
    // These keys are the request's field names; pageNum and pageSize are sent as given, with no
    // range check.
    val body = mutableMapOf(
        "type" to type,
        "account" to account,
        "deviceId" to model.deviceId,
        "pageNum" to pageNum,
        "pageSize" to pageSize
    )
    // The result reaches data only through RecommendModeCallback.
    shopStartPOST<Discover>("/share/selectShareModeByPage", body, RecommendModeCallback(data))
}
