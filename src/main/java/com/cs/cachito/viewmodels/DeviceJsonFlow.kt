package com.cs.cachito.viewmodels

import com.cs.cachito.data.Device
import com.hjq.gson.factory.GsonFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a flow of JSON strings and emits one Device for each string, parsed with the shared Gson
 * instance and DeviceTypeToken. If parsing throws, it emits a Device with an empty list instead,
 * so a bad payload does not stop the flow.
 */
class DeviceJsonFlow(private val source: Flow<String?>) : Flow<Device> {
    override suspend fun collect(collector: FlowCollector<Device>) {
        source.collect(object : FlowCollector<String?> {
            override suspend fun emit(value: String?) {
                val device: Device = try {
                    GsonFactory.getSingletonGson().fromJson<Device>(value, DeviceTypeToken().type)
                } catch (e: Exception) {
                    Device(listOf())
                }
                collector.emit(device)
            }
        })
    }
}
