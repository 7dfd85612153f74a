/*
 * Advertising-set callback bound to a BLEHelper: it logs start and stop results and posts messages
 * to the helper's work handler. A successful start posts message 2; a failed start stops the set
 * at once. In both cases the set is stopped again 100 ms later, and each stop callback posts
 * message 1. On Android 12 and later, the start handler returns before any of this if
 * BLUETOOTH_ADVERTISE is not granted.
 */
package com.cs.cachito.utils

import android.Manifest
import android.bluetooth.le.AdvertisingSet
import android.bluetooth.le.AdvertisingSetCallback
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.util.Log
import androidx.core.content.ContextCompat
import com.tencent.bugly.crashreport.BuglyLog

class BLEHelperMAdvertiseCallbackClosure(private val bleHelper: BLEHelper) : AdvertisingSetCallback() {

    override fun onAdvertisingSetStarted(
        advertisingSet: AdvertisingSet?,
        txPower: Int,
        status: Int
    ) {
        super.onAdvertisingSetStarted(advertisingSet, txPower, status)
        // Returning here skips the logging, the message and the scheduled stop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                bleHelper.context,
                Manifest.permission.BLUETOOTH_ADVERTISE
            ) != PackageManager.PERMISSION_GRANTED
        ) return
        BuglyLog.e("Xiaomi", "onStartSuccess settingsInEffect" + status)
        Log.e(bleHelper.TAG, "onStartSuccess settingsInEffect" + status)

        if (status == AdvertisingSetCallback.ADVERTISE_SUCCESS) {
            Log.i(bleHelper.TAG, "Advertising set started successfully.")
            bleHelper.mWorkHandler.sendMessage(bleHelper.mWorkHandler.obtainMessage(2))
        } else {
            bleHelper.mBluetoothLeAdvertiser!!.stopAdvertisingSet(this)
            Log.e(bleHelper.TAG, "Advertising set failed to start with status: $status")
        }
        // 100ms 后停止本次广播
        Handler().postDelayed({
            // Handler() binds to the looper of the thread running this callback, so the stop runs
            // there.
            bleHelper.mBluetoothLeAdvertiser!!.stopAdvertisingSet(this)
        }, 100)
    }

    override fun onAdvertisingSetStopped(advertisingSet: AdvertisingSet?) {
        super.onAdvertisingSetStopped(advertisingSet)
        Log.e(bleHelper.TAG, "onAdvertisingSetStopped settingsInEffect" + advertisingSet)
        BuglyLog.e("Xiaomi", "onAdvertisingSetStopped settingsInEffect" + advertisingSet)
        Log.e(bleHelper.TAG, "onAdvertisingSetStopped settingsInEffect" + advertisingSet)
        bleHelper.mWorkHandler.sendMessage(bleHelper.mWorkHandler.obtainMessage(1))
    }
}
