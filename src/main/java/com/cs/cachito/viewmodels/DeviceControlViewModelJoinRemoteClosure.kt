/*
 * Sends the user's account and the given code to /appRemote/joinRemote on the IO dispatcher, then
 * passes the outcome to a handler built around the live data, switching to Main for each handler
 * call.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.ext.getUserAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DeviceControlViewModelJoinRemoteClosure(
  private val code: String,
  private val data: MutableLiveData<Pair<Boolean, String>>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val map = mutableMapOf("account" to getUserAccount(), "code" to code)
    val response = DeviceControlViewModelJoinRemoteClosure1x1(data)
    scope.launch(Dispatchers.IO) {
      val type = DeviceControlViewModelJoinRemoteInvokeSuspendInlinedStartPostClosure1x1x1().type
      // Raw response text is decoded into the result type; failures are logged and reported as null
      DeviceControlViewModelJoinRemoteInvokeSuspendInlinedStartPostClosure1x1x3(
        flow(DeviceControlViewModelJoinRemoteInvokeSuspendInlinedStartPostClosure1x1x2("/appRemote/joinRemote", map)),
        type,
      ).catch { e ->
        e.printStackTrace()
        // Emitting null after logging sends a thrown error down the same path as a rejected reply,
        // so fail gets an empty message.
        emit(null)
      }.collect { result ->
        if (result != null && result.code == 0) {
          withContext(Dispatchers.Main) { response.success(result) }
        } else {
          withContext(Dispatchers.Main) { response.fail(result?.message ?: "") }
        }
      }
    }
  }
}
