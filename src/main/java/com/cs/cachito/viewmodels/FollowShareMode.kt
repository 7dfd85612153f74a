/*
 * Builds a request map from the user's account and the share id, then posts it to the follow-share
 * path through shopStartPOST with a FollowShareCallback made from the view model and LiveData.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.ext.getUserAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun followShareMode(
    scope: CoroutineScope,
    shareId: Long,
    viewModel: DiscoveryModeViewModel,
    liveData: MutableLiveData<Pair<Boolean, String>>
) {
    val request = mutableMapOf<String, Any>(
        "account" to getUserAccount(),
        "shareId" to shareId,
    )
    val callback = FollowShareCallback(viewModel, liveData)
    // The call returns at once, because the POST runs in a coroutine on the IO dispatcher in the
    // caller's scope.
    scope.launch(Dispatchers.IO) {
        shopStartPOST("/share/followShareMode", request, callback)
    }
}
