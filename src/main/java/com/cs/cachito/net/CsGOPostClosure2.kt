package com.cs.cachito.net

import io.ktor.client.request.HttpRequestBuilder

/**
 * Empty request block used by default for POST requests.
 */
object CsGOPostClosure2 : (HttpRequestBuilder) -> Unit {
    /**
     * Does nothing, so the request keeps only what the caller set.
     */
    override fun invoke(builder: HttpRequestBuilder) {
    }
}
