/*
 * Keeps one Bluetooth adapter and two BLEAdvertise instances, tagged "sx" and "pj", in a
 * singleton. initialize must run first: until it finds an LE advertiser, and again after shutdown,
 * start calls only show the enable-Bluetooth toast and stop calls do nothing. shutdown and
 * delayStopAllBroadcast share one pending job, so scheduling either cancels whichever was still
 * waiting.
 */
package com.cs.cachito.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import com.cs.cachito.data.Command
import com.hjq.toast.Toaster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object BLEAdvertiseHelper {

    private var mBluetoothAdapter: BluetoothAdapter? = null
    @SuppressLint("StaticFieldLeak")
    private var sxAdvertise: BLEAdvertise? = null
    @SuppressLint("StaticFieldLeak")
    private var pjAdvertise: BLEAdvertise? = null

    fun startPjBroadcast(dataList: List<Command>) {
        pjAdvertise?.startBroadcast(dataList) ?: Toaster.show("请打开手机蓝牙")
    }

    fun startSxBroadcast(dataList: List<Command>) {
        sxAdvertise?.startBroadcast(dataList) ?: Toaster.show("请打开手机蓝牙")
    }

    /**
     * Wraps one command string in a single-item list, with 5_000 as the second Command argument.
     */
    fun startPjBroadcast(command: String) {
        val dataList = arrayListOf(Command(command, 5_000))
        pjAdvertise?.startBroadcast(dataList) ?: Toaster.show("请打开手机蓝牙")
    }

    fun startSxBroadcast(command: String) {
        val dataList = arrayListOf(Command(command, 5_000))
        sxAdvertise?.startBroadcast(dataList) ?: Toaster.show("请打开手机蓝牙")
    }

    fun stopPjBroadcast() {
        pjAdvertise?.stopBroadcastJob()
    }

    fun stopSxBroadcast() {
        sxAdvertise?.stopBroadcastJob()
    }

    fun initialize(context: Context) {

        // The adapter is looked up once, but each call builds fresh advertisers whenever the
        // adapter offers an LE advertiser.
        if (mBluetoothAdapter == null) {
            val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            mBluetoothAdapter = bluetoothManager.adapter
        }
        mBluetoothAdapter?.bluetoothLeAdvertiser?.let {
            sxAdvertise = BLEAdvertise(it, mBluetoothAdapter!!, "sx")
            pjAdvertise = BLEAdvertise(it, mBluetoothAdapter!!, "pj")
        }
        // A missing adapter gives null here, so only a present but disabled adapter shows the
        // toast.
        if (mBluetoothAdapter?.isEnabled == false) {
            Toaster.show("请打开手机蓝牙")
        }
    }

    private var shutdownJob: Job? = null
    fun shutdown(delayTime: Long? = 600L) {
        // Cancelling first means only the most recently scheduled shutdown or stop runs.
        shutdownJob?.cancel()
        shutdownJob = null
        shutdownJob = CoroutineScope(Dispatchers.Main).launch {
            // A null delay falls back to 600, so shutdown(null) waits the same as shutdown().
            delay(delayTime ?: 600L)
            sxAdvertise?.shutdown()
            pjAdvertise?.shutdown()
            // Dropping the instances makes later start calls show the toast until initialize runs
            // again.
            sxAdvertise = null
            pjAdvertise = null
            shutdownJob?.cancel()
            shutdownJob = null
            cancel()
        }
    }

    fun delayStopAllBroadcast(delayTime: Long? = 600L) {
        shutdownJob?.cancel()
        shutdownJob = null
        shutdownJob = CoroutineScope(Dispatchers.Main).launch {
            delay(delayTime ?: 600L)
            // Unlike shutdown, this keeps the advertisers, so broadcasts can start again without
            // calling initialize.
            stopSxBroadcast()
            stopPjBroadcast()
            shutdownJob?.cancel()
            shutdownJob = null
            cancel()
        }
    }
}
