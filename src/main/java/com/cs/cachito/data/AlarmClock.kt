package com.cs.cachito.data

data class AlarmClock(val data: Clock?) : BaseResult()
