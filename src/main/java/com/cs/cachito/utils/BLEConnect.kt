/*
 * Keeps one process-wide Bluetooth LE client that scans for devices whose name contains a given
 * fragment, connects to them, listens for their notifications and writes hex commands to them.
 * initBle builds the Ble instance and registers bleStatusCallback. Turning Bluetooth on starts
 * scan, which scans at once and then runs scanLoop to rescan every 10 s while nothing is
 * connected. scanCallback connects the first matching device that is not yet connected, and
 * connectCallback.onReady stops scanning, posts an EventBus event and enables notifications, whose
 * values reach the OnConnectState listener. Commands go to every connected device through
 * sendConnectCommand, either once or cycled on an IO coroutine by sendConnectLooperCommand until
 * stopLooper runs; release tears everything down, and initBle must be called again before any
 * further use.
 */
package com.cs.cachito.utils

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.Log
import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.BleLog
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback
import cn.com.heaton.blelibrary.ble.callback.BleStatusCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import cn.com.heaton.blelibrary.ble.utils.ByteUtils
import cn.com.heaton.blelibrary.ble.utils.UuidUtils
import com.cs.cachito.data.Command
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.ext.controlCommandId
import com.cs.cachito.ext.makeCheckSum
import com.cs.cachito.ext.toFourHexString
import com.hjq.toast.Toaster
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.EventBus
import java.util.Random
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The constructor is private, so the only instance comes from getInstance and every field below is
 * shared by all callers in the process.
 */
class BLEConnect private constructor() {
    private val TAG = "BLEConnect"
    /**
     * Null until initBle runs and again after release; the public methods reach it through ble?.,
     * so they do nothing while it is null.
     */
    var ble: Ble<BleDevice>? = null
        private set

    private val mutex = Mutex()
    /**
     * Passed to the library as the maximum number of simultaneous connections.
     */
    private var limitCount = 0
    /**
     * Set only by the library's init callbacks and cleared by release; initBle skips all setup
     * while it is true.
     */
    private var isInitialized = false
    private var onConnectState: OnConnectState? = null
    /**
     * Written into every outgoing command as a four-hex-digit string, replacing each "0400" in the
     * command text.
     */
    private var continueGotime = 0
    /**
     * A scanned device is connected only if its name contains this text.
     */
    private var nameIndex = ""
    /**
     * The delayed rescan coroutine started by scan; it is cancelled when a matching device is
     * found or becomes ready, so only one rescan loop runs.
     */
    private var scanJob: Job? = null
    /**
     * Scanning runs on Main and command sending on IO, each with a SupervisorJob so one failed
     * child does not cancel its scope; release cancels both scopes.
     */
    private var scanCoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var sendCoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    companion object {
        @Volatile
        private var instance: BLEConnect? = null

        // Double-checked locking: the @Volatile read avoids locking once the instance exists, and
        // the second check inside synchronized stops two threads from each creating one.
        fun getInstance(): BLEConnect {
            return instance ?: synchronized(this) {
                instance ?: BLEConnect().also { instance = it }
            }
        }
    }

    /**
     * release cancels the scope, and a launch on a cancelled scope is cancelled at once, so scan
     * replaces the scope here before launching.
     */
    private fun ensureScanCoroutineScope() {
        if (!scanCoroutineScope.isActive) {
            scanCoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        }
    }

    private fun ensureSendCoroutineScope() {
        if (!sendCoroutineScope.isActive) {
            sendCoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        }
    }

    /**
     * Bluetooth off stops the command loop and Bluetooth on starts scanning; in both cases the
     * listener is told the device is not connected, with a "searching" or "Bluetooth off" message.
     */
    var bleStatusCallback: BleStatusCallback =
        BleStatusCallback { bleStatus ->
            Log.e(TAG, "蓝牙: $bleStatus=====")
            if (!bleStatus) {
                this@BLEConnect.stopLooper()
            } else {
                this@BLEConnect.scan()
            }
            onConnectState?.isConnected(
                false,
                if (bleStatus) {
                    "搜索中"
                } else {
                    "蓝牙未开启"
                },
            )
        }

    private val connectCallback: BleConnectCallback<BleDevice> =
        object : BleConnectCallback<BleDevice>() {
            override fun onConnectionChanged(device: BleDevice) {
                Log.e(TAG, "onConnectionChanged 链接状态改变: ${device.bleName}: ${device.isConnected}")
                // The current device is cleared only when the changed device has the same address
                // and is now disconnected.
                if (currectConnectBleDevice?.bleAddress == device.bleAddress) {
                    if (!device.isConnected) currectConnectBleDevice = null
                }
                // The listener hears about changes only while no device is current. Once a device
                // is ready, changes on other devices stay silent until the current one disconnects
                // and is cleared just above.
                if (currectConnectBleDevice == null) {
                    onConnectState?.isConnected(
                        device.isConnected,
                        if (ble?.isBleEnable == true) {
                            if (device.isConnected) {
                                "已链接"
                            } else {
                                "链接中"
                            }
                        } else {
                            "蓝牙未开启"
                        },
                    )
                }
            }

