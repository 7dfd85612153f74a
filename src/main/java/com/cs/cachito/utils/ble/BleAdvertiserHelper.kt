/*
 * Routes command strings either to local BLE advertisers or, in remote mode, to coroutine jobs
 * that post them to "/appRemote/sendCommand". `initialize` sets `isRemote`, and every public
 * method branches on that flag. In local mode the adapter and the advertisers are created lazily
 * and kept until `releaseAllAdvertisers` clears them. Most broadcast calls first silence
 * `allStopBleAdvertiser` so that its all-stop broadcast does not run alongside new commands.
 * Remote posts are tracked in `remoteJobs` on `remoteCoroutineScope`, and `releaseRemoteResources`
 * cancels them.
 */
package com.cs.cachito.utils.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import com.cs.cachito.data.BleDeviceOptions
import com.cs.cachito.data.Command
import com.cs.cachito.data.RemoteSend
import com.cs.cachito.ext.userAccount
import com.hjq.gson.factory.GsonFactory
import com.hjq.toast.Toaster
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@SuppressLint("MissingPermission", "StaticFieldLeak")
object BleAdvertiserHelper {
    private const val TAG = "BLEAdvertiseHelper"
    /**
     * Length is counted after removing hyphens, so "12-34" counts as 4. A 32-character command
     * that contains two hyphens passes this check.
     */
    private const val VALID_COMMAND_LENGTH = 30 // 指令有效长度
    private const val SHUTDOWN_DELAY_MS = 600L  // 关闭设备延迟时间
    private const val ALL_STOP_DELAY_MS = 150L  // 发送全停指令延迟时间

    private var sxBleAdvertiser: BleAdvertiser? = null // 私信控制广播
    private var pjBleAdvertiser: BleAdvertiser? = null // 普建控制广播
    private var wdBleAdvertiser: BleAdvertiser? = null // 微动控制广播
    internal var allStopBleAdvertiser: BleAdvertiser? = null // 停止广播
    private var mBluetoothAdapter: BluetoothAdapter? = null // 蓝牙适配器
    private var allStopJob: Job? = null // 发送全部停指令的协程任务
    internal var shutdownJob: Job? = null // 关闭设备的协程任务

    private var deviceId: Int = 0 // 设备ID
    // 远程配置
    @Volatile
    private var isRemote = false // 是否是远程控制状态
    private var remoteCode = "" // 远程CODE码
    /**
     * Holds in-flight remote jobs. Finished ones are pruned on each send, and all of them are
     * cancelled by `exitRemote` and `releaseRemoteResources`.
     */
    private val remoteJobs = mutableListOf<Job>()
    /**
     * The `SupervisorJob` keeps one failed request from cancelling its siblings. The field is a
     * `var` so a cancelled scope can be replaced.
     */
    private var remoteCoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * The adapter is looked up only once and then cached. The enabled check and its toast still
     * run on every call.
     */
    private fun initBluetoothAdapter(context: Context) {
        if (mBluetoothAdapter == null) {
            val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
            mBluetoothAdapter = bluetoothManager?.adapter
        }
        if (mBluetoothAdapter == null || !mBluetoothAdapter!!.isEnabled) {
            Toaster.show("请打开手机蓝牙")
        }
    }

    /**
     * Each advertiser is created only if it is null, so calling `initialize` again reuses the
     * existing ones. All of them share one `bluetoothLeAdvertiser`. The wd advertiser is created
     * only when `deviceId` is 14. If the adapter is missing or disabled, nothing is created.
     */
    private fun createAdvertisers(deviceId: Int) {
        mBluetoothAdapter?.takeIf { it.isEnabled }?.let { adapter ->
            adapter.bluetoothLeAdvertiser?.also { bluetoothAdvertiser ->
                if (sxBleAdvertiser == null) {
                    sxBleAdvertiser = BleAdvertiser(bluetoothAdvertiser, adapter, "sx")
                }
                if (pjBleAdvertiser == null) {
                    pjBleAdvertiser = BleAdvertiser(bluetoothAdvertiser, adapter, "pj")
                }
                if (deviceId == 14 && wdBleAdvertiser == null) { // 微动设备
                    wdBleAdvertiser = BleAdvertiser(bluetoothAdvertiser, adapter, "wd")
                }
                if (allStopBleAdvertiser == null) {
                    allStopBleAdvertiser = BleAdvertiser(bluetoothAdvertiser, adapter, "allStop")
                }
            } ?: Toaster.show("设备不支持BLE广播功能")
        }
    }

