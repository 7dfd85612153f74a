package com.cs.cachito.ext

/**
 * Every field has a default, so RemoteParam() with no arguments is valid, and isControl starts
 * false.
 */
data class RemoteParam(
    var userId: String = "",// cloudId
    var deviceId: Int = 0,
    var remotePwd: String = "",// 开启密码
    var remoteUserId: String = "", // 绑定 uuid
    var remoteId: Int = 0, // 绑定proId
    var isControl: Boolean = false // 是否实时控制
) {

}
