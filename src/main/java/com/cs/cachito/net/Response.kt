/*
 * Base callback whose fail does nothing, so subclasses need only implement success.
 */
package com.cs.cachito.net

abstract class Response<out T> : IResponse<T> {

    override fun fail(msg: String) {}
}