    /**
     * After `releaseRemoteResources` cancels the scope, `isActive` is false and a fresh scope is
     * built here, so later remote sends still launch.
     */
    private fun ensureRemoteCoroutineScope() {
        if (!remoteCoroutineScope.isActive) {
            remoteCoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        }
    }

    /**
     * Stops any pending all-stop job first and then the advertisement itself.
     */
    private fun stopAllStopAdvertiser() {
        allStopBleAdvertiser?.stopBroadcastJob(null)
        allStopBleAdvertiser?.stopCurrentBroadcast()
    }

    /**
     * 初始化方法
     * @param context 上下文
     * @param options 配置参数
     */
    fun initialize(context: Context, options: BleDeviceOptions = BleDeviceOptions()) {
        // 远程配置
        isRemote = options.isRemote
        remoteCode = options.remoteCode

        // 蓝牙广播
        deviceId = options.deviceId
        // Remote mode skips Bluetooth setup entirely. The advertisers then stay null unless an
        // earlier local `initialize` created them.
        if (!isRemote) {
            try {
                initBluetoothAdapter(context)
                createAdvertisers(options.deviceId)
            } catch (error: Exception) {
                Toaster.show("蓝牙初始化失败")
                CrashReport.postCatchedException(Exception("设备$deviceId 蓝牙初始化失败: ${error.message}"))
            }
        }
    }

    /* ============== 公共方法 ============== */
    /**
     * 发送单个指令
     * @param command 指令
     * @param isPj 是否是普建指令 false:私信指令 true:普建指令
     * @param stopOther 是否停止另一个指令的广播
     */
    fun startBroadcast(command: String, isPj: Boolean = false, stopOther: Boolean = false) {
        if (isRemote) {
            // The command is wrapped with a duration of 1000. It then passes through the length
            // filter, so a command that is not 30 characters after hyphen removal is dropped
            // without notice.
            sendRemoteCommand(commands = listOf(Command(command, 1000)), isPj = isPj)
        } else {
            stopAllStopAdvertiser()
            val advertiser = getBleAdvertiser(isPj)
            if (stopOther) {
                // With `isPj` true this stops the sx advertiser; with `isPj` false it stops pj.
                getBleAdvertiser(!isPj)?.stopBroadcastJob(null)
                getBleAdvertiser(!isPj)?.stopCurrentBroadcast()
            }
            advertiser?.startSingleBroadcast(command)
        }
    }

    /**
     * 发送单个指令
     * @param item 指令
     * @param isPj 是否是普建指令 false:私信指令 true:普建指令
     * @param stopOther 是否停止另一个指令的广播
     */
    fun startBroadcast(item: Command, isPj: Boolean = false, stopOther: Boolean = false) {
        if (isRemote) {
            sendRemoteCommand(commands = listOf(item), isPj = isPj)
        } else {
            stopAllStopAdvertiser()
            val advertiser = getBleAdvertiser(isPj)
            if (stopOther) {
                getBleAdvertiser(!isPj)?.stopBroadcastJob(null)
                getBleAdvertiser(!isPj)?.stopCurrentBroadcast()
            }
            advertiser?.startSingleBroadcast(item.command)
        }
    }

    /**
     * 连续循环广播
     * @param commands 指令集合
     * @param isPj 是否是普建指令 false:私信指令 true:普建指令
     */
    fun startLoopBroadcast(commands: List<Command>?, isPj: Boolean = false) {
        if (isRemote) {
            sendRemoteCommand(commands = commands, isPj = isPj)
        } else {
            stopAllStopAdvertiser()
            val advertiser = getBleAdvertiser(isPj)
            // A null list is handed to the advertiser unchanged, and a missing advertiser makes
            // the call a no-op.
            advertiser?.startLoopBroadcast(commands)
        }
    }

    fun startLoopBroadcast(commands: List<String>, defaultTime: Int = 1000, isPj: Boolean = false) {
        // For example, ["A","B"] with the default `defaultTime` becomes [Command("A",1000),
        // Command("B",1000)].
        val list = commands.map { Command(it, defaultTime) }
        startLoopBroadcast(commands = list, isPj = isPj)
    }

