/*
 * Receives each parsed Device response and replaces the cached DeviceItemDb rows in the LitePal
 * database with its items. It then stores the list on the App instance and posts it to LiveData,
 * and loadDevicesFromDb later reads those rows back.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.App
import com.cs.cachito.data.Device
import com.cs.cachito.data.DeviceItem
import com.cs.cachito.data.DeviceItemDb
import kotlinx.coroutines.flow.FlowCollector
import org.litepal.LitePal

internal class DeviceCollector(val liveData: MutableLiveData<List<DeviceItem>>) :
    FlowCollector<Device> {
    override suspend fun emit(value: Device) {
        val devices = value.data?.toMutableList() ?: mutableListOf()
        /// 将数据存储到数据库
        val deviceList: MutableList<DeviceItem> = mutableListOf()//需要显示的设备
        val deviceListClean: MutableList<DeviceItemDb> = mutableListOf()
        // An empty or null list leaves the database untouched, so the previous cache survives,
        // while App and LiveData still receive the empty list.
        if (devices.isNotEmpty()) {
            //需要把之前的旧数据清棍子下
            LitePal.deleteAll(DeviceItemDb::class.java)
            for (deviceData in devices) {
                deviceList.add(deviceData)
                // Each item is copied into a database row field by field. A field left out here is
                // lost after a restore from the database.
                deviceListClean.add(
                    DeviceItemDb(
                        deviceData.id, deviceData.name, deviceData.new_pic,
                        deviceData.new_pic_dark, deviceData.description,
                        deviceData.pic, deviceData.status,
                        deviceData.order_index, deviceData.lock_price,
                        deviceData.type, deviceData.is_device,
                        deviceData.is_need_binding, deviceData.pic_for_mode,
                        deviceData.icon_xunzhang, deviceData.app_type, deviceData.app_version,
                        deviceData.is_lock, deviceData.need_lock
                    )
                )
            }
            LitePal.saveAll(deviceListClean)
        }
        App.instance.setDeviceItems(deviceList)
        liveData.postValue(devices)
    }
}
