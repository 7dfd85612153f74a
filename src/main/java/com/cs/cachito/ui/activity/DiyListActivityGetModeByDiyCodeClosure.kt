/*
 * Response callback that ignores the successful BaseResult and calls loadDiyData on the held
 * DiyListActivity.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response

class DiyListActivityGetModeByDiyCodeClosure(private val activity: DiyListActivity) : Response<BaseResult>() {

  override fun success(t: BaseResult) {
    activity.run {
      loadDiyData()
    }
  }
}
