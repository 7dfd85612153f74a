/*
 * Deletes a share off the main thread and reports the outcome on the main thread.
 * launchDeleteShare parses the reply with Gson into a Result and passes success or failure to a
 * DeleteShareResponse built from this class's model and LiveData.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.Result
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class DeleteShareCoroutine(
    private val shareId: Long,
    private val model: DiscoveryModeViewModel,
    private val data: MutableLiveData<Pair<Boolean, String>>,
) {
    /**
     * It is a CoroutineScope extension, so it must be called inside a scope, and cancelling that
     * scope cancels the request.
     */
    fun CoroutineScope.launchDeleteShare() {
        val params = mutableMapOf("shareId" to shareId, "account" to userAccount)
        val response = DeleteShareResponse(model, data)
        launch(Dispatchers.IO) {
            val type = DeleteShareTypeToken().type
            val token = userToken
            val account = userAccount
            // Sends the request and parses the reply into a Result
            flow {
                deleteShareFlow("/share/deleteShareMode", token, account, params)
            }.map {
                Gson().fromJson<Result?>(it, type)
            }
                .catch {
                    it.printStackTrace()
                    // Emitting null turns any upstream exception into a failure with an empty
                    // message instead of ending the coroutine.
                    emit(null)
                }.collect {
                    // Only a non-null reply with code 0 counts as success; a null parse result
                    // fails like an exception.
                    if (it != null && it.code == 0) {
                        withContext(Dispatchers.Main) {
                            response.success(it)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            response.fail(it?.message ?: "")
                        }
                    }
                }
        }
    }
}
