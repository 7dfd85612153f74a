package com.cs.cachito.net

import io.ktor.client.request.HttpRequestBuilder

// Default request configuration for test POST requests: leaves the builder unchanged.
object CsGOTestPostClosure2 : (HttpRequestBuilder) -> Unit {
    /**
     * Does nothing, so the request keeps whatever was already configured.
     */
    override fun invoke(builder: HttpRequestBuilder) {
    }
}