    /**
     * 连续广播完当前列表指令之后就不会继续广播，除非重新发送新指令列表
     * @param commands 指令集合
     * @param isPj 是否是普建指令 false:私信指令 true:普建指令
     */
    fun startSingleRoundBroadcast(commands: List<Command>, isPj: Boolean = false) {
        // An empty list is ignored in both modes.
        if (commands.isNotEmpty()) {
            if (isRemote) {
                sendRemoteCommand(commands = commands, isPj = isPj)
            } else {
                stopAllStopAdvertiser()
                val advertiser = getBleAdvertiser(isPj)
                advertiser?.startSingleRoundBroadcast(commands)
            }
        }
    }

    fun startSingleRoundBroadcast(commands: List<String>, defaultTime: Int = 1000, isPj: Boolean = false) {
        val list = commands.map { Command(it, defaultTime) }
        startSingleRoundBroadcast(commands = list, isPj = isPj)
    }

    /**
     * 停止循环广播
     * @param isPj 是否是普建指令 false:私信指令 true:普建指令
     * @param stopCommand 停止指令
     */
    fun stopLoopBroadcast(isPj: Boolean = false, stopCommand: String? = null) {
        if (isRemote) {
            // In remote mode nothing is sent without a non-empty stop command. In local mode a
            // null `stopCommand` is still passed to `stopBroadcastJob`.
            if (!stopCommand.isNullOrEmpty()) {
                sendRemoteCommand(commands = listOf(Command(stopCommand, 1000)), isPj = isPj)
            }
        } else {
            val advertiser = getBleAdvertiser(isPj)
            advertiser?.stopBroadcastJob(stopCommand)
        }
    }

    /**
     * 停止全部的循环广播，并发送全停指令
     * @param allStopCommand 全停指令
     */
    fun stopAllControl(allStopCommand: String? = null) {
        if (isRemote) {
            if (!allStopCommand.isNullOrEmpty()) {
                // The remote all-stop always travels as an sx command (`isPj` false).
                sendRemoteCommand(commands = listOf(Command(allStopCommand, 1000)), isPj = false)
            }
        } else {
            // The sx, pj and wd broadcasts are all stopped before the all-stop job is queued.
            sxBleAdvertiser?.stopBroadcastJob(null)
            sxBleAdvertiser?.stopCurrentBroadcast()
            pjBleAdvertiser?.stopBroadcastJob(null)
            pjBleAdvertiser?.stopCurrentBroadcast()
            wdBleAdvertiser?.stopBroadcastJob(null)
            wdBleAdvertiser?.stopCurrentBroadcast()

            // 取消已存在的任务
            allStopJob?.cancel()
            // 发送全部停指令
            if (!allStopCommand.isNullOrEmpty()) {
                allStopJob = CoroutineScope(Dispatchers.IO).launch(
                    block = BleAdvertiserHelperStopAllControlClosure(allStopCommand)
                )
            }
        }
    }

    /**
     * 清空锁的当前广播
     */
    fun stopDxFound() {
        // This acts only on the sx advertiser.
        getBleAdvertiser()?.stopCurrentBroadcast()
    }

    fun sendWdBroadcast(command: String) {
        if (isRemote) {
            sendRemoteCommand(commands = listOf(Command(command, 1000)), isPj = false)
        } else {
            stopAllStopAdvertiser()
            // This does nothing locally unless the wd advertiser was created, which requires
            // `deviceId` 14.
            wdBleAdvertiser?.startSingleBroadcast(command)
        }
    }

    fun sendDxFound() {
        // There is no remote branch here, so this acts on the sx advertiser whatever `isRemote`
        // is.
        stopAllStopAdvertiser()
        getBleAdvertiser()?.sendDxFound()
    }

    fun isBluetoothEnabled(): Boolean {
        // Returns false while no adapter has been obtained, as in remote mode.
        return mBluetoothAdapter?.isEnabled == true
    }

    fun isBroadcasting(isPj: Boolean = false): Boolean {
        // Reports only that the advertiser exists, not that it is currently advertising.
        return !isRemote && getBleAdvertiser(isPj) != null
    }

