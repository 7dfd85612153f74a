/*
 * Runs one POST request as a cold flow and turns its outcome into a single callback. Transport
 * errors and non-2xx statuses raise exceptions, which the trailing catch converts to null, while
 * bodies that cannot be parsed become null inside map. The collector then switches to the main
 * dispatcher and calls success only for a decoded reply whose code is 0.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.AlarmClock
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Posts [body] as JSON to [path], decodes the reply into an [AlarmClock]
 * and reports the outcome to [response] on the main thread.
 */
class DeviceControlViewModelLoadAlarmClockInlinedStartPostClosure(
    private val path: String,
    private val body: Any?,
    private val response: Response<AlarmClock>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The type is read once, outside the flow, and Gson uses it in the map step.
        val type = DeviceControlViewModelLoadAlarmClockInlinedStartPostClosure1x1().type
        val flow = flow {
            val httpClient = CsGO.client
            val responseData = httpClient.post {
                // The path is appended with no separator, so it needs its own leading slash if the
                // host has no trailing one.
                url(urlString = "${CsGO.main_host}$path")
                contentType(ContentType.Application.Json)
                // A null body serializes to JSON null.
                setBody(Gson().toJsonTree(this@DeviceControlViewModelLoadAlarmClockInlinedStartPostClosure.body))
            }

            if (responseData.status.isSuccess()) {
                emit(responseData.body<String>())
            } else {
                // The catch below turns this into fail("").
                throw Exception("failed with status: ${responseData.status}")
            }
        }.map<String, AlarmClock?> { responseData ->
            // A reply that cannot be parsed is treated as no result
            try {
                val gson = GsonFactory.getSingletonGson()
                // An empty body decodes to null and also ends in fail("").
                val result: AlarmClock? = gson.fromJson(responseData, type)
                result
            } catch (e: Exception) {
                null
            }
        }.catch { cause ->
            cause.printStackTrace()
            emit(null) // Return null on error
        }
        flow.collect {
            if (it != null) {
                // Only code 0 counts as success; other codes forward the server message, or ""
                // when it is absent.
                if (it.code == 0) {
                    withContext(Dispatchers.Main) {
                        response.success(it)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        response.fail(it.message ?: "")
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    response.fail("")
                }
            }
        }
    }
}
