/*
 * Posts the current user's account to the device endpoint, parses the JSON reply into a
 * DeviceZipped and publishes its items to the given LiveData. Request, parse and publish run as
 * one cold flow collected at once, so the function suspends until a list is posted.
 */
package com.cs.cachito.viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.cs.cachito.data.DeviceItem
import com.cs.cachito.data.DeviceZipped
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.net.CsGO
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

suspend fun getDevicesByNet (data: MutableLiveData<List<DeviceItem>>) {

    val postData = mutableMapOf<String, Any>(
        "userId" to getUserAccount(),
        "isApp" to true,
        "appV" to 2
    )

    flow {
        val response = CsGO.client.post {
            url(CsGO.baseUrl + "/mode/devices")
            contentType(ContentType.Application.Json)
            setBody(GsonFactory.getSingletonGson().toJsonTree(postData))
        }
        // A non-success status becomes an exception, so the catch below posts an empty list
        // instead.
        if (!response.status.isSuccess()) {
            throw Exception("failed with status: ${response.status}")
        }
        val resBody = response.body<String>()

        emit(resBody)
    }.map { resBody ->

        val listType = object : TypeToken<DeviceZipped>() {}.type
        // Parsing sits in map, so a malformed body also throws inside the flow and is caught
        // below.
        val prodZip: DeviceZipped = GsonFactory.getSingletonGson().fromJson(resBody, listType)
        prodZip.items

    }.catch { ex ->
        // A failed request or unreadable response yields an empty device list
        Log.d("TAG", "getDevicesByNet Catch:", ex)
        emit(listOf())
    }.collect { devices ->
        data.postValue(devices)
    }
}