    /**
     * 完全释放并重置所有BLE广播器实例
     */
    fun shutdown() {
        if (isRemote) {
            // In remote mode, shutdown means sending the close request instead of releasing local
            // advertisers.
            exitRemote()
        } else {
            shutdownJob?.cancel()
            shutdownJob = null
            // Any earlier shutdown job is cancelled so that only one runs. The new one is launched
            // on the Main dispatcher.
            shutdownJob = CoroutineScope(Dispatchers.Main).launch(
                block = BleAdvertiserHelperShutdownClosure()
            )
        }
    }

    /* ============== 远程控制 ============== */
    /**
     * 发送指令
     */
    private fun sendRemoteCommand(commands: List<Command>?, isPj: Boolean = false) {
        // Commands are dropped unless their hyphen-free length is 30. If none pass, no request is
        // made.
        if (!commands.isNullOrEmpty() && isRemote) {
            val filteredCommands = commands.filter { command ->
                command.command.replace("-", "").length == VALID_COMMAND_LENGTH
            }
            if (filteredCommands.isNotEmpty()) {
                // The JSON list goes into the second or third `RemoteSend` argument depending on
                // `isPj`, and the other one is an empty string.
                val remoteSend = if (isPj) {
                    RemoteSend(deviceId, "", GsonFactory.getSingletonGson().toJson(filteredCommands))
                } else {
                    RemoteSend(deviceId, GsonFactory.getSingletonGson().toJson(filteredCommands), "")
                }
                val params = mutableMapOf("account" to userAccount, "code" to remoteCode, "command" to remoteSend)
                // 清理已完成的Job
                remoteJobs.removeAll { !it.isActive }
                // 确保CoroutineScope有效
                ensureRemoteCoroutineScope()
                val callback = BLEConnectSendRemoteCommandClosure()
                remoteJobs.add(
                    remoteCoroutineScope.launch(
                        Dispatchers.IO,
                        block = BLEConnectSendRemoteCommandInlinedStartPostClosure(
                            "/appRemote/sendCommand",
                            params,
                            callback
                        )
                    )
                )
            }
        }
    }

    /**
     * 退出远程控制
     */
    private fun exitRemote() {
        // 清理远程相关Job
        remoteJobs.forEach { it.cancel() }
        // Pending sends are cancelled before the close request, so a queued command cannot arrive
        // after it. The close job itself is tracked in `remoteJobs`, so `releaseRemoteResources`
        // can cancel it.
        remoteJobs.clear()

        // 确保CoroutineScope有效
        ensureRemoteCoroutineScope()

        val params = mutableMapOf("account" to userAccount, "code" to remoteCode)
        val callback = BleAdvertiserHelperExitRemoteJobClosure()
        remoteJobs.add(
            remoteCoroutineScope.launch(
                Dispatchers.IO,
                block = BleAdvertiserHelperExitRemoteInlinedStartPostClosure(
                    "/appRemote/closeRemote",
                    params,
                    callback
                )
            )
        )
    }

    /* ============== 工具方法 ============== */

    /**
     * 获取对应的广播器
     */
    fun getBleAdvertiser(isPj: Boolean = false): BleAdvertiser? {
        // Only sx or pj is reachable here. The wd and allStop advertisers are used directly by
        // name.
        return when (isPj) {
            false -> sxBleAdvertiser
            true -> pjBleAdvertiser
        }
    }

    /**
     * ---------------蓝牙广播指令校验---------------
     * 校验指令是否有效
     * @param command 指令
     */
    private fun isValidCommand(command: String): Boolean {
        // Applies the same hyphen-free length rule as the remote filter.
        return command.isNotEmpty() &&
                command.replace("-", "").length == VALID_COMMAND_LENGTH
    }

    /**
     * 释放所有广播器资源
     */
    internal fun releaseAllAdvertisers() {
        // Each advertiser is shut down and then nulled, so the next `createAdvertisers` builds new
        // instances.
        sxBleAdvertiser?.shutdown()
        pjBleAdvertiser?.shutdown()
        wdBleAdvertiser?.shutdown()
        allStopBleAdvertiser?.shutdown()

        sxBleAdvertiser = null
        pjBleAdvertiser = null
        wdBleAdvertiser = null
        allStopBleAdvertiser = null
    }

    /**
     * 释放远程控制相关资源
     */
    internal fun releaseRemoteResources() {
        // 清理远程任务
        remoteJobs.forEach { it.cancel() }
        remoteJobs.clear()
        // Cancelling the scope makes `ensureRemoteCoroutineScope` replace it on the next remote
        // call.
        remoteCoroutineScope.cancel()
    }
}
