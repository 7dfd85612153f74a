package com.cs.cachito.net

import com.cs.cachito.data.BaseResult

internal fun Response.deliver(ret: BaseResult) {
  success(ret)
}
