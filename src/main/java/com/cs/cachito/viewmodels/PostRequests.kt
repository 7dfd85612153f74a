/*
 * Builds a cold flow that, on each collection, POSTs the body as JSON to the main host plus path
 * and emits the response text once.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.net.CsGO
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.flow

fun startPost(path: String,body:Any?) = flow {
    val response = CsGO.client.post() {
        url(CsGO.main_host+path)
        contentType(ContentType.Application.Json)
        setBody(GsonFactory.getSingletonGson().toJsonTree(body))
    }
    if (response.status.isSuccess()) {
        emit(response.body<String>())
    }else{
        throw Exception("failed with status: ${response.status}")
    }
}
