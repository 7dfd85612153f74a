package com.cs.cachito.net

import io.ktor.client.request.HttpRequestBuilder

/**
 * Default request configuration for uploads; leaves the request unchanged.
 */
object CsGOUploadFileClosure3 : (HttpRequestBuilder) -> Unit {
    /**
     * Leaves the builder untouched, so the request goes out unchanged.
     */
    override fun invoke(builder: HttpRequestBuilder) {}
}