            override fun onConnectFailed(
                device: BleDevice,
                errorCode: Int,
            ) {
                Log.e(TAG, "onConnectFailed:")
                super.onConnectFailed(device, errorCode)
                currectConnectBleDevice = null
            }

            override fun onConnectCancel(device: BleDevice) {
                Log.e(TAG, "onConnectCancel:")
                super.onConnectCancel(device)
                currectConnectBleDevice = null
            }

            // A device is fully usable here. It becomes the current device, scanning and the
            // rescan job stop, MessageEvent(200) is posted, and notifications are enabled.
            override fun onReady(device: BleDevice) {
                Log.e(TAG, "onReady:")
                currectConnectBleDevice = device
                stopScan()
                scanJob?.cancel()
                EventBus.getDefault().post(MessageEvent(200))
                enableNotify(device)
            }

            override fun onServicesDiscovered(
                device: BleDevice,
                gatt: BluetoothGatt,
            ) {
                super.onServicesDiscovered(device, gatt)
                // Looks up the FFE0 service, the same 16-bit UUID that initBle configures, and
                // logs its full UUID.
                val one =
                    gatt.getService(UUID.fromString(UuidUtils.uuid16To128("FFE0"))).uuid
                Log.e(TAG, "onServicesDiscovered======${one}")
            }
        }

    /**
     * Set in onReady and cleared on disconnect, failed connect, cancelled connect and release.
     */
    private var currectConnectBleDevice: BleDevice? = null

    /**
     * Inclusive range: nextInt(max - min + 1) returns 0..max-min. For 16 and 64 that is
     * nextInt(49), giving 0..48, plus 16, so 16..64.
     */
    private fun generateRandomNumber(
        min: Int,
        max: Int,
    ): Int {
        val random = Random()
        // 生成一个在 min 和 max 之间的随机整数
        val randomNumber = random.nextInt(max - min + 1) + min
        return randomNumber
    }

    /**
     * Delays in milliseconds; in random mode the command loop waits one of these, picked by
     * getRandomValue, after each send.
     */
    private val array = intArrayOf(500, 1000, 2000, 3000, 5000, 4000, 800, 6000)

    /**
     * Runs inside scanJob after its first 10 s wait. Each pass restarts the scan and then waits 10
     * s, but only while ble exists and has no connected devices; any connection or a null ble ends
     * the loop.
     */
    private suspend fun scanLoop() {
        while (true) {
            if (!scanCoroutineScope.isActive) break
            Log.d(TAG, "scanLoop: ")
            if (ble != null && ble!!.connectedDevices.isEmpty()) {
                // A scan that is still running is stopped and its callbacks dropped first.
                // removeListener also cancels connectCallback. The 300 ms pause comes before the
                // new startScan.
                if (ble!!.isScanning) {
                    removeListener()
                    delay(300)
                }
                ble!!.startScan(scanCallback)
                delay(10 * 1000)
            } else {
                break
            }
        }
    }

    /**
     * Only the first call configures anything; later calls return the same instance unchanged,
     * which allows chaining, until release resets isInitialized.
     */
    fun initBle(
        context: Context,
        limitCount: Int,
        nameIndex: String,
    ): BLEConnect {
        if (!isInitialized) {
            this.limitCount = limitCount
            this.nameIndex = nameIndex
            val uuidService = UUID.fromString(UuidUtils.uuid16To128("FFE0"))
            val uuidWrite = UUID.fromString(UuidUtils.uuid16To128("FFE1"))
            val uuidRead = UUID.fromString(UuidUtils.uuid16To128("FFE2"))
            Logger.d("uuidService: $uuidService")
            Logger.d("uuidWrite: $uuidWrite")
            Logger.d("UuidRead: $uuidRead")
            // The 16-bit IDs FFE0, FFE1 and FFE2 are expanded to 128-bit UUIDs for the service,
            // write and read characteristics. The connect timeout is 10 s, the scan period 12 s,
            // and auto-connect is on.
            ble =
                Ble
                    .options()
                    .setLogBleEnable(true)
                    .setThrowBleException(true)
                    .setAutoConnect(true)
                    .setIgnoreRepeat(false)
                    .setConnectTimeout((10 * 1000).toLong())
                    .setMaxConnectNum(limitCount)
                    .setScanPeriod((12 * 1000).toLong())
                    .setUuidService(UUID.fromString(UuidUtils.uuid16To128("FFE0")))
                    .setUuidWriteCha(UUID.fromString(UuidUtils.uuid16To128("FFE1")))
                    .setUuidReadCha(UUID.fromString(UuidUtils.uuid16To128("FFE2")))
                    .create(
                        context,
                        object : Ble.InitCallback {
                            override fun failed(failedCode: Int) {
                                BleLog.e(TAG, "初始化失败：$failedCode")
                                isInitialized = false
                            }

                            override fun success() {
                                BleLog.e(TAG, "初始化成功")
                                isInitialized = true
                            }
                        },
                    )
            // Registered after create, so Bluetooth being switched on or off later drives scan and
            // stopLooper through bleStatusCallback.
            ble?.setBleStatusCallback(bleStatusCallback)
        }
        return this
    }

