package com.cs.cachito.utils.ble

import app.util.TextHelper
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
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
import com.cs.cachito.data.BleDeviceOptions
import com.cs.cachito.data.Command
import com.cs.cachito.data.RemoteSend
import com.cs.cachito.data.Result
import com.cs.cachito.data.enums.BLEConnectionState
import com.cs.cachito.ext.controlCommandId
import com.cs.cachito.ext.makeCheckSum
import com.cs.cachito.ext.toFourHexString
import com.cs.cachito.ext.userAccount
import com.cs.cachito.net.Response
import com.hjq.gson.factory.GsonFactory
import com.hjq.toast.Toaster
import java.util.Random
import java.util.UUID
import java.util.concurrent.CancellationException
import com.cs.cachito.event.MessageEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.greenrobot.eventbus.EventBus

class BLEConnect private constructor() {
    private var isInitialized = false
    @JvmField var ble: Ble<BleDevice>? = null
    private val mutex = Mutex()

    private var onConnectState: OnConnectState? = null

    private var nameIndex = ""
    private var limitCount = 0

    // 当前已就绪的连接设备
    private var currentConnectBleDevice: BleDevice? = null

    // 用于替换命令中 0400 的四位hex值
    private var continueGotime = 0

    @Volatile
    private var isRemote = false

    private var remoteJob: Job? = null
    private var remoteCode = ""
    private var deviceId = 0

    interface OnConnectState {
        fun connectionState(state: BLEConnectionState, msg: String)
        fun notifyDl(percentStr: String?, dl: Int, bleName: String)
    }

    fun sendConnectCommand(command: String) {
        if (isRemote) {
            sendRemoteCommand(listOf(Command(command, 1000)))
            return
        }
        sendConnectCommand(command, true)
    }

    //非远控状态
    private fun sendConnectCommand(command: String, stop: Boolean) {
        val trimmedCommand = command.replace("-", "")
        if (ble == null || command.isEmpty() || trimmedCommand.length != VALID_COMMAND_LENGTH) {
            Log.w(TAG, "无效的命令格式: ${trimmedCommand.length}字符，需要${VALID_COMMAND_LENGTH}字符")
            return
        }

        if (!isConnected()) {
            Log.w(TAG, "请先连接设备")
            Toaster.show("请先连接设备")
            return
        }
        if (ble?.isBleEnable == false) {
            Log.w(TAG, "手机蓝牙未开启")
            Toaster.show("请打开手机蓝牙")
            return
        }

        if (stop) {
            stopLooper()
        }
        Log.e(TAG, "sendConnectCommand: $command")

        val hexString = continueGotime.toFourHexString()
        ble?.connectedDevices?.forEach {
            // 替换占位符（####、**、0400）后追加校验和
            var needSendStr = command.replace("####", DEFAULT_STOP_TIME_HEX)
                .replace("**", controlCommandId)
                .replace("0400", hexString)
            val checkSumCommand = TextHelper.concat2(
                needSendStr, needSendStr.replace("-", "").makeCheckSum()
            )
            Log.e(TAG, "最终命令(含校验和): $checkSumCommand")

            write(it, ByteUtils.hexStr2Bytes(checkSumCommand.replace("-", "")))
        }
    }

    private val connectCallback: BleConnectCallback<BleDevice> =
        object : BleConnectCallback<BleDevice>() {
            override fun onConnectCancel(device: BleDevice) {
                Log.e(TAG, "onConnectCancel:")
                super.onConnectCancel(device)
                currentConnectBleDevice = null
            }

            override fun onConnectFailed(device: BleDevice, errorCode: Int) {
                Log.e(TAG, "onConnectFailed: errorCode=$errorCode")
                super.onConnectFailed(device, errorCode)
                currentConnectBleDevice = null
            }

            // 5. 连接状态变化
            override fun onConnectionChanged(device: BleDevice) {
                Log.e(TAG, "onConnectionChanged 链接状态改变: $device")
                if (currentConnectBleDevice?.bleAddress == device.bleAddress && !device.isConnected) {
                    currentConnectBleDevice = null
                }
                if (currentConnectBleDevice == null) {
                    val state =
                        if (device.isConnected) BLEConnectionState.CONNECTED else BLEConnectionState.CONNECTING
                    val stateText = if (device.isConnected) "已连接" else "连接中"
                    if (ble?.isBleEnable == true) {
                        onConnectState?.connectionState(state, stateText)
                    } else {
                        onConnectState?.connectionState(
                            BLEConnectionState.UNAVAILABLE, "蓝牙未开启"
                        )
                    }
                }
            }

