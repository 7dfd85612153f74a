/*
 * Top-level wrappers that read and write account state held in MMKVUtil. Each function forwards
 * directly to it, and the property forms route through the same get and set functions.
 */
package com.cs.cachito.ext

import com.cs.cachito.utils.MMKVUtil

fun accountLogout() = MMKVUtil.logout()

fun getUserToken() = MMKVUtil.userToken
fun setUserToken(token: String) {
    MMKVUtil.userToken = token
}

// 属性形式（与 get/set 函数同源，JVM 名另取以免冲突）
var userToken: String
    @JvmName("userTokenProperty") get() = getUserToken()
    @JvmName("userTokenProperty") set(token) = setUserToken(token)



//用户账号相关
fun getUserAccount() = MMKVUtil.userAccount
/**
 * Writes the same value to both the current account and the history account fields.
 */
fun setUserAccount(account: String) {
    MMKVUtil.userAccount = account
    MMKVUtil.historyAccount = account
}

val userAccount: String
    @JvmName("userAccountProperty") get() = getUserAccount()

fun getIsBindMobile() = MMKVUtil.getIsBindMobile()
fun setIsBindMobile(isBindMobile: Boolean) {
    MMKVUtil.setIsBindMobile(isBindMobile)
}