    var scanCallback: BleScanCallback<BleDevice> =
        object : BleScanCallback<BleDevice>() {
            override fun onLeScan(
                device: BleDevice?,
                rssi: Int,
                scanRecord: ByteArray?,
            ) {
                // Nameless advertisements are ignored. A null device also yields an empty name and
                // returns here, so device is non-null for the device!! below.
                if ((device?.bleName ?: "").isEmpty()) return
                Log.e(TAG, "onLeScan: ${device?.bleName}=====")
                if ((device?.bleName ?: "").contains(nameIndex)) {
                    val connectedDevices = ble?.connectedDevices ?: emptyList()
                    // A device that is already connected, matched by address, is skipped so it is
                    // not connected twice.
                    for (item in connectedDevices) {
                        if (item.bleAddress == device?.bleAddress) return
                    }
                    // The rescan job is cancelled and scanning stopped before connecting, so no
                    // second match starts another connect while this one is pending.
                    scanJob?.cancel()
                    removeListener()
                    connect(device!!)
                }
            }

            override fun onStart() {
                super.onStart()
                Log.e(TAG, "onStart: ")
            }

            override fun onStop() {
                super.onStop()
                Log.e(TAG, "onStop: ")
            }

            override fun onScanFailed(errorCode: Int) {
                super.onScanFailed(errorCode)
                Log.e(TAG, "onScanFailed: $errorCode")
            }
        }

    /**
     * Does nothing when ble is null. With Bluetooth on, it scans at once and replaces any earlier
     * scanJob with one that waits 10 s and then enters scanLoop. With Bluetooth off, it shows a
     * toast and reports not connected.
     */
    fun scan() {
        ble?.let {
            if (it.isBleEnable) {
                ble?.startScan(scanCallback)
                ensureScanCoroutineScope()
                scanJob?.cancel()
                scanJob =
                    scanCoroutineScope.launch {
                        delay(10 * 1000)
                        scanLoop()
                    }
            } else {
                Toaster.show("请打开手机蓝牙")
                onConnectState?.isConnected(false, "蓝牙关闭")
            }
        }
    }

    fun stopScan() {
        ble?.stopScan()
        ble?.cancelCallback(scanCallback)
    }

    /**
     * Besides stopping the scan, this drops connectCallback, so connection events stop reaching it
     * until connect registers it again.
     */
    fun removeListener() {
        stopScan()
        ble?.cancelCallback(connectCallback)
    }

    fun connect(device: BleDevice) {
        ble?.connect(device, connectCallback)
    }

    fun setOnConnectState(onConnectState: OnConnectState?) {
        this.onConnectState = onConnectState
    }

    /**
     * Affects only commands built afterwards, because sendConnectCommand reads it each time it
     * runs.
     */
    fun setContinueGotime(continueGotime: Int) {
        this.continueGotime = continueGotime
    }

    /**
     * Listeners are dropped, all devices disconnected and the library released before ble is
     * cleared. The coroutine scopes are cancelled, so scan and the command loop recreate them on
     * the next use. initBle must be called again before scanning or sending.
     */
    fun release() {
        Log.e(TAG, "release")
        removeListener()
        ble?.disconnectAll()
        ble?.released()
        ble = null
        isInitialized = false
        stopScan()
        stopLooper()
        scanCoroutineScope.cancel()
        sendCoroutineScope.cancel()
        onConnectState = null
        currectConnectBleDevice = null
    }

    fun disConnect() {
        ble?.disconnectAll()
    }

