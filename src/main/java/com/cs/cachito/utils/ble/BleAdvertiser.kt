/*
 * Drives BLE legacy advertising for a list of commands. Each command string gets a stored device
 * ID and a control ID filled in, has a checksum appended, and is advertised as a service UUID,
 * while a coroutine loop steps through the list and holds each entry for its own time. Every
 * public start method first cancels the running job, then launches a new one in an IO scope that
 * is rebuilt if it was cancelled. Each change of advertised data goes through startNewBroadcast or
 * sendDxFound, which first try to swap data on the AdvertisingSet saved by the start callback and
 * otherwise stop and restart advertising under a mutex. The stop flag, the list index and the
 * saved set are shared between the public methods, the loop coroutine and the Bluetooth callback.
 */
package com.cs.cachito.utils.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertisingSet
import android.bluetooth.le.AdvertisingSetCallback
import android.bluetooth.le.AdvertisingSetParameters
import android.bluetooth.le.BluetoothLeAdvertiser
import android.os.ParcelUuid
import android.text.TextUtils
import android.util.Log
import com.cs.cachito.data.Command
import com.cs.cachito.ext.controlCommandId
import com.cs.cachito.ext.controlDeviceId
import com.cs.cachito.ext.makeCheckSum
import com.cs.cachito.utils.MMKVUtil
import com.hjq.device.compat.DeviceOs
import com.hjq.toast.Toaster
import com.tencent.bugly.crashreport.CrashReport
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.coroutineContext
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
 * BLE广播管理器
 *
 * 负责BLE广播的全生命周期管理，包括广播的启动、停止和数据热更新。
 *
 * @param advertiser 蓝牙广告器，用于执行实际的广播操作
 * @param bluetoothAdapter 蓝牙适配器，用于检查蓝牙状态
 * @param typeStr 蓝牙类型标识，用于日志区分
 */
