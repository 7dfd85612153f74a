package com.cs.cachito.utils.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context

/**
 * 扫描厂商广播数据（示空4 的电量、插头检测），把厂商数据以十六进制（厂商 id 低字节在前）交给监听者
 */
class BleManufacturerDataScanner private constructor() {

    interface ScanListener {
        fun onScanStarted()
        fun onDeviceFound(device: BluetoothDevice, manufacturerData: String)
        fun onDeviceFound(manufacturerData: String)
        fun onScanStopped()
        fun onScanFailed(errorCode: Int)
    }

    private var scanner: BluetoothLeScanner? = null
    private var filterPrefix = ""
    private val callbacks = HashMap<ScanListener, ScanCallback>()

    fun initialize(context: Context) {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        scanner = manager?.adapter?.bluetoothLeScanner
    }

    fun setFilterPrefix(prefix: String) {
        filterPrefix = prefix
    }

    @SuppressLint("MissingPermission")
    fun startScan(context: Context, callback: ScanListener, filters: List<ScanFilter>) {
        if (scanner == null) initialize(context)
        val leScanner = scanner ?: return callback.onScanFailed(-1)
        stopScan(callback)
        val scanCallback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                val data = result.scanRecord?.manufacturerSpecificData ?: return
                for (i in 0 until data.size()) {
                    val id = data.keyAt(i)
                    val bytes = byteArrayOf((id and 0xFF).toByte(), (id shr 8 and 0xFF).toByte()) + data.valueAt(i)
                    val hex = bytes.joinToString("") { "%02X".format(it) }
                    if (!hex.startsWith(filterPrefix, ignoreCase = true)) continue
                    callback.onDeviceFound(result.device, hex)
                    callback.onDeviceFound(hex)
                }
            }

            override fun onScanFailed(errorCode: Int) {
                callbacks.remove(callback)
                callback.onScanFailed(errorCode)
            }
        }
        callbacks[callback] = scanCallback
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        leScanner.startScan(filters, settings, scanCallback)
        callback.onScanStarted()
    }

    @SuppressLint("MissingPermission")
    fun stopScan(callback: ScanListener) {
        val scanCallback = callbacks.remove(callback) ?: return
        try {
            scanner?.stopScan(scanCallback)
        } catch (ignore: Exception) {
        }
        callback.onScanStopped()
    }

    companion object {
        private val INSTANCE by lazy { BleManufacturerDataScanner() }

        @JvmStatic
        fun getInstance(): BleManufacturerDataScanner = INSTANCE
    }
}
