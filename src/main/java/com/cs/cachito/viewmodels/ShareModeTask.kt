/*
 * Packs a share's name, description, collect id and the user account into a map, and passes it
 * with a ShareCallback over the model and live data to shopStartPOST.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.ext.getUserAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ShareModeTask(
    private val shareName: String,
    private val shareDescribe: String,
    private val collectId: Int,
    private val model: DiscoveryModeViewModel,
    private val data: MutableLiveData<Pair<Boolean, String>>,
) {
    operator fun invoke(scope: CoroutineScope) {
        // Read on the calling thread, before the coroutine starts.
        val account = getUserAccount()
        val map: MutableMap<String, Any> = mutableMapOf()
        map["shareName"] = shareName
        map["shareDescribe"] = shareDescribe
        map["account"] = account
        map["collectId"] = collectId
        val resultRad = ShareCallback(model, data)
        // invoke returns at once, and the call runs later on the IO dispatcher.
        scope.launch(Dispatchers.IO) {
            shopStartPOST("/share/addShareMode", map, resultRad)
        }
    }
}
