/*
 * Wraps two BLEAdvertise instances, pj and sx, that share the device's LE advertiser, and passes
 * start and stop requests on to them. Both are built in the constructor, and every other method
 * reaches them through a null-safe call, so the methods do nothing when no advertiser exists.
 * Delayed stop and delayed shutdown share one pending main-thread job, so a new request of either
 * kind cancels the one already waiting.
 */
package com.cs.cachito.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.Context
import com.cs.cachito.App
import com.cs.cachito.data.Command
import com.hjq.toast.Toaster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BLEAdvertiseManager {
    private var mBluetoothAdapter: BluetoothAdapter? = null

    @SuppressLint("StaticFieldLeak")
    var pj: BLEAdvertise? = null

    @SuppressLint("StaticFieldLeak")
    var sx: BLEAdvertise? = null

    init {
        if (mBluetoothAdapter == null) {
            val mBluetoothManager =
                App.appContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            mBluetoothAdapter = mBluetoothManager.adapter
        }
        // Both objects are created only if the adapter exposes an advertiser. A disabled adapter
        // only triggers the toast below and blocks nothing here.
        mBluetoothAdapter?.let {
            val mBluetoothAdvertiser: BluetoothLeAdvertiser? = it.bluetoothLeAdvertiser
            mBluetoothAdvertiser?.let { advertiser ->
                sx = BLEAdvertise(advertiser, it, "sx")
                pj = BLEAdvertise(advertiser, it, "pj")
            }
        }
        mBluetoothAdapter?.let {
            if (!it.isEnabled) {
                Toaster.show("请打开手机蓝牙")
            }
        }

    }

    fun startPjBroadcast(dataList: List<Command>) {
        pj?.startBroadcast(dataList)
    }

    fun startSxBroadcast(dataList: List<Command>) {
        sx?.startBroadcast(dataList)
    }

    /**
     * Wraps one command, with the value 5000, in a one-element list so it takes the same path as
     * the list overload.
     */
    fun startPjBroadcast(command: String) {
        val list = arrayListOf(Command(command, 5000))
        pj?.startBroadcast(list)
    }

    fun startSxBroadcast(command: String) {
        val list = arrayListOf(Command(command, 5000))
        sx?.startBroadcast(list)
    }

    var shutdownJob: Job? = null
    /**
     * A null delay falls back to 600 ms, the same as the default. Cancelling the previous job
     * first means only the latest stop or shutdown request runs.
     */
    fun delayStopAllBroadcast(delayTime: Long? =600) {
        shutdownJob?.cancel()
        shutdownJob = null
        shutdownJob = CoroutineScope(Dispatchers.Main)
            .launch {
                delay(delayTime ?: 600)
                stopSxBroadcast()
                stopPjBroadcast()
                shutdownJob?.cancel()
                shutdownJob = null
                cancel()
            }
    }

    /**
     * After the delay, both instances are shut down and set to null. Nothing creates them again,
     * so later start and stop calls are ignored.
     */
    fun shutdown(delayTime: Long?=600) {
        shutdownJob?.cancel()
        shutdownJob = null
        shutdownJob = CoroutineScope(Dispatchers.Main)
            .launch {
                delay(delayTime ?: 600)
                sx?.shutdown()
                pj?.shutdown()
                sx = null
                pj = null
                shutdownJob?.cancel()
                shutdownJob = null
                cancel()
            }
    }

    fun stopPjBroadcast() {
        pj?.stopBroadcastJob()
    }

    fun stopSxBroadcast() {
        sx?.stopBroadcastJob()
    }

}
