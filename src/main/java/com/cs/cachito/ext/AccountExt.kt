package com.cs.cachito.ext

import com.cs.cachito.utils.MMKVUtil

fun accountLogout() = MMKVUtil.logout()

fun getUserToken() = MMKVUtil.userToken
fun setUserToken(token: String) {
    MMKVUtil.userToken = token
}



//用户账号相关
fun getUserAccount() = MMKVUtil.userAccount
fun setUserAccount(account: String) {
    MMKVUtil.userAccount = account
    MMKVUtil.setHistoryAccount(account)
}

fun getIsBindMobile() = MMKVUtil.isBindMobile
fun setIsBindMobile(isBindMobile: Boolean) {
    MMKVUtil.isBindMobile = isBindMobile
}
