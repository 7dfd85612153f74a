/*
 * Turns one device id into a remote call run inside a given coroutine scope. The account, the id
 * and a one-element id array form a parameter map that goes with the path into a flow on the IO
 * dispatcher. Each emitted JSON string is parsed into a BaseResult, and the outcome goes on the
 * main thread to a callback built around the given LiveData.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.BaseResult
import com.cs.cachito.data.Result
import com.cs.cachito.ext.userAccount
import com.cs.cachito.net.CsGO
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DeviceControlViewModelLaunchRemoteClosure(
    private val deviceId: Int,
    private val data: MutableLiveData<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val account = userAccount
        val deviceIds = intArrayOf(deviceId)
        val hashMap = mutableMapOf<String, Any?>("account" to account, "deviceId" to deviceId, "deviceIds" to deviceIds)
        val response = DeviceControlViewModelLaunchRemoteClosure1x1(data)
        // launch returns at once, so invoke finishes before any result arrives through response.
        scope.launch(Dispatchers.IO) {
            val type: Type = DeviceControlViewModelLaunchRemoteInvokeSuspendInlinedStartPostClosure1x1x1().type
            val config = CsGO
            flow(DeviceControlViewModelLaunchRemoteInvokeSuspendInlinedStartPostClosure1x1x2("/appRemote/launchRemote", hashMap))
                .map { json: String ->
                    // A body that cannot be parsed is passed on as a null result
                    var result: BaseResult? = null
                    try {
                        result = GsonFactory.getSingletonGson().fromJson<BaseResult>(json, type)
                    } catch (e: Exception) {
                    }
                    result
                }
                .catch { e ->
                    e.printStackTrace()
                    // An upstream failure becomes null, so the collector still runs and takes the
                    // fail branch.
                    emit(null)
                }
                .collect {
                    // Only code 0 counts as success; a null result or any other code goes to fail.
                    if (it != null && it.code == 0) {
                        withContext(Dispatchers.Main) { response.success(it as Result) }
                    } else {
                        // A null result or null message is passed on as an empty string.
                        withContext(Dispatchers.Main) { response.fail(it?.message.orEmpty()) }
                    }
                }
        }
    }
}