            override fun onServicesDiscovered(device: BleDevice, gatt: BluetoothGatt) {
                super.onServicesDiscovered(device, gatt)
                val gattService: BluetoothGattService? = gatt.getService(
                    UUID.fromString(
                        UuidUtils.uuid16To128(
                            UUID_SERVICE_16
                        )
                    )
                )

                Log.e(TAG, "onServicesDiscovered======" + gattService?.uuid.toString())
            }

            override fun onReady(device: BleDevice) {
                Log.e(TAG, "onReady:")
                currentConnectBleDevice = device
                stopScan()
                scanJob?.cancel()
                EventBus.getDefault().post(MessageEvent(200))
                enableNotify(device)
            }
        }


    // 4. 定义协程作用域并统一管理
    private var scanJob: Job? = null
    private var scanCoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())


    // 为 sendConnectLooperCommand 使用单独的协程作用域，因为它是一个可能长时间运行的操作
    private var sendCoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var loopCommandJob: Job? = null

    // 随机延迟数组（毫秒）
    private val RANDOM_DELAY_ARRAY = intArrayOf(500, 1000, 2000, 3000, 5000, 4000, 800, 6000)

    // 当前执行的命令索引（循环）
    private var currentExecuteIndex = 0

    // 是否手动停止循环
    private var isStoppedLoop = false

    /**
     * 蓝牙开启与关闭的观察者
     */
    var bleStatusCallback: BleStatusCallback = BleStatusCallback { isAvailable ->
        Log.e(TAG, "蓝牙: $isAvailable=====")

        if (!isAvailable) {
            stopLooper()
        } else {
            scan()
        }

        onConnectState?.connectionState(
            if (isAvailable) BLEConnectionState.SCANNING else BLEConnectionState.UNAVAILABLE,
            if (isAvailable) "搜索中" else "蓝牙未开启"
        )
    }

    private fun ensureSendCoroutineScope() {
        if (!sendCoroutineScope.isActive) {
            sendCoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        }
    }

    fun initBle(
        context: Context,
        options: BleDeviceOptions = BleDeviceOptions()
    ): BLEConnect {
        if (!isInitialized) {
            isRemote = options.isRemote
            remoteCode = options.remoteCode
            deviceId = options.deviceId
            if (!isRemote) {
                when (deviceId) {
                    25 -> {
                        limitCount = 3
                        nameIndex = "MB06"
                    }

                    26 -> {
                        limitCount = 1
                        nameIndex = "MB08"
                    }
                }
                val uuid1 = UUID.fromString(UuidUtils.uuid16To128(UUID_SERVICE_16))
                val uuid2 = UUID.fromString(UuidUtils.uuid16To128(UUID_WRITE_16))
                val uuid3 = UUID.fromString(UuidUtils.uuid16To128(UUID_READ_16))

                ble = Ble.options()
                    .setLogBleEnable(true)//设置是否输出打印蓝牙日志
                    .setThrowBleException(true)//设置是否抛出蓝牙异常
                    .setAutoConnect(true)//设置是否自动连接
                    .setIgnoreRepeat(false)//设置是否过滤扫描到的设备(已扫描到的不会再次扫描)
                    .setConnectTimeout(CONNECT_TIMEOUT_MS)//设置连接超时时长
                    .setMaxConnectNum(limitCount)//设置最大连接数
                    .setScanPeriod(SCAN_TIMEOUT_MS)//设置扫描时长
                    .setUuidService(uuid1)//设置主服务的uuid
                    .setUuidWriteCha(uuid2)//设置可写特征的uuid
                    .setUuidReadCha(uuid3) //设置可读特征的uuid
                    .setUuidNotifyCha(uuid3)//设置可通知特征的uuid
                    .create(context, object : Ble.InitCallback {
                        override fun failed(failedCode: Int) {
                            BleLog.e(TAG, "初始化失败：$failedCode")
                            isInitialized = false
                        }

                        override fun success() {
                            BleLog.e(TAG, "初始化成功")
                            isInitialized = true
                        }
                    })
                ble?.setBleStatusCallback(bleStatusCallback)
            }
        }
        return this
    }

    private suspend fun executeLoopCommands(
        dataList: List<Command>, isRandom: Boolean
    ) {
        while (!isStoppedLoop && sendCoroutineScope.isActive && currentCoroutineContext().isActive) {
            try {
                // 边界处理
                if (currentExecuteIndex >= dataList.size || currentExecuteIndex < 0) {
                    currentExecuteIndex = 0
                }
                val item = dataList.getOrNull(currentExecuteIndex)
                if (item == null) {
                    Log.e(TAG, "命令列表中索引 $currentExecuteIndex 的数据为空")
                    currentExecuteIndex++
                    continue
                }
                if (isStoppedLoop) break
                mutex.withLock {
                    try {
                        val command = if (isRandom) {
                            replaceSubstring(
                                item.command, generateRandomNumber(16, 64).toString(), 24, 25
                            )
                        } else {
                            item.command
                        }
                        val time = if (isRandom) getRandomDelay() else item.time
                        sendConnectCommand(command, false)
                        // 处理延迟时间
                        if (time > 0L) {
                            delay(time.toLong())
                        } else {
                            Log.w(
                                TAG,
                                "命令延迟时间为非正数: $time，使用默认延迟 ${DEFAULT_LOOP_DELAY_MS}ms"
                            )
                            delay(DEFAULT_LOOP_DELAY_MS)
                        }
                    } catch (e: CancellationException) {
                        Unit
                    } catch (e: Exception) {
                        Log.e(TAG, "广播过程中发生错误: ${e.message}")
                    }
                }
                currentExecuteIndex++
            } catch (e: CancellationException) {
                // 由循环条件决定是否继续
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "广播过程中发生错误: ${e.message}", e)
                delay(ERROR_RETRY_DELAY_MS)
            }
        }
    }

    fun sendConnectLooperCommand(dataList: List<Command>, isRandom: Boolean = false) {
        if (isRemote) {
            sendRemoteCommand(dataList)
            return
        }
        stopLooper()
        if (dataList.isEmpty()) {
            Log.w(TAG, "广播命令列表为空，取消启动")
            return
        }
        if (!validateBleReady("启动广播")) {
            return
        }
        val dataList = dataList.toList()
        currentExecuteIndex = 0
        isStoppedLoop = false
        TextHelper.logInt(dataList.size, "开始广播任务，命令数量: ", TAG)
        ensureSendCoroutineScope()
        loopCommandJob = sendCoroutineScope.launch {
            executeLoopCommands(dataList, isRandom)
            Log.d(TAG, "广播循环已结束")
        }
    }


    fun scan() {
        if (ble?.isBleEnable == true) {
            ble?.startScan(scanCallback)
            ensureScanCoroutineScope()
            scanJob?.cancel()
            scanJob = scanCoroutineScope.launch {
                // 第一次扫描也需要等待扫描时长（约10秒）
                delay(SCAN_PERIOD_MS)
                scanLoop()
            }

        } else if (ble != null) {
            Toaster.show("请打开手机蓝牙")
            onConnectState?.connectionState(BLEConnectionState.UNAVAILABLE, "蓝牙未开启")
        }
    }

    var scanCallback: BleScanCallback<BleDevice> = object : BleScanCallback<BleDevice>() {
        override fun onLeScan(device: BleDevice?, rssi: Int, scanRecord: ByteArray?) {
            if (device == null || device.bleName.isNullOrEmpty()) {
                return
            }
            Log.e(TAG, "onLeScan: " + device.bleName + "=====")
            if (device.bleName.contains(nameIndex) && !isDeviceConnected(device.bleAddress)) {
                scanJob?.cancel()
                removeListener()
                connect(device)
            }
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            Log.e(TAG, "onScanFailed: $errorCode")
        }

        override fun onStart() {
            super.onStart()
            Log.e(TAG, "onStart: ")
        }

        override fun onStop() {
            super.onStop()
            Log.e(TAG, "onStop: ")
        }
    }

    fun stopScan() {
        ble?.stopScan()
        ble?.cancelCallback(scanCallback)
    }

    fun connect(device: BleDevice) {
        ble?.connect(device, connectCallback)
    }

    fun disConnect() {
        ble?.disconnectAll()
    }

    fun write(bleDevice: BleDevice?, data: ByteArray?) {
        ble?.write(bleDevice, data, null)
    }

    fun enableNotify(device: BleDevice?) {
        ble?.enableNotify(device, true, object : BleNotifyCallback<BleDevice>() {
            override fun onChanged(device: BleDevice, characteristic: BluetoothGattCharacteristic) {
                try {
                    characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                    BleLog.e(TAG, "onChanged==uuid:" + characteristic.uuid)
                    
                    // 1. 处理 characteristic.value 可能为 null 的情况
                    val rawData = characteristic.value
                    if (rawData == null) {
                        BleLog.e(TAG, "onChanged: characteristic value is null")
                        return
                    }

                    // 2. 计算原始 data 的 16 进制字符串
                    val hexData = ByteUtils.toHexString(rawData)
                    BleLog.e(TAG, "onChanged==data:$hexData")
                    Log.e(TAG, "data = $hexData")
                    
                    // 3. 长度检查：需要至少 3 个字符才能进行 1..3 substring 操作
                    if (hexData.length < 3) {
                        BleLog.e(TAG, "onChanged: data length is insufficient")
                        return
                    }

                    val number = Integer.decode("0x" + hexData.substring(1, 3))
                    onConnectState?.notifyDl("$number%", number, device.bleName)

                } catch (e: Exception) {
                    BleLog.e(TAG, "onChanged: Exception occurred - ${e.message}")
                    e.printStackTrace()
                }
            }

            override fun onNotifySuccess(device: BleDevice) {
                super.onNotifySuccess(device)
                BleLog.e(TAG, "onNotifySuccess: " + device.bleName)
            }
        })
    }

    val currentConnectDevice: BleDevice?
        get() = ble?.connectedDevices?.getOrNull(0)


    fun isConnected(): Boolean {
        return !ble?.connectedDevices.isNullOrEmpty()
    }

    fun setContinueGotime(continueGotime: Int) {
        this.continueGotime = continueGotime
    }

    fun setOnConnectState(onConnectState: OnConnectState?) {
        this.onConnectState = onConnectState
    }

    // 统一的释放方法
    fun release() {
        Log.e(TAG, "release")
        if (isRemote) {
            exitRemote()
            return
        }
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
        currentConnectBleDevice = null
    }

    private fun ensureScanCoroutineScope() {
        if (!scanCoroutineScope.isActive) {
            scanCoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        }
    }

    private suspend fun scanLoop() {
        while (scanCoroutineScope.isActive) {
            Log.d(TAG, "scanLoop: ")
            ble ?: return
            if (ble!!.connectedDevices.isNotEmpty()) {
                return
            }
            if (ble!!.isScanning) {
                removeListener()
                delay(SCAN_RETRY_DELAY_MS)
            }
            ble!!.startScan(scanCallback)
            //扫描指定时间后间歇扫描
            delay(SCAN_PERIOD_MS)
        }
    }

    fun removeListener() {
        stopScan()
        ble?.cancelCallback(connectCallback)
    }

    fun stopLooper() {
        Log.d(TAG, "停止广播作业")
        loopCommandJob?.apply {
            cancel()
            Log.d(TAG, "广播作业已取消")
        } ?: Log.d(TAG, "没有活动的广播作业")

        loopCommandJob = null
        isStoppedLoop = true
        currentExecuteIndex = 0
    }

    fun getBle(): Ble<BleDevice>? {
        return ble
    }

    /**
     * 生成随机数
     * @param min 最小值（包含）
     * @param max 最大值（包含）
     * @return 生成的随机数
     */
    private fun generateRandomNumber(min: Int, max: Int): Int {
        // 创建Random对象，用于生成随机数
        val random = Random()
        // 使用nextInt方法生成随机数，范围是[min, max]
        return random.nextInt(max - min + 1) + min
    }

    private fun getRandomDelay(): Int {
        //从数组中随机获取延迟时间
        val randomIndex = Random().nextInt(RANDOM_DELAY_ARRAY.size)
        return RANDOM_DELAY_ARRAY[randomIndex]
    }

    companion object {
        // 单例实现（线程安全）
        @Volatile
        private var INSTANCE: BLEConnect? = null

        fun getInstance(): BLEConnect {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: BLEConnect().also { INSTANCE = it }
            }
        }

        // BLE 相关常量
        private const val TAG = "BLEConnect"
        private const val UUID_SERVICE_16 = "FFE0"
        private const val UUID_WRITE_16 = "FFE1"
        private const val UUID_READ_16 = "FFE2"

        // 时间常量
        private const val SCAN_PERIOD_MS = 10000L
        private const val CONNECT_TIMEOUT_MS = 10000L
        private const val SCAN_TIMEOUT_MS = 12000L
        private const val DEFAULT_LOOP_DELAY_MS = 1000L
        private const val ERROR_RETRY_DELAY_MS = 100L
        private const val SCAN_RETRY_DELAY_MS = 300L

        // 命令常量
        private const val VALID_COMMAND_LENGTH = 30

        // 时间字符串常量
        private const val DEFAULT_STOP_TIME_HEX = "0000"
    }

