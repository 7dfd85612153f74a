/*
 * Restores the device list that DeviceCollector cached. It reads every DeviceItemDb row through
 * LitePal and maps each one back into a DeviceItem. It then stores the list on the App instance
 * and posts it to LiveData.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.MutableLiveData
import com.cs.cachito.App
import com.cs.cachito.data.DeviceItem
import com.cs.cachito.data.DeviceItemDb
import org.litepal.LitePal

internal fun loadDevicesFromDb(data: MutableLiveData<List<DeviceItem>>) {
    /// 加载数据库
    try {
        (LitePal.findAll(DeviceItemDb::class.java)?.let {
            // The capacity matches the row count, because exactly one item is added for each row.
            buildList(it.size) {
                for (device in it) {
                    // Arguments are passed in a different order than DeviceCollector uses when it
                    // builds rows, so each position must follow DeviceItem's own constructor.
                    add(
                        DeviceItem(
                            device.device_id,
                            device.name,
                            device.description,
                            device.pic,
                            device.status,
                            device.order_index,
                            device.lock_price,
                            device.type,
                            device.is_device,
                            device.is_need_binding,
                            device.new_pic,
                            device.new_pic_dark,
                            device.pic_for_mode,
                            device.icon_xunzhang,
                            device.app_type,
                            device.app_version,
                            device.is_lock,
                            device.need_lock
                        )
                    )
                }
            }
        } ?: listOf()).apply {
            // Also runs for the empty-list fallback, so a null query result still passes an empty
            // list to App and to observers.
            App.instance.setDeviceItems(this)
            data.postValue(this)
        }
    } catch (e: Exception) {
        // If reading or mapping throws, App's items are left as they were and observers get an
        // empty list.
        e.printStackTrace()
        data.postValue(listOf())
    }
}
