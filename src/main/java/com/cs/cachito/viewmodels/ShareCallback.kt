/*
 * Reports a share request's outcome through live data as a success flag with a message.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.Result
import com.cs.cachito.net.Response

class ShareCallback(
  private val model: DiscoveryModeViewModel,
  private val data: MutableLiveData<Pair<Boolean, String>>
) : Response<Result>() {
  override fun fail(msg: String) {
    // An empty failure message is replaced by a default text.
    data.postValue(false to if (msg.isEmpty()) "分享失败" else msg)
  }

  override fun success(t: Result) {
    model.refreshCollectionModeData.postValue(true)
    data.postValue(
      true to "分享成功"
    )
  }
}
