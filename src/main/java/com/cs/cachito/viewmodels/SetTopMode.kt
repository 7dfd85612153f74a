package com.cs.cachito.viewmodels

import com.cs.cachito.data.Result
import com.cs.cachito.net.CsGO
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Posts the pin request for [loveBaseId] on the IO dispatcher and reports the outcome to the callback.
 */
suspend fun CoroutineScope.setTopMode(loveBaseId: Int, isTop: Boolean) {
  val map = mutableMapOf<String, Int>("loveBaseId" to loveBaseId)
  val callback = SetTopModeResponse(isTop)
  launch(Dispatchers.IO) {
    val type = object : TypeToken<Result>() {}.type
    ParsedResultFlow<Result>(
      CsGO.post(
        "/user/setTopBaseCommands",
        map
      ),
      type
    ).catch {

      it.printStackTrace()
      // Errors thrown upstream while collecting become a null emission, so the callback reports
      // fail rather than the launched coroutine failing.
      emit(null)
    }.collect(ResultCollector(callback))
  }
}
