package com.cs.cachito.net

import io.ktor.client.request.HttpRequestBuilder

// Default request configuration for shop POST requests: leaves the builder unchanged.
object CsGOShopPostClosure2 : (HttpRequestBuilder) -> Unit {
    /**
     * Does nothing, so the request keeps the URL, headers and body already set.
     */
    override fun invoke(builder: HttpRequestBuilder) {
    }
}
