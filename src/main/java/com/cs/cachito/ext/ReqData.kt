package com.cs.cachito.ext

/**
 * @Description 请求的数据
 */
data class ReqData(
    val req: String = "req",
)
