/*
 * Cycles a list of commands as BLE advertisements, one after another. startBroadcast launches a
 * loop on an IO coroutine, and each pass holds the mutex while calling stopAndStart. stopAndStart
 * stops any running advertisement, waits 100 ms and calls startNewBroadcast, which fills in the
 * ids, appends a checksum and advertises the result as a service UUID. isAdvertising is set true
 * only by the callback and reset by every stop path. isStopped and broadcastJob are switched by
 * startBroadcast and stopBroadcastJob, and shutdown tears down the job, the scope and the
 * advertisement in that order.
 */
package com.cs.cachito.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.os.ParcelUuid
import android.util.Log
import com.cs.cachito.App
import com.cs.cachito.data.Command
import com.cs.cachito.ext.getControlCommandId
import com.cs.cachito.ext.getControlDeviceId
import com.cs.cachito.ext.makeCheckSum
import com.hjq.toast.Toaster
import com.orhanobut.logger.Logger
import dev.utils.app.share.SPUtils
import kotlinx.coroutines.CancellationException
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

class BLEAdvertise(
    private val advertiser: BluetoothLeAdvertiser,
    private val bluetoothAdapter: BluetoothAdapter,
    private val typeStr: String
) {
    /**
     * Each instance's log tag carries its typeStr, so logs from several instances can be told
     * apart.
     */
    private val TAG = "BLEAdvertise-${typeStr}"
    private val mutex = Mutex() // 用于异步互斥锁，防止广播冲突
    /**
     * Stays false between startAdvertising and onStartSuccess, so stopAndStart only stops an
     * advertisement the callback has confirmed.
     */
    private var isAdvertising = false // 跟踪当前是否在广播

    // 广播回调，处理广播启动成功或失败的事件
    private val advertiseCallback = object : AdvertiseCallback() {
        // 广播启动失败时调用，输入参数为错误码
        override fun onStartFailure(errorCode: Int) {
            super.onStartFailure(errorCode)
            // The failure handler runs before the flag is cleared; for ALREADY_STARTED it also
            // stops the advertisement tied to this callback.
            handleAdvertiseFailure(errorCode)
            isAdvertising = false
        }

        // 广播启动成功时调用，输入参数为设置信息，可为null
        override fun onStartSuccess(settingsInEffect: AdvertiseSettings?) {
            super.onStartSuccess(settingsInEffect)
            settingsInEffect?.let {
                Log.d(TAG, "广播启动成功: 功率级别=${it.txPowerLevel}, 模式=${it.mode}, 超时=${it.timeout}ms")
            } ?: Log.e(TAG, "广播启动成功，但设置信息为空")
            // This is the only place the flag becomes true.
            isAdvertising = true
        }
    }

    // 标志变量，表示是否已经停止广播，默认为 true
    private var isStopped = true

    // 索引变量，初始值为0，用于标记当前数据的位置
    private var currentDataIndex = 0

    // 广播任务对象，可以为空
    private var broadcastJob: Job? = null

    // 协程作用域对象，用于持有在 IO 线程执行的协程
    private var coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * 确保协程作用域处于活跃状态，如果已取消则重新创建
     */
    private fun ensureCoroutineScope() {
        // The scope counts as inactive once its job is cancelled, as happens after shutdown.
        if (!coroutineScope.isActive) {
            coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        }
    }

    // 错误处理方法
    @SuppressLint("MissingPermission")
    private fun handleAdvertiseFailure(errorCode: Int) {
        when (errorCode) {
            AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED -> {
                try {
                    advertiser.stopAdvertising(advertiseCallback)
                    isAdvertising = false
                } catch (e: Exception) {
                    Log.e(TAG, "停止广播时发生错误: ${e.message}")
                }
                Logger.e("广播已经启动")
            }

            AdvertiseCallback.ADVERTISE_FAILED_DATA_TOO_LARGE -> Logger.e("广播数据过大，建议检查数据长度")
            AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS -> Logger.e("广播器数量过多，建议减少并发广播")
            AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR -> Logger.e("内部错误")
            AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED -> Logger.e("设备不支持BLE广播功能")
            else -> Logger.e("其他广播错误，可考虑重试")
        }
    }

    // 启动新的广播
    @SuppressLint("MissingPermission")
    private fun startNewBroadcast(command: String) {
        try {
            Log.d(TAG, "准备启动新广播，命令: $command")

            val validCommand = command.replace("-", "")
            // The length is counted before "####" and "**" are replaced, so it checks the template
            // rather than the final command.
            if (command.isEmpty() || validCommand.length != 30) {
                Log.w(TAG, "无效的命令格式: ${validCommand.length}字符，需要30字符")
                return
            }

            // The device id is generated once when the stored value is missing or empty, saved
            // under "deviceId", and reused afterwards.
            val savedDeviceId = SPUtils.getPreference(App.appContext).getString("deviceId", "")
            val deviceId = if (savedDeviceId.isNullOrEmpty()) null else savedDeviceId

            val finalDeviceId = deviceId ?: run {
                val newId = getControlDeviceId()
                SPUtils.getPreference(App.appContext).put("deviceId", newId)
                newId
            }

            val processedCmd = command
                .replace("####", finalDeviceId)
                .replace("**", getControlCommandId())
            Log.d(TAG, "处理后的命令: $processedCmd")

            // The checksum is computed over the dash-free string but appended to the string that
            // still has its dashes.
            val checkSum = processedCmd.replace("-", "").makeCheckSum()
            val finalCommand = processedCmd + checkSum
            Log.d(TAG, "最终命令(含校验和): $finalCommand")

            // The whole command travels as a 128-bit service UUID. If the string is not a valid
            // UUID, fromString throws and the catch below logs it.
            val advertiseData = AdvertiseData.Builder()
                .addServiceUuid(ParcelUuid.fromString(finalCommand))
                .setIncludeDeviceName(false)
                .setIncludeTxPowerLevel(true)
                .build()

            val advertiseSettings = AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_BALANCED)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .setConnectable(false)
                .build()

            // The outcome arrives asynchronously through advertiseCallback, not from this call.
            advertiser.startAdvertising(advertiseSettings, advertiseData, advertiseCallback)

        } catch (e: Exception) {
            Log.e(TAG, "启动广播失败: ${e.message}")
            // Any exception here, such as an invalid UUID, leaves the flag false.
            isAdvertising = false
        }
    }

    // 停止当前广播并启动新广播
    @SuppressLint("MissingPermission")
    private suspend fun stopAndStart(command: String) {
        Log.d(TAG, "停止当前广播..." + isAdvertising)
        if (isAdvertising) {
            try {
                advertiser.stopAdvertising(advertiseCallback)
                isAdvertising = false
            } catch (e: Exception) {
                Log.e(TAG, "停止广播时发生错误: ${e.message}")
            }
        }
        // A 100 ms gap separates the stop from the next start.
        delay(100)
        Log.d(TAG, "启动新广播...")
        startNewBroadcast(command)
    }

    @SuppressLint("MissingPermission")
    private fun stopCurrentBroadcast() {
        // With Bluetooth off, this returns without touching the advertiser and leaves
        // isAdvertising unchanged.
        if (!bluetoothAdapter.isEnabled) {
            Toaster.show("请打开手机蓝牙")
            Log.d(TAG, "停止广播失败：蓝牙未启用")
            return
        }
        if (isAdvertising) {
            try {
                Log.d(TAG, "正在停止蓝牙广播...")
                advertiser.stopAdvertising(advertiseCallback)
                isAdvertising = false
                Log.d(TAG, "蓝牙广播已停止")
            } catch (e: Exception) {
                Log.e(TAG, "停止广播时发生错误: ${e.message}")
                // The flag is cleared even when the stop throws, so later calls do not retry.
                isAdvertising = false
            }
        } else {
            Log.d(TAG, "当前没有活动的广播，无需停止")
        }
    }

    fun shutdown() {
        try {
            // The loop is cancelled and isStopped set before the scope is cancelled, and only then
            // is advertising stopped. A later startBroadcast recreates the scope through
            // ensureCoroutineScope.
            stopBroadcastJob()
            coroutineScope.cancel()
            Log.d(TAG, "协程作用域已取消")
            stopCurrentBroadcast()
            Log.d(TAG, "广播系统已完全关闭")
        } catch (e: Exception) {
            Log.e(TAG, "关闭广播系统时发生错误: ${e.message}")
        }
    }

    fun startBroadcast(dataList: List<Command>) {
        // Cancels any previous loop without waiting for it. The mutex keeps an ending loop and a
        // new loop from running stopAndStart at the same time.
        stopBroadcastJob()
        if (dataList.isEmpty()) {
            Log.w(TAG, "广播命令列表为空，取消启动")
            return
        }
        // toList copies the list, so later changes to the caller's list do not reach the loop.
        val validDataList = dataList.toList()
        if (!bluetoothAdapter.isEnabled) {
            Log.w(TAG, "蓝牙未启用，无法开始广播")
            Toaster.show("请打开手机蓝牙")
            return
        }
        currentDataIndex = 0
        isStopped = false
        Log.d(TAG, "开始广播任务，命令数量: ${validDataList.size}")
        ensureCoroutineScope()
        broadcastJob = coroutineScope.launch {
            while (!isStopped) {
                if (!isActive) break
                try {
                    // The index wraps, so the list repeats until stopped. For example, with 3
                    // commands it runs 0, 1, 2, then 3 becomes 0.
                    if (currentDataIndex >= validDataList.size || currentDataIndex < 0) {
                        currentDataIndex = 0
                    }
                    val command = validDataList.getOrNull(currentDataIndex)
                    if (command == null) {
                        Log.e(TAG, "命令列表中索引 $currentDataIndex 的数据为空")
                        currentDataIndex++
                        continue
                    }
                    if (isStopped) break
                    mutex.withLock {
                        try {
                            stopAndStart(command.command)
                            // time is used as milliseconds. With time 500, each command is
                            // stopped, given a 100 ms gap and then held for 500 ms; non-positive
                            // values wait 1000 ms.
                            val delayTime = command.time
                            if (delayTime > 0) {
                                delay(delayTime.toLong())
                            } else {
                                Log.w(TAG, "命令延迟时间为非正数: $delayTime，使用默认延迟 100ms")
                                delay(1000)
                            }
                        } catch (e: CancellationException) {
                            // 取消不中断循环，由循环条件决定是否退出
                        } catch (e: Exception) {
                            Log.e(TAG, "广播过程中发生错误: ${e.message}")
                        }
                    }
                    // A cancellation swallowed inside the lock leaves isActive false, so the loop
                    // exits here without advancing the index.
                    if (!isActive) break
                    currentDataIndex++
                } catch (e: CancellationException) {
                    // 取消不中断循环，由循环条件决定是否退出
                } catch (e: Exception) {
                    Log.e(TAG, "广播过程中发生错误: ${e.message}", e)
                    // After an unexpected error, it pauses 100 ms and retries the same index,
                    // since the index was not advanced.
                    delay(100)
                }
            }
            Log.d(TAG, "广播循环已结束")
        }
    }

    // 停止广播任务
    fun stopBroadcastJob() {
        Log.d(TAG, "停止广播作业")
        broadcastJob?.let {
            // cancel only requests cancellation; the loop stops at its next suspension or isActive
            // check.
            it.cancel()
            Log.d(TAG, "广播作业已取消")
        } ?: kotlin.run {
            Log.d(TAG, "没有活动的广播作业")
        }
        // Set even when no job exists, so any loop still running sees the stop.
        isStopped = true
        broadcastJob = null
    }
}
