/*
 * Keeps one BleDevice as observable state, written through the mutable field and read through the
 * read-only LiveData view.
 */
package com.cs.cachito.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.cs.cachito.base.BaseViewModel

class BleConnectViewModel:BaseViewModel() {

    @JvmField
    val bleDeviceData:MutableLiveData<BleDevice> = MutableLiveData()

    fun getBleDeviceData():LiveData<BleDevice>{
        return bleDeviceData
    }

}
