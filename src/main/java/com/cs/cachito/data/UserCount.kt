package com.cs.cachito.data

/** 用户计数数据*/
data class UserCount(val data: Count?) : BaseResult()
