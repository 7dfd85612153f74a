package com.cs.cachito.data

data class Mode(val data: Data?) : BaseResult()
