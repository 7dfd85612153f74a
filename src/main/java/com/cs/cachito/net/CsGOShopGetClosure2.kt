package com.cs.cachito.net

import io.ktor.client.request.HttpRequestBuilder

/**
 * Empty request block used by default for shop GET requests.
 */
object CsGOShopGetClosure2 : (HttpRequestBuilder) -> Unit {
    /**
     * Does nothing, so only the cookies and path shape the request.
     */
    override fun invoke(builder: HttpRequestBuilder) {
    }
}
