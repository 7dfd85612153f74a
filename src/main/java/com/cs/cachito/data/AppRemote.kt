package com.cs.cachito.data

data class AppRemote(val data: AppRemoteItem?) : BaseResult()