    fun enableNotify(device: BleDevice?) {
        ble?.enableNotify(
            device,
            true,
            object : BleNotifyCallback<BleDevice>() {
                override fun onChanged(
                    device: BleDevice,
                    characteristic: BluetoothGattCharacteristic,
                ) {
                    try {
                        // The write type is set on the notified characteristic before its value is
                        // read.
                        characteristic.writeType =
                            BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                        val uuid = characteristic.uuid
                        BleLog.e(TAG, "onChanged==uuid:$uuid")
                        val value = characteristic.value
                        if (value == null) {
                            BleLog.e(TAG, "onChanged: characteristic value is null")
                            return
                        }
                        val data = ByteUtils.toHexString(value)
                        BleLog.e(TAG, "onChanged==data:$data")
                        Log.e(TAG, "data = $data")
                        // substring(1, 3) below needs at least three characters in the hex text.
                        if (data.length < 3) {
                            BleLog.e(TAG, "onChanged: data length is insufficient")
                            return
                        }
                        // The characters at positions 1 and 2 of the hex text are read as one hex
                        // value. For example, text "03F2…" gives "3F", which decodes to 63 and is
                        // reported as "63%", 63 and the device name.
                        val dl = data.substring(1, 3)
                        val intValue = Integer.decode("0x$dl")
                        onConnectState?.notifyDl("$intValue%", intValue, device.bleName)
                    } catch (e: Exception) {
                        BleLog.e(TAG, "onChanged: Exception occurred - ${e.message}")
                        e.printStackTrace()
                    }
                }

                override fun onNotifySuccess(device: BleDevice) {
                    super.onNotifySuccess(device)
                    BleLog.e(TAG, "onNotifySuccess: ${device.bleName}")
                }
            },
        )
    }

    /**
     * Stops any running loop first, so at most one loop exists. It copies the list, so later
     * changes to dataList do not affect the running loop. Commands are then sent round-robin until
     * stopLooper or release.
     */
    fun sendConnectLooperCommand(
        dataList: MutableList<Command>,
        isRandom: Boolean,
    ) {
        this.stopLooper()
        if (ble == null || dataList.isEmpty()) {
            Log.w(TAG, "广播命令列表为空，取消启动")
            return
        }
        // 检查BLE是否可用
        if (ble?.isBleEnable == false) {
            Log.w(TAG, "蓝牙未启用，无法开始广播")
            Toaster.show("请打开手机蓝牙")
            return
        }

        val commands = dataList.toList()
        currentExecuteIndex = 0
        isStoppedLoop = false

        Log.d(TAG, "开始广播任务，命令数量: ${commands.size}")

        // 使用 Job 管理广播循环
        ensureSendCoroutineScope()
        loopCommandJob =
            sendCoroutineScope
                .launch {
                    while (!isStoppedLoop && sendCoroutineScope.isActive) {
                        try {
                            // 安全检查索引
                            if (currentExecuteIndex >= commands.size || currentExecuteIndex < 0) {
                                currentExecuteIndex = 0
                            }
                            val command = commands.getOrNull(currentExecuteIndex)
                            if (command == null) {
                                Log.e(TAG, "命令列表中索引 $currentExecuteIndex 的数据为空")
                                currentExecuteIndex++
                                continue
                            }

                            if (!isStoppedLoop) {
                                // The lock is held through both the send and the following delay.
                                mutex.withLock {
                                    try {
                                        // 发送命令
                                        var currentInfoStr = command.command
                                        var currentTime = command.time.toLong()
                                        // Random mode replaces characters 24 and 25 with a number
                                        // from 16 to 64, which always has two digits, so the
                                        // length is kept. It also replaces the command's own time
                                        // with a delay taken from array.
                                        if (isRandom) {
                                            currentInfoStr =
                                                replaceSubstring(
                                                    currentInfoStr,
                                                    generateRandomNumber(16, 64).toString(),
                                                    24,
                                                    25,
                                                )
                                            currentTime = getRandomValue(array).toLong()
                                        }

                                        // false is required here. The default true would call
                                        // stopLooper and cancel this very job.
                                        sendConnectCommand(currentInfoStr, false)

                                        // A time that is not positive falls back to a fixed
                                        // delay(1000), so the loop never resends without a pause.
                                        if (currentTime > 0) {
                                            Log.w(TAG, "延迟时间: $currentTime")
                                            delay(currentTime)
                                        } else {
                                            // 使用默认延迟
                                            val defaultDelay = 100L // 默认过渡延迟 100ms
                                            Log.w(TAG, "命令延迟时间为非正数: $currentTime，使用默认延迟 ${defaultDelay}ms")
                                            delay(1000)
                                        }
                                    } catch (e: kotlinx.coroutines.CancellationException) {
                                        throw e
                                    } catch (e: Exception) {
                                        Log.e(TAG, "广播过程中发生错误: ${e.message}")
                                    }
                                }
                                // The index moves forward only after the lock is released, and
                                // only while the loop has not been stopped.
                                currentExecuteIndex++
                            }
                        } catch (e: kotlinx.coroutines.CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e(TAG, "广播过程中发生错误: ${e.message}", e)
                            // 继续执行下一个命令，除非是严重错误
                            delay(100) // 避免快速循环
                        }
                    }
                    Log.d(TAG, "广播循环已结束")
                }
    }

