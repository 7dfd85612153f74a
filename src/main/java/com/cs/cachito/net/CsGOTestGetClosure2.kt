package com.cs.cachito.net

import io.ktor.client.request.HttpRequestBuilder

// Default request configuration for test GET requests: leaves the builder unchanged.
object CsGOTestGetClosure2 : (HttpRequestBuilder) -> Unit {
    /**
     * Does nothing, so the request keeps only the URL already set.
     */
    override fun invoke(builder: HttpRequestBuilder) {
    }
}