class BleAdvertiser(
    private val advertiser: BluetoothLeAdvertiser,
    private val bluetoothAdapter: BluetoothAdapter,
    private val typeStr: String,
    /**
     * 是否使用热更新，鸿蒙兼容设备上默认关闭
     */
    private val useHotUpdate: Boolean = !DeviceOs.isHarmonyOsNextAndroidCompatible()
) {
    /**
     * typeStr is used only in this tag, so instances of different types can be told apart in the
     * log output.
     */
    private val TAG = "BLEAdvertise-$typeStr"

    // region 属性和伴生对象
    // --------------------------------------------------
    // 配置常量
    companion object {
        /** 默认命令延迟时间（毫秒） */
        private const val DEFAULT_COMMAND_DELAY = 1000L

        /** 广播切换延迟时间（毫秒） */
        private const val BROADCAST_SWITCH_DELAY_MS = 100L

        /**
         * 有效命令长度（去掉破折号后的字符数）
         */
        private const val VALID_COMMAND_LENGTH = 30
    }

    // 协程管理
    /** 协程作用域，使用IO调度器和SupervisorJob，异常隔离 */
    private var coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** 广播任务Job，用于管理当前广播任务的生命周期 */
    private var broadcastJob: Job? = null

    // 状态管理
    /** 当前广播的AdvertisingSet实例，支持热更新 */
    private val currentAdvertisingSet = AtomicReference<AdvertisingSet?>(null)

    /** 广播互斥锁，防止并发广播操作 */
    private val broadcastMutex = Mutex()

    /** 当前广播数据索引，用于多命令轮播（@Volatile保证线程可见性） */
    @Volatile
    private var currentDataIndex = 0

    /** 循环停止标志，控制所有广播循环的生命周期 */
    private val isLoopStopped = AtomicBoolean(true)
    // endregion

    // region 广播核心方法
    // --------------------------------------------------
    private fun buildAdvertisingSetParameters(): AdvertisingSetParameters {
        // Legacy mode uses the classic advertising packet format, and non-connectable,
        // non-scannable matches the null scan response passed to startAdvertisingSet. Per the
        // platform API, setInterval counts 0.625 ms units, so 160 gives 100 ms, and
        // setTxPowerLevel takes dBm.
        val builder = AdvertisingSetParameters.Builder()

        // 设置为传统广播模式.
        builder.setLegacyMode(true)
        // 设置广播间隔
        builder.setInterval(160)
        // 设置发射功率
        builder.setTxPowerLevel(1)
        // 设置为不可连接
        builder.setConnectable(false)
        // 设置为不可扫描
        builder.setScannable(false)

        return builder.build()
    }

    /**
     * 构建蓝牙广播数据包
     *
     * 广播数据包含服务UUID，不包含设备名称。
     *
     * @param finalCommand 最终的广播命令字符串
     * @return AdvertiseData: 构建好的广播数据对象
     */
    private fun buildAdvertiseData(finalCommand: String): AdvertiseData {
        val builder = AdvertiseData.Builder()
        // finalCommand must be a valid UUID string, because fromString throws
        // IllegalArgumentException otherwise. In startNewBroadcast this runs before the mutex
        // block, so that exception leaves the method and, in the loop, ends the job through the
        // catch in startLoopBroadcastInternal.
        builder.addServiceUuid(ParcelUuid.fromString(finalCommand))
        builder.setIncludeDeviceName(false)

        return builder.build()
    }

    // endregion

    // region 命令处理和数据管理
    // --------------------------------------------------
    /**
     * 构建最终广播命令字符串
     *
     * @param command 原始命令字符串（可能包含占位符）
     * @param deviceId 设备ID
     * @return String: 附加校验和后的命令。
     */
    private fun buildFinalCommand(command: String, deviceId: String): String {
        // Both replace calls swap every occurrence: each "####" becomes the device ID and each
        // "**" becomes controlCommandId.
        var processedCommand = command
        processedCommand = processedCommand.replace("####", deviceId)
        processedCommand = processedCommand.replace("**", controlCommandId)
        val commandWithChecksum = processedCommand
        // The checksum is computed over the dash-free text but appended to the dashed text, so the
        // dashes stay in place for the UUID parse while not counting toward the sum.
        val finalCommand = commandWithChecksum + commandWithChecksum.replace("-", "").makeCheckSum()
        return finalCommand
    }

    /**
     * 执行广播循环的核心逻辑
     *
     * 这是广播系统的核心执行流程，负责：
     * 1. 按索引顺序处理广播数据列表
     * 2. 控制单轮或循环广播模式
     * 3. 管理广播切换和延迟时间
     * 4. 处理广播停止条件
     *
     * 执行逻辑：
     * - 检查停止标志（isLoopStopped）- 被外部停止，内部停止
     * - 检查协程活跃状态（coroutineActive）- 被系统取消
     * - 索引越界时回到列表开头，单轮模式下结束
     * - 获取当前索引的命令并开始广播
     * - 根据命令的time设置延迟，最小延迟为1秒（1000ms）
     * - 移动到下一个数据项
     *
     * @param dataList 广播数据列表
     * @param isLoop 是否循环执行广播
     */
    private suspend fun executeBroadcastLoop(dataList: List<Command>, isLoop: Boolean) {
        // The exits are checked once per pass: the flag covers stopBroadcastJob and the end of a
        // single round, and isActive covers job cancellation. A cancel that lands during delay
        // throws CancellationException instead, which the launch in startLoopBroadcastInternal
        // catches.
        while (!isLoopStopped.get() && coroutineContext.isActive) {
            // Worked example with entries A (time 3000) and B (time 0): A is sent and held 3000
            // ms, then B is held 1000 ms with a warning, and the index reaches 2 and wraps to 0.
            // In loop mode A is sent again, while a single round sets the flag and ends.
            if (currentDataIndex >= dataList.size || currentDataIndex < 0) {
                // 重置索引到起始位置
                currentDataIndex = 0
                if (!isLoop) {
                    Log.d(TAG, "单轮广播已完成")
                    // 标记循环已停止
                    isLoopStopped.set(true)
                    break
                }
            }

            // getOrNull can return null here only for a null element, since the index was just
            // bounds-checked, and such an entry is skipped. If the flag was set meanwhile, the
            // index stays put and the while check ends the loop.
            dataList.getOrNull(currentDataIndex)?.let { data ->
                if (!isLoopStopped.get()) {
                    // The hold below starts only after startNewBroadcast returns, so on the
                    // restart path its two 100 ms switch delays add to each entry's time.
                    startNewBroadcast(data.command)

                    // 延迟最小1000毫秒
                    val delayMs = data.time.toLong().coerceAtLeast(DEFAULT_COMMAND_DELAY)
                    // 添加日志记录延迟设置
                    if (data.time <= 0) {
                        Log.w(TAG, "命令延迟时间为非正数: ${data.time}，使用默认延迟 ${DEFAULT_COMMAND_DELAY}ms")
                    }
                    delay(delayMs)

                    // 移动到下一个命令
                    currentDataIndex++
                }
            } ?: run {
                // 处理data为null的情况
                Log.e(TAG, "命令列表中索引 $currentDataIndex 的数据为空")
                currentDataIndex++
            }
        }
    }

    /**
     * 获取或创建设备唯一标识符
     *
     * 设备ID用于区分不同的钥匙设备。
     * 如果设备ID不存在，会获取一个新的ID并保存。
     *
     * @return String: 设备ID字符串
     */
    private fun getOrCreateDeviceId(): String {
        // A non-empty stored ID is reused. Otherwise controlDeviceId is read once and written to
        // MMKVUtil, so later commands carry the same ID.
        return MMKVUtil.controlDeviceId.takeIf { !TextUtils.isEmpty(it) } ?: controlDeviceId.apply {
            MMKVUtil.controlDeviceId = this
        }
    }

    /**
     * 处理广播启动失败的不同错误码
     *
     * 当广播启动回调返回错误时，根据错误码进行相应的错误处理：
     * - ADVERTISE_FAILED_TOO_MANY_ADVERTISERS：广播器数量过多
     * - ADVERTISE_FAILED_DATA_TOO_LARGE：广播数据过大
     * - ADVERTISE_FAILED_INTERNAL_ERROR：内部错误
     * - ADVERTISE_FAILED_FEATURE_UNSUPPORTED：功能不支持
     *
     * @param errorCode 广播失败的错误码
     */
    private fun handleAdvertiseFailure(errorCode: Int) {
        // Only logs. The start callback has already cleared the saved set, so the next command
        // takes the restart path again.
        when (errorCode) {
            AdvertisingSetCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS -> {
                Log.e(TAG, "广播器数量过多，建议减少并发广播")
            }

            AdvertisingSetCallback.ADVERTISE_FAILED_DATA_TOO_LARGE -> {
                Log.e(TAG, "广播数据过大，建议检查数据长度")
            }

            AdvertisingSetCallback.ADVERTISE_FAILED_INTERNAL_ERROR -> {
                Log.e(TAG, "BLE广播内部错误")
            }

            AdvertisingSetCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED -> {
                Log.e(TAG, "设备不支持BLE广播功能")
            }

            else -> {
                Log.e(TAG, "未知广播错误，错误码: $errorCode")
            }
        }
    }

    /**
     * 广播回调实现，处理广播启动和数据更新的回调
     *
     * 处理三种回调：
     * 1. onAdvertisingSetStarted：广播启动结果
     * 2. onAdvertisingSetStopped：广播停止结果
     * 3. onAdvertisingDataSet：广播数据更新结果
     */
    private val advertiseCallback = object : AdvertisingSetCallback() {
        /**
         * 广播启动回调
         *
         * @param advertisingSet 广播集合实例
         * @param txPower 实际发射功率
         * @param status 广播启动结果状态
         */
        override fun onAdvertisingSetStarted(advertisingSet: AdvertisingSet?, txPower: Int, status: Int) {
            super.onAdvertisingSetStarted(advertisingSet, txPower, status)
            // Saving the set here is what enables hot updates: until a start succeeds,
            // currentAdvertisingSet stays null and every command uses stop-and-restart. The result
            // arrives through this callback, not as a return value of startAdvertisingSet.
            if (status == AdvertisingSetCallback.ADVERTISE_SUCCESS) {
                // 广播启动成功，保存AdvertisingSet实例用于热更新
                currentAdvertisingSet.set(advertisingSet)
                Log.d(TAG, "广播启动成功: TX功率=$txPower")
            } else {
                // 广播启动失败，清除引用
                currentAdvertisingSet.set(null)
                handleAdvertiseFailure(status)
            }
        }

        /**
         * 广播停止回调
         *
         * @param advertisingSet 停止的广播集合实例
         */
        override fun onAdvertisingSetStopped(advertisingSet: AdvertisingSet?) {
            // Clearing the set makes the next command fall back to a full restart.
            super.onAdvertisingSetStopped(advertisingSet)
            // 广播已停止，清除AdvertisingSet引用
            currentAdvertisingSet.set(null)
            Log.d(TAG, "广播已停止")
        }

        /**
         * 广播数据更新回调
         *
         * @param advertisingSet 更新的广播集合实例
         * @param status 数据更新结果状态
         *
         */
        override fun onAdvertisingDataSet(advertisingSet: AdvertisingSet?, status: Int) {
            // setAdvertisingData reports its outcome only here, so the try blocks around it catch
            // only exceptions thrown at call time. A failure reported here is logged but neither
            // clears the set nor resends the data.
            if (status == AdvertisingSetCallback.ADVERTISE_SUCCESS) {
                // 广播数据热更新成功
                Log.d(TAG, "广播数据热更新回调确认成功")
            } else {
                // 广播数据热更新失败，记录警告但不影响功能
                Log.w(TAG, "广播数据热更新回调报告失败: status=$status")
            }
        }
    }

    /**
     * 将十六进制字符串转换为字节数组
     *
     * 支持格式：
     * - "648234160000000000000000000000"
     * - "0x648234160000000000000000000000"（带0x前缀）
     *
     * @param hex 十六进制字符串
     * @return ByteArray: 转换后的字节数组
     */
    private fun hexToByteArray(hex: String): ByteArray {
        // Every "0x" is removed, not only a leading one, then each pair of hex digits becomes one
        // byte. For example, "0x0aff" gives 10 and -1 as signed bytes. A non-hex pair makes toInt
        // throw NumberFormatException, and an odd length leaves a one-digit last chunk.
        return hex.replace("0x", "")
            .chunked(2)
            .map { it.toInt(16).toByte() }
            .toByteArray()
    }

    // endregion

    // region 控制方法（启动、停止、状态管理）
    // --------------------------------------------------
    /**
     * 确保协程作用域处于活跃状态
     *
     * 如果协程作用域被取消，则重新创建。
     * 防止在协程被取消后无法启动新的广播任务。
     */
    private fun ensureCoroutineScope() {
        // isActive reads the scope's Job, which shutdown cancels. Rebuilding the scope here lets
        // any start method run again after shutdown.
        if (!coroutineScope.isActive) {
            coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        }
    }

    /**
     * 安全地停止BLE广播，捕获并处理可能出现的异常
     *
     * 此方法尝试停止当前的BLE广播，并在过程中处理可能出现的异常，
     * 防止因停止广播时发生的错误导致应用崩溃。
     */
    @SuppressLint("MissingPermission")
    private fun safeStopAdvertising() {
        try {
            // stopAdvertisingSet identifies the set by the callback object, so it stops the set
            // this instance started. The reference is cleared at once rather than waiting for
            // onAdvertisingSetStopped.
            advertiser.stopAdvertisingSet(advertiseCallback)
            // 清除AdvertisingSet引用
            currentAdvertisingSet.set(null)
        } catch (e: Exception) {
            Log.e(TAG, "停止广播时发生错误: ${e.message}")
        }
    }

    /**
     * 手动关闭广播系统，全面释放所有资源
     *
     * 负责：
     * 1. 停止广播任务并取消协程作用域
     * 2. 停止当前广播
     *
     * 注意：此方法只能手动调用，不会在析构函数中自动执行
     */
    fun shutdown() {
        // The loop is flagged and its job cancelled before the scope and the radio are stopped, so
        // the loop stops asking for new advertisements first.
        try {
            // 取消当前广播任务
            stopBroadcastJob()

            // 取消协程作用域中的所有协程
            coroutineScope.cancel()
            Log.d(TAG, "协程作用域已取消")

            // 停止当前广播
            safeStopAdvertising()

            Log.d(TAG, "广播系统已完全关闭")
        } catch (e: Exception) {
            Log.e(TAG, "关闭广播系统时发生错误: ${e.message}")
        }
    }

    /**
     * 停止所有正在进行的广播任务
     *
     * 此方法会取消当前的广播任务并可选择性地发送停止命令。
     *
     * 执行顺序：
     * 1. 设置循环停止标志为true
     * 2. 取消当前广播任务
     * 3. 如果传入停止命令，在协程中执行startNewBroadcast发送停止命令
     *
     * @param stopCommand 停止广播的命令字符串，如果为null或空则不发送
     */
    fun stopBroadcastJob(stopCommand: String? = null) {
        // 设置循环停止标志，控制广播循环退出
        Log.d(TAG, "停止广播作业")
        // Setting the flag before cancelling lets the loop exit at its next check even before it
        // sees the cancel. Cancellation is cooperative: an old job holding broadcastMutex releases
        // it when its next delay throws, and any new job waits for the lock until then.
        isLoopStopped.set(true)
        broadcastJob?.cancel() //中断
        broadcastJob = null
        // 如果有停止命令，在协程中发送
        stopCommand?.takeIf { it.isNotEmpty() }?.let {
            Log.d(TAG, "发送停止指令: $it")
            ensureCoroutineScope()
            // The stop command is stored as broadcastJob so a later stopBroadcastJob can cancel it
            // as well. It is sent once, and isLoopStopped stays true.
            broadcastJob = coroutineScope.launch {
                startNewBroadcast(it)
            }
        }
    }

    /**
     * 启动单轮广播，只广播一次然后停止
     *
     * 注意事项：
     * - 如果蓝牙未启用，直接返回不执行广播
     * - 创建命令列表副本，确保广播过程中命令列表不被修改
     * - 初始化索引位置和循环停止标志
     * - 确保协程作用域处于活跃状态
     * - 在协程中执行单轮广播循环
     *
     * @param dataList 要广播的命令数据列表
     */
    fun startSingleRoundBroadcast(dataList: List<Command>) {
        startLoopBroadcastInternal(dataList, false)
    }

    /**
     * 内部辅助方法，处理广播循环的启动逻辑
     *
     * @param dataList 要广播的命令数据列表
     * @param isLoop 是否循环执行广播
     */
    private fun startLoopBroadcastInternal(dataList: List<Command>?, isLoop: Boolean) {
        // Stopping first means an empty list or disabled Bluetooth still ends any running
        // broadcast job, even though no new one starts.
        stopBroadcastJob()
        if (dataList.isNullOrEmpty()) {
            Log.w(TAG, "广播命令列表为空，取消启动")
            return
        }

        // 增强蓝牙状态检查
        if (!bluetoothAdapter.isEnabled) {
            Log.w(TAG, "蓝牙未启用，无法开始广播")
            Toaster.show("请打开手机蓝牙")
            return
        }

        // The copy keeps later changes to the caller's list out of the running loop. The index and
        // flag are reset before launch so executeBroadcastLoop starts at entry 0 and does not exit
        // at once.
        val data = dataList.toList() // 创建副本，避免并发问题
        currentDataIndex = 0
        isLoopStopped.set(false)

        ensureCoroutineScope()
        Log.d(TAG, "开始${if (isLoop) "循环" else "单轮"}广播，命令数量: ${data.size}")

        // The loop catches its own cancellation and other exceptions, so a failure ends only this
        // job, and the SupervisorJob keeps the scope usable for the next start.
        broadcastJob = coroutineScope.launch {
            try {
                executeBroadcastLoop(data, isLoop)
            } catch (e: kotlinx.coroutines.CancellationException) {
                // 区分协程取消和其他异常
                Log.d(TAG, "广播循环被取消")
            } catch (e: Exception) {
                Log.e(TAG, "广播循环异常退出: ${e.message}", e)
            }
        }
    }

    /**
     * 启动循环广播，按指定间隔循环执行命令列表中的所有命令
     *
     * 注意事项：
     * - 如果蓝牙未启用，直接返回不执行广播
     * - 创建命令列表副本，确保广播过程中命令列表不被修改
     * - 初始化索引位置和循环停止标志
     * - 确保协程作用域处于活跃状态
     * - 在协程中执行循环广播
     *
     * @param dataList 要广播的命令数据列表
     */
    fun startLoopBroadcast(dataList: List<Command>?) {
        startLoopBroadcastInternal(dataList, true)
    }

    /**
     * 启动单条命令广播
     *
     * @param command 要广播的命令字符串
     */
    fun startSingleBroadcast(command: String) {
        // Unlike the list methods, this does not check Bluetooth or clear isLoopStopped. The
        // command goes to startNewBroadcast once.
        stopBroadcastJob()
        ensureCoroutineScope()
        broadcastJob = coroutineScope.launch {
            startNewBroadcast(command)
        }
    }

    /**
     * 获取当前循环停止状态
     *
     * @return 如果循环已停止返回true，否则返回false
     */
    fun isLoopStopped(): Boolean {
        // Returns true before the first start, after a single round ends and after any
        // stopBroadcastJob call.
        return isLoopStopped.get()
    }

    /**
     * 停止当前正在进行的广播
     *
     * 注意：使用安全方式停止广播，捕获可能的异常
     */
    @SuppressLint("MissingPermission")
    fun stopCurrentBroadcast() {
        // Differs from safeStopAdvertising only by this Bluetooth check and its success log. The
        // job and the loop flag are left untouched, so a running loop restarts advertising with
        // its next command.
        if (!bluetoothAdapter.isEnabled) {
            Log.d(TAG, "停止广播失败：蓝牙未启用")
            return
        }

        try {
            advertiser.stopAdvertisingSet(advertiseCallback)
            // 清除AdvertisingSet引用
            currentAdvertisingSet.set(null)
            Log.d(TAG, "蓝牙广播已停止")
        } catch (e: Exception) {
            Log.e(TAG, "停止广播时发生错误: ${e.message}")
        }
    }
    // endregion

    // region 启动特定类型的广播
    /**
     * 启动锁具发现模式广播
     *
     * 用于发现广播，发送特定的广播数据进行设备发现。
     * 包含厂商数据（通用指示），不包含服务UUID。
     *
     * 广播策略：
     * 1. 优先尝试热更新：如果当前有广播实例且支持热更新，直接更新数据
     * 2. 热更新失败或不支持：停止-重启模式
     */
    @SuppressLint("MissingPermission")
    fun sendDxFound() {
        stopBroadcastJob()
        ensureCoroutineScope()
        broadcastJob = coroutineScope.launch {
            // 构建发现广播数据
            val dataBuilder = AdvertiseData.Builder().apply {
                // This payload carries manufacturer data and the TX power level instead of a
                // service UUID. It does not go through buildFinalCommand, so it has no device ID
                // or checksum.
                setIncludeDeviceName(false)
                // 启用发射功率显示
                setIncludeTxPowerLevel(true)

                // 解析十六进制字符串为字节数组
                val manufacturerData = hexToByteArray("0x648234160000000000000000000000")
                val commandCode = 0x0504
                // commandCode goes in as the manufacturer ID argument of addManufacturerData.
                addManufacturerData(commandCode, manufacturerData)
            }
            val advertiseData = dataBuilder.build()

            // 优先尝试热更新
            if (useHotUpdate) {
                // The hot update replaces the data of whatever set is running, including one
                // started by startNewBroadcast, and returns without taking the mutex.
                currentAdvertisingSet.get()?.let { set ->
                    try {
                        // 尝试通过AdvertisingSet直接更新广播数据
                        set.setAdvertisingData(advertiseData)
                        Log.d(TAG, "大秀发现广播数据热更新成功")
                        return@launch
                    } catch (e: Exception) {
                        // 热更新失败，记录警告并回退到重启模式
                        Log.w(TAG, "大秀发现广播热更新失败: ${e.message}")
                    }
                }
            }

            // 回退到停止-重启模式
            broadcastMutex.withLock {
                // This is the same stop, wait, start, wait sequence as startNewBroadcast, held
                // under broadcastMutex so the two cannot interleave their stop and start calls.
                try {
                    Log.d(TAG, "准备启动大秀发现广播（重启模式）")
                    safeStopAdvertising()
                    delay(BROADCAST_SWITCH_DELAY_MS)

                    val params = buildAdvertisingSetParameters()

                    // Per the platform API, a duration of 0 and maxExtendedAdvertisingEvents of 0
                    // mean no time or event limit, so advertising runs until it is stopped.
                    advertiser.startAdvertisingSet(
                        params,
                        advertiseData,
                        null, // 无扫描响应数据
                        null, // 无PeriodicAdvertisingParameters
                        null, // 无PeriodicAdvertisingData
                        0,
                        0, // 默认持续时间
                        advertiseCallback
                    )
                    // Cancellation during these delays is caught and dropped just below, so this
                    // coroutine ends quietly once withLock has released the mutex.
                    delay(100)
                } catch (e: kotlinx.coroutines.CancellationException) {
                    // 协程被取消，这是预期的行为，不需要记录错误
                } catch (e: Exception) {
                    Log.e(TAG, "大秀发现广播启动失败: ${e.message}", e)
                }
            }
        }
    }
    // endregion

    // region 发送信息
    /**
     * 启动一条命令的广播
     *
     * 执行逻辑：
     * 1. 校验命令长度，构建含设备ID和校验和的最终命令
     * 2. 优先尝试热更新：如果当前有广播实例且支持热更新，直接更新数据
     * 3. 热更新失败或不支持：停止-重启模式，使用互斥锁防止并发广播冲突
     * 4. 广播启动后有100ms稳定时间
     *
     * @param command 原始命令字符串
     */
    @SuppressLint("MissingPermission")
    suspend fun startNewBroadcast(command: String) {
        // The length check runs on the raw command before placeholders are filled, so "####" and
        // "**" count as four and two characters. Any command of 30 characters once dashes are
        // removed passes, wherever its dashes sit.
        val plainCommand = command.replace("-", "")
        if (command.isEmpty() || plainCommand.length != VALID_COMMAND_LENGTH) {
            Log.w(TAG, "无效的命令格式: ${plainCommand.length}字符，需要30字符")
            return
        }

        // On the first valid command, this may create and store a new device ID.
        val finalCommand = buildFinalCommand(command, getOrCreateDeviceId())
        Log.d(TAG, "最终命令(含校验和): $finalCommand")
        val advertiseData = buildAdvertiseData(finalCommand)

        // The first command after a start or after any stop finds no saved set, so it takes the
        // restart path below. Later commands swap data in place when hot update is enabled.
        if (useHotUpdate) {
            currentAdvertisingSet.get()?.let { set ->
                try {
                    // 尝试通过AdvertisingSet直接更新广播数据
                    set.setAdvertisingData(advertiseData)
                    Log.d(TAG, "通过热更新切换广播数据")
                    // Returning here skips the mutex. Success means only that the call did not
                    // throw; the real result arrives in onAdvertisingDataSet.
                    return
                } catch (e: Exception) {
                    // 热更新失败，记录警告并回退到重启模式
                    Log.w(TAG, "热更新失败，回退到停止-重启模式: ${e.message}")
                }
            }
        }

        // The mutex serialises stop-and-restart between the loop, stop commands and sendDxFound.
        // The first delay separates the stop from the start, and the second keeps the lock for
        // another 100 ms after the start request.
        broadcastMutex.withLock {
            try {
                safeStopAdvertising()
                delay(BROADCAST_SWITCH_DELAY_MS)

                val params = buildAdvertisingSetParameters()
                advertiser.startAdvertisingSet(
                    params,
                    advertiseData,
                    null,
                    null,
                    null,
                    0,
                    0,
                    advertiseCallback
                )
                delay(BROADCAST_SWITCH_DELAY_MS)
            } catch (e: CancellationException) {
                // 协程取消继续向上传递
                throw e
            } catch (e: Exception) {
                // Cancellation was rethrown above so withLock releases the lock and the cancel
                // reaches the loop. Other failures are logged and reported to CrashReport, and the
                // loop moves on to its next entry.
                Log.e(TAG, "启动广播失败: ${e.message}", e)
                CrashReport.postCatchedException(Exception("启动广播失败: ${e.message}"))
            }
        }
    }
    // endregion
}
