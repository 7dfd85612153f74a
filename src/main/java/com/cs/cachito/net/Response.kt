package com.cs.cachito.net

abstract class Response<T> : IResponse<T> {

    override fun fail(msg: String) {}
}
