package com.cs.cachito.helper

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bluetrum.fota.abota.ABOta
import com.bluetrum.fota.manager.OtaError
import com.bluetrum.fota.manager.OtaManager
import com.orhanobut.logger.Logger
import java.util.UUID

/**
 * 升级状态回调（下载完成后开始升级时设置）
 */
interface OtaListener {
    fun onOtaStart(code: Int)
    fun onOtaSuccess()
    fun onOtaFailure(errorCode: Int, message: String?)
    fun onOtaProgress(progress: Int)
    fun onOtaCancel()
}

/**
 * 中科蓝讯（Bluetrum）设备 OTA：BLE 连接设备，打开通知后由 ABOta 查询固件版本；
 * 升级数据经 FOTA 服务的写特征发送，设备应答经通知特征交给 ABOta
 */
@SuppressLint("MissingPermission")
class ABOtaHelper(private val context: Context) {

    interface OnOtaEventListener {
        fun onConnectionStateChanged(connected: Boolean)
        fun onReceiveVersion(version: Int, versionString: String)
        fun onReceiveTwsInfo(isMaster: Boolean, bothBudConnected: Boolean)
        fun onReceiveChannel(isLeft: Boolean)
        fun onOtaReady()
        fun onOtaPrepared()
        fun onOtaStart()
        fun onOtaUpdating(progress: Int)
        fun onOtaPause()
        fun onOtaContinue()
        fun onOtaWaitFinish()
        fun onOtaFinish()
        fun onOtaFail(code: Int, errorDescription: String)
    }

    var listener: OnOtaEventListener? = null
    var statusListener: OtaListener? = null
    val handler = Handler(Looper.getMainLooper())
    var abOta: ABOta? = null
    private var gatt: BluetoothGatt? = null

    private val eventListener = object : OtaManager.EventListener {
        override fun onReceiveVersion(version: Int) {
            // The high bits are the major number and the low byte is the minor number. For
            // example, 0x0102 (258) becomes "1.2".
            listener?.onReceiveVersion(version, "${version shr 8}.${version and 0xFF}")
        }

        override fun onReceiveTwsInfo(isMaster: Boolean, bothBudConnected: Boolean) {
            listener?.onReceiveTwsInfo(isMaster, bothBudConnected)
        }

        override fun onReceiveChannel(isLeft: Boolean) {
            listener?.onReceiveChannel(isLeft)
        }

        override fun onOtaPrepared() {
            listener?.onOtaPrepared()
        }

        override fun onOtaStart() {
            listener?.onOtaStart()
            // The status listener always gets code 0 at start; errors go through onOtaFailure
            // instead.
            statusListener?.onOtaStart(0)
        }

        override fun onOtaProgress(progress: Int) {
            listener?.onOtaUpdating(progress)
            statusListener?.onOtaProgress(progress)
        }

        override fun onOtaPause() {
            listener?.onOtaPause()
        }

        override fun onOtaContinue() {
            listener?.onOtaContinue()
        }

        override fun onOtaWaitFinish() {
            listener?.onOtaWaitFinish()
        }

        override fun onOtaFinish() {
            listener?.onOtaFinish()
            statusListener?.onOtaSuccess()
        }

        override fun onOtaError(error: OtaError) {
            listener?.onOtaFail(error.code, error.description)
            statusListener?.onOtaFailure(error.code, error.description)
        }
    }

    var callback: BluetoothGattCallback? = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // GATT callbacks do not run on the main thread. Listener calls are posted to the
                // main-looper handler so UI code can handle them directly.
                handler.post { listener?.onConnectionStateChanged(true) }
                // Services are discovered only after the link is up; onServicesDiscovered
                // continues the setup.
                gatt.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Closing on disconnect frees this GATT client. The field is cleared only if it
                // still points at this connection, so a late disconnect from an older one keeps a
                // newer one.
                gatt.close()
                if (this@ABOtaHelper.gatt == gatt) this@ABOtaHelper.gatt = null
                handler.post { listener?.onConnectionStateChanged(false) }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            val notify = gatt.getService(UUID_SERVICE)?.getCharacteristic(UUID_NOTIFY)
            val descriptor = notify?.getDescriptor(UUID_CCCD)
            // This fails if discovery failed, or if the service, the notify characteristic or its
            // CCCD is absent.
            if (status != BluetoothGatt.GATT_SUCCESS || descriptor == null) {
                handler.post { listener?.onOtaFail(OtaError.ERROR_NOT_READY, "未找到OTA服务") }
                return
            }
            // Notifications need both the local enable and the CCCD write. Device replies arrive
            // only after both.
            gatt.setCharacteristicNotification(notify, true)
            descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            gatt.writeDescriptor(descriptor)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            // ABOta is created only once the descriptor write completes, so queryInfo is sent
            // after notifications are on. It runs on the main thread.
            handler.post {
                val ota = ABOta(ABOta.SendCallback { data -> write(data) })
                ota.setEventListener(eventListener)
                abOta = ota
                listener?.onOtaReady()
                ota.queryInfo()
            }
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            // Before onDescriptorWrite, abOta is null and incoming data is dropped.
            abOta?.handleData(characteristic.value)
        }
    }

    /**
     * This is the ABOta send path. When there is no connection or no write characteristic, the
     * data is dropped and only logged.
     */
    private fun write(data: ByteArray) {
        val characteristic = gatt?.getService(UUID_SERVICE)?.getCharacteristic(UUID_WRITE)
        if (characteristic == null) {
            Logger.t("ABOtaHelper").e("写入失败：未连接")
            return
        }
        characteristic.value = data
        gatt?.writeCharacteristic(characteristic)
    }

    /** 连接设备并查询固件版本（不停止外部的广播扫描） */
    fun connectAndCheckOtaWithoutStopScan(device: BluetoothDevice) {
        // If callback has been set to null, nothing connects.
        val gattCallback = callback ?: return
        // Any previous connection is closed first, so the helper holds at most one GATT client.
        gatt?.disconnect()
        gatt?.close()
        // autoConnect is false and the LE transport is forced.
        gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
    }

    fun setListener(listener: OtaListener) {
        statusListener = listener
    }

    fun stopOta() {
        // onOtaCancel is reported only when an update was actually running.
        if (abOta?.isOtaRunning == true) {
            abOta?.stopOTA()
            statusListener?.onOtaCancel()
        }
    }

    fun disconnect() {
        gatt?.disconnect()
    }

    /**
     * OTA is stopped before ABOta is released. Queued handler posts are removed last, so no
     * listener call fires after release.
     */
    fun release() {
        stopOta()
        abOta?.release()
        abOta = null
        gatt?.disconnect()
        gatt?.close()
        gatt = null
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * These are 16-bit IDs (FF12, FF15, FF14) in the Bluetooth base UUID. 2902 is the standard
         * client characteristic configuration descriptor.
         */
        val UUID_SERVICE: UUID = UUID.fromString("0000ff12-0000-1000-8000-00805f9b34fb")
        val UUID_WRITE: UUID = UUID.fromString("0000ff15-0000-1000-8000-00805f9b34fb")
        val UUID_NOTIFY: UUID = UUID.fromString("0000ff14-0000-1000-8000-00805f9b34fb")
        private val UUID_CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
