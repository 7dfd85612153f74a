package com.cs.cachito.net

interface IResponse<T> {
    fun success(t: T)
    fun fail(msg: String)
}
