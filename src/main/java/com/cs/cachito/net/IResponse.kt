/*
 * Callback pair that reports either a request's result or a failure message.
 */
package com.cs.cachito.net

interface IResponse<out T> {
    fun success(t: @UnsafeVariance T)
    fun fail(msg: String)
}
