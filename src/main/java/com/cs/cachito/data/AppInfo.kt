package com.cs.cachito.data

data class AppInfo(val data: AppInfoDetail?) : BaseResult()
