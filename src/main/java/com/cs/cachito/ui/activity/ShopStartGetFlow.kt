/*
 * Performs a GET against the shop host with session and user cookies and pushes the raw response
 * body, as a string, into a flow collector; a non-success status throws instead of emitting.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.net.CsGO
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.flow.FlowCollector

class ShopStartGetFlow(private val path: String, private val session:String, private val userId:String) {
    suspend fun emitInto(collector: FlowCollector<String>) {
        val response:HttpResponse = CsGO.client.get("${CsGO.shop_host}$path"){
            // Two separate Cookie headers are added, one per value, rather than one combined
            // header.
            header(HttpHeaders.Cookie,"SESS=$session")
            header(HttpHeaders.Cookie,"user_id=$userId")
        }
        if (response.status.isSuccess()) {
            val result = response.call.bodyNullable(typeInfo<String>()) as String
            collector.emit(result)
        } else {
            throw Exception("failed with status: ${response.status}")
        }
    }
}