//远控状态=====================================================================================

    private fun sendRemoteCommand(commands: List<Command>?, isPj: Boolean = false) {
        if (commands.isNullOrEmpty() || !isRemote) return
        val filteredCommands = commands.filter {
            it.command.replace("-", "").length == VALID_COMMAND_LENGTH
        }
        if (filteredCommands.isEmpty()) return
        val map = mutableMapOf(
            "account" to userAccount,
            "code" to remoteCode,
            "command" to if (isPj) {
                RemoteSend(deviceId, "", GsonFactory.getSingletonGson().toJson(filteredCommands))
            } else {
                RemoteSend(deviceId, GsonFactory.getSingletonGson().toJson(filteredCommands), "")
            },
        )

        remoteJob?.cancel()
        remoteJob = null
        ensureRemoteCoroutineScope()
        val response = BLEConnectSendRemoteCommandClosure()

        remoteJob = remoteCoroutineScope.launch(
            Dispatchers.IO,
            block = BLEConnectSendRemoteCommandInlinedStartPostClosure("/appRemote/sendCommand", map, response)
        )
    }

    private var remoteCoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private fun ensureRemoteCoroutineScope() {
        if (!remoteCoroutineScope.isActive) {
            remoteCoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        }
    }

    private fun exitRemote() {
        remoteJob?.cancel()
        remoteJob = null
        ensureRemoteCoroutineScope()
        val map = mutableMapOf(
            "account" to userAccount,
            "code" to remoteCode
        )
        val response = object : Response<Result>() {
            override fun success(remote: Result) {
                releaseRemoteResources()
            }

            override fun fail(msg: String) {
                releaseRemoteResources()
            }
        }
        remoteJob = remoteCoroutineScope.launch(
            Dispatchers.IO,
            block = BLEConnectExitRemoteInlinedStartPostClosure("/appRemote/closeRemote", map, response)
        )
    }

    private fun releaseRemoteResources() {
        remoteJob?.cancel()
        remoteJob = null
        remoteCoroutineScope.cancel()

    }

    // 用 newSubstring 替换 originalString 中 [startIndex, endIndex] 的字符
    private fun replaceSubstring(
        originalString: String, newSubstring: String, startIndex: Int, endIndex: Int
    ): String {
        return originalString.substring(0, startIndex) + newSubstring + originalString.substring(endIndex + 1)
    }

    /**
     * 检查指定地址的设备是否已连接
     * @param address 设备蓝牙地址
     * @return true 如果设备已连接，false 否则
     */
    private fun isDeviceConnected(address: String): Boolean {
        return ble?.connectedDevices?.any { it.bleAddress.equals(address) } ?: false
    }

    /**
     * 验证设备是否已连接且蓝牙已开启，否则提示并返回 false
     */
    private fun validateBleReady(operation: String): Boolean {
        if (!isConnected()) {
            Log.w(TAG, "${operation}失败：请先连接设备")
            Toaster.show("请先连接设备")
            return false
        }
        if (ble?.isBleEnable == false) {
            Log.w(TAG, "${operation}失败：蓝牙未开启")
            Toaster.show("请打开手机蓝牙")
            return false
        }
        return true
    }

}