    /**
     * 停止广播操作
     */
    fun stopLooper() {
        // Cancelling the job and setting isStoppedLoop both end the while loop; the index is reset
        // so the next start begins at the first command.
        Log.d(TAG, "停止广播作业")
        loopCommandJob?.let {
            it.cancel()
            Log.d(TAG, "广播作业已取消")
        } ?: run {
            Log.d(TAG, "没有活动的广播作业")
        }
        loopCommandJob = null
        isStoppedLoop = true
        currentExecuteIndex = 0
    }

    /**
     * Shared by the loop coroutine and stopLooper; both starting and stopping the loop reset it to
     * 0.
     */
    private var currentExecuteIndex = 0 // 跟踪当前执行到的指令索引
    private var isStoppedLoop = false

    private var loopCommandJob: Job? = null

    /**
     * Each element has the same chance of being picked. An empty array makes nextInt(0) throw
     * IllegalArgumentException.
     */
    fun getRandomValue(array: IntArray): Int {
        val random = Random()
        return array[random.nextInt(array.size)]
    }

    /**
     * endIndex is inclusive, so the characters from startIndex to endIndex are replaced. For
     * example, "ABCDEF" with "xy", 2 and 3 gives "AB" + "xy" + "EF" = "ABxyEF". Indices past the
     * end throw StringIndexOutOfBoundsException.
     */
    fun replaceSubstring(
        originalString: String,
        newSubstring: String,
        startIndex: Int,
        endIndex: Int,
    ): String {
        val before = originalString.substring(0, startIndex)
        val after = originalString.substring(endIndex + 1)
        return before + newSubstring + after
    }

    /**
     * A command is accepted only if it has exactly 30 characters once dashes are removed. With
     * Bluetooth off it shows a toast and returns. By default it stops the command loop first, so a
     * single manual send takes over from the loop.
     */
    fun sendConnectCommand(
        command: String,
        isStopLoop: Boolean = true,
    ) {
        if (ble == null || command.isNullOrEmpty() || command.replace("-", "").length != 30) {
            Log.w(TAG, "无效的命令格式: ${command.length}字符，需要30字符")
            return
        }
        if (!ble!!.isBleEnable) {
            Log.w(TAG, "手机蓝牙未开启")
            Toaster.show("请打开手机蓝牙")
            return
        }
        if (isStopLoop) stopLooper()
        Log.e(TAG, "sendConnectCommand: $command")
        var gotime = continueGotime.toFourHexString()
        // The same command is built for each connected device: "####" becomes "0431", "**" becomes
        // controlCommandId, and "0400" becomes the formatted gotime. The checksum of the dash-free
        // text is then appended, and the whole hex string is turned into bytes and written. With
        // no connected devices nothing is sent.
        ble?.connectedDevices?.forEach { device ->
            var tempCommand = command.replace("####", "0431").replace("**", controlCommandId).replace("0400", gotime)
            val checkSum = tempCommand.replace("-", "").makeCheckSum()
            // 发送拼接后的命令
            tempCommand += checkSum
            Log.e(TAG, "最终命令(含校验和): $tempCommand")
            write(
                device,
                ByteUtils.hexStr2Bytes(tempCommand.replace("-", "")),
            )
        }
    }

    /**
     * Reads from the library's connected list, not from currectConnectBleDevice, so it can return
     * a device that onReady has not yet recorded.
     */
    fun getCurrentConnectDevice(): BleDevice? = ble?.connectedDevices?.firstOrNull()

    /**
     * isConnected receives a flag and a status text; notifyDl receives the percent text, the
     * decoded value and the device name parsed in enableNotify.
     */
    interface OnConnectState {
        fun isConnected(
            isConnected: Boolean,
            msg: String,
        )

        fun notifyDl(
            percentStr: String,
            dl: Int,
            bleName: String,
        )
    }

    /**
     * A null callback is passed, so write results are not reported back to this class.
     */
    fun write(
        device: BleDevice?,
        data: ByteArray?,
    ) {
        ble?.write(device, data, null)
    }
}
