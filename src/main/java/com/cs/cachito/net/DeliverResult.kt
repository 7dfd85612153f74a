/*
 * Extension that passes a BaseResult unchanged to this Response's success method.
 */
package com.cs.cachito.net

import com.cs.cachito.data.BaseResult

internal fun Response<BaseResult>.deliver(ret: BaseResult) {
  success(ret)
}
