/*
 * Sends advertising commands either through local BLE advertisers or, in remote mode, to a server
 * endpoint; the mode is fixed at construction from options.isRemote. In local mode the constructor
 * fetches the adapter and builds device, accessory and all-stop advertisers, plus a
 * floating-control one when deviceId is 14. The local start paths first stop the all-stop
 * advertiser so its broadcast does not overlap new commands. Remote sends keep only commands of 30
 * characters once dashes are removed, serialize them to JSON and post them from coroutines kept in
 * remoteJobs. shutdown either releases advertisers after a delay or posts a close request, and
 * both paths end by cancelling the remote scope.
 */
package com.cs.cachito.utils.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context

import com.cs.cachito.data.BleDeviceOptions
import com.cs.cachito.data.Command
import com.cs.cachito.data.RemoteSend
import com.cs.cachito.data.Result
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.net.Response
import com.hjq.gson.factory.GsonFactory
import com.hjq.toast.Toaster
import com.tencent.bugly.crashreport.CrashReport

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 蓝牙广播管理器
 * 用于管理蓝牙广播的创建、控制、遥控等操作
 */
class BleAdvertiserManager(context: Context, options: BleDeviceOptions = BleDeviceOptions()) {

    companion object {
        private const val TAG = "BLEAdvertiseHelper"
        /**
         * Length is counted after removing dashes: a 32-character string with two dashes counts as
         * 30 and passes, while 29 characters without dashes fails.
         */
        private const val VALID_COMMAND_LENGTH = 30
        /**
         * shutdown waits this long before releasing the advertisers.
         */
        private const val SHUTDOWN_DELAY_MS = 600L
        /**
         * stopAllControl waits this long after stopping the other advertisers before starting the
         * all-stop broadcast.
         */
        private const val ALL_STOP_DELAY_MS = 150L
    }

    // 蓝牙适配器
    private var mBluetoothAdapter: BluetoothAdapter? = null
    
    // 广播器实例
    private var sxBleAdvertiser: BleAdvertiser? = null  // 设备广播器
    private var pjBleAdvertiser: BleAdvertiser? = null  // 配件广播器
    private var wdBleAdvertiser: BleAdvertiser? = null  // 悬浮控制广播器
    private var allStopBleAdvertiser: BleAdvertiser? = null  // 全停广播器
    
    // 遥控相关
    @Volatile
    private var isRemote = false  // 是否处于遥控状态
    /**
     * Sent as "code" in every remote request, including the close request in exitRemote.
     */
    private var remoteCode: String = ""  // 遥控code

    /**
     * Decides whether the wd advertiser is created (only for 14) and is sent inside each
     * RemoteSend.
     */
    private var deviceId: Int = 0

    // 协程管理
    private var remoteCoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Finished jobs are pruned before each remote send; the rest are cancelled by exitRemote and
     * releaseRemoteResources.
     */
    private val remoteJobs = mutableListOf<Job>()
    
    // 控制任务
    private var allStopJob: Job? = null
    /**
     * At most one delayed release is pending; a new shutdown call cancels the earlier one.
     */
    private var shutdownJob: Job? = null

    /**
     * 初始化广播管理器
     */
    init {
        // Mode fields are set before the check, so remote mode never touches Bluetooth and every
        // advertiser stays null.
        this.isRemote = options.isRemote
        this.remoteCode = options.remoteCode
        this.deviceId = options.deviceId
        
        // 本地模式初始化蓝牙
        if (!isRemote) {
            // A thrown exception leaves some or all advertisers null; later local calls then do
            // nothing because each one goes through a safe call.
            try {
                initBluetoothAdapter(context)
                createAdvertisers(options.deviceId)
            } catch (e: Exception) {
                Toaster.show("蓝牙初始化失败")
                CrashReport.postCatchedException(Exception("设备$deviceId 蓝牙初始化失败: ${e.message}"))
            }
        }
    }

    /**
     * 初始化蓝牙适配器
     */
    private fun initBluetoothAdapter(context: Context) {
        if (mBluetoothAdapter == null) {
            // A failed cast leaves the adapter null, and createAdvertisers then returns at its
            // first line.
            val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
            mBluetoothAdapter = bluetoothManager?.adapter
        }

        // This return only leaves this method; init still calls createAdvertisers, which repeats
        // the enabled check and creates nothing.
        if (mBluetoothAdapter == null || !(mBluetoothAdapter?.isEnabled ?: false)) {
            Toaster.show("请打开手机蓝牙")
            return
        }
    }

    /**
     * 创建所有广播器
     */
    private fun createAdvertisers(deviceId: Int) {
        val adapter = mBluetoothAdapter ?: return
        if (!adapter.isEnabled) {
            return
        }
        
        // Android returns null here when Bluetooth is off or the hardware cannot advertise.
        val bluetoothLeAdvertiser = adapter.bluetoothLeAdvertiser
        if (bluetoothLeAdvertiser == null) {
            Toaster.show("设备不支持BLE广播功能")
            return
        }
        
        // 创建设备广播器（默认使用）
        if (sxBleAdvertiser == null) {
            sxBleAdvertiser = BleAdvertiser(bluetoothLeAdvertiser, adapter, "sx")
        }
        
        // 创建配件广播器
        if (pjBleAdvertiser == null) {
            pjBleAdvertiser = BleAdvertiser(bluetoothLeAdvertiser, adapter, "pj")
        }
        
        // 创建悬浮控制广播器
        if (deviceId == 14 && wdBleAdvertiser == null) {
            wdBleAdvertiser = BleAdvertiser(bluetoothLeAdvertiser, adapter, "wd")
        }
        
        // 创建全停广播器
        if (allStopBleAdvertiser == null) {
            allStopBleAdvertiser = BleAdvertiser(bluetoothLeAdvertiser, adapter, "allStop")
        }
    }

    /**
     * 获取对应的广播器
     */
    fun getBleAdvertiser(isPj: Boolean = false): BleAdvertiser? {
        // 遥控模式和本地模式统一处理
        return if (isPj) pjBleAdvertiser else sxBleAdvertiser
    }

    /**
     * 单次广播命令
     * @param isPj 是否使用配件广播
     * @param stopOther 是否停止另一类型的广播
     */
    fun startBroadcast(command: String, isPj: Boolean = false, stopOther: Boolean = false) {
        // Invalid commands are dropped silently in both modes.
        if (!isValidCommand(command)) return
        
        // 遥控模式
        if (isRemote) {
            // Remote mode wraps the string with a duration of 1000.
            sendRemoteCommand(listOf(Command(command, 1000)), isPj)
            return
        }

        // 本地模式
        stopAllStopAdvertiser()
        
        val currentAdvertiser = getBleAdvertiser(isPj)
        
        // 如果允许中断当前广播，先停止对立类型的广播
        if (stopOther) {
            // The opposite advertiser's job is stopped with no stop command, then its current
            // broadcast. With isPj=true and stopOther=true the device advertiser goes quiet before
            // the accessory one starts.
            getBleAdvertiser(!isPj)?.stopBroadcastJob(null)
            getBleAdvertiser(!isPj)?.stopCurrentBroadcast()
        }
        
        currentAdvertiser?.startSingleBroadcast(command)
    }

    /**
     * Same flow as the String overload, but remote mode keeps item's own duration; locally only
     * item.command is broadcast.
     */
    fun startBroadcast(item:Command, isPj:Boolean = false, stopOther: Boolean = false) {
        if (!isValidCommand(item.command)) return
        // 遥控模式
        if (isRemote) {
            sendRemoteCommand(listOf(item), isPj)
            return
        }

        // 本地模式
        stopAllStopAdvertiser()
        
        val currentAdvertiser = getBleAdvertiser(isPj)
        
        // 如果允许中断当前广播，先停止对立类型的广播
        if (stopOther) {
            getBleAdvertiser(!isPj)?.stopBroadcastJob(null)
            getBleAdvertiser(!isPj)?.stopCurrentBroadcast()
        }
        currentAdvertiser?.startSingleBroadcast(item.command)
    }



    /**
     * 判断命令是否有效
     */
    private fun isValidCommand(command: String): Boolean {
        return command.isNotEmpty() && command.replace("-", "").length == VALID_COMMAND_LENGTH
    }

    /**
     * 命令列表广播（高优先级，可中断当前广播）
     * @param commands 广播命令列表
     * @param isPj 是否使用配件广播
     */
    fun startLoopBroadcast(commands: List<Command>?, isPj: Boolean = false) {
        // 遥控模式不需要本地广播
        if (isRemote) {
            // A null list reaches sendRemoteCommand, which returns at once. Locally the commands
            // go to the advertiser as given, and the 30-character filter applies only on the
            // remote path.
            sendRemoteCommand(commands, isPj)
            return
        }
        stopAllStopAdvertiser()
        // 本地模式
        val currentAdvertiser = getBleAdvertiser(isPj)
        currentAdvertiser?.startLoopBroadcast(commands)
    }


    fun startSingleRoundBroadcast(commands: List<Command>, isPj: Boolean = false) {
        // An empty list returns before the all-stop advertiser is touched.
        if (commands.isEmpty()) return
        
        // 遥控模式不需要本地广播
        if (isRemote) {
            sendRemoteCommand(commands, isPj)
            return
        }
        stopAllStopAdvertiser()
        // 本地模式
        val currentAdvertiser = getBleAdvertiser(isPj)
        currentAdvertiser?.startSingleRoundBroadcast(commands)
    }

    fun startLoopBroadcast(commands: List<String>, defaultTime: Int = 1000, isPj: Boolean = false) {
        // Every string gets the same duration, 1000 by default.
        val commandList = commands.map { Command(it, defaultTime)}
        startLoopBroadcast(commandList, isPj)
    }


    fun startSingleRoundBroadcast(commands: List<String>, defaultTime: Int = 1000, isPj: Boolean = false) {
        val commandList = commands.map { Command(it, defaultTime)}
        startSingleRoundBroadcast(commandList, isPj)
    }

    
    /**
     * 发送遥控命令
     */
    private fun sendRemoteCommand(commands: List<Command>?, isPj: Boolean = false) {
        // Also returns when not in remote mode, so local callers cannot trigger network traffic.
        if (commands.isNullOrEmpty() || !isRemote) return
        val validCommands = ArrayList<Command>()
        for (command in commands) {
            // From three commands where one has 29 characters, only the other two are sent; if
            // none pass, nothing is posted.
            if (command.command.replace("-", "").length == 30) {
                validCommands.add(command)
            }
        }

        if (validCommands.isEmpty()) return

        // The JSON goes into RemoteSend's second argument for device commands or its third for
        // accessory commands, and the other argument stays empty.
        val params = mutableMapOf(
            "account" to getUserAccount(),
            "code" to remoteCode,
            "command" to if (isPj) RemoteSend(deviceId, "", GsonFactory.getSingletonGson().toJson(validCommands)) else RemoteSend(deviceId, GsonFactory.getSingletonGson().toJson(validCommands), "")
        )

        // 移除已结束的任务
        remoteJobs.removeAll { !it.isActive }

        // An earlier releaseRemoteResources may have cancelled the scope, so it is recreated
        // before launching.
        ensureRemoteCoroutineScope()

        // 发送命令
        val job = remoteCoroutineScope.launch(
            Dispatchers.IO,
            block = BLEConnectSendRemoteCommandInlinedStartPostClosure(
                "/appRemote/sendCommand", params, BLEConnectSendRemoteCommandClosure()
            )
        )
        // Kept so exitRemote and releaseRemoteResources can cancel it while in flight.
        remoteJobs.add(job)
    }
    
    /**
     * 全停命令方法
     */
    fun stopAllControl(allStopCommand: String? = null) {
        // 停止当前广播
        if (!isRemote) {
            // Each local advertiser has its job stopped without a stop command, and then its
            // current broadcast.
            sxBleAdvertiser?.stopBroadcastJob(null)
            sxBleAdvertiser?.stopCurrentBroadcast()
            pjBleAdvertiser?.stopBroadcastJob(null)
            pjBleAdvertiser?.stopCurrentBroadcast()
            wdBleAdvertiser?.stopBroadcastJob(null)
            wdBleAdvertiser?.stopCurrentBroadcast()
            // 取消之前的延时停止任务
            allStopJob?.cancel()
            // Cancelling the earlier allStopJob above means rapid repeated calls broadcast only
            // the last command.
            if (allStopCommand?.isNotEmpty() == true) {
                // Runs in its own new scope, so releaseRemoteResources does not cancel it.
                allStopJob = CoroutineScope(Dispatchers.IO).launch {
                    // 等待一段时间再发送新命令
                    delay(ALL_STOP_DELAY_MS)
                    // 执行全停命令
                    allStopBleAdvertiser?.startSingleBroadcast(allStopCommand)
                }
            }
        } else {
            // In remote mode nothing is stopped, and a null or empty command sends nothing.
            if (allStopCommand?.isNotEmpty() == true) {
               val validCommands = listOf(Command(allStopCommand, 1000))
                sendRemoteCommand(validCommands, false)
            }
        }
    }

    fun sendWdBroadcast(command: String) {
        if (!isRemote) {
            stopAllStopAdvertiser()
            // There is no length check on this path, unlike the remote path where
            // sendRemoteCommand filters the command.
            wdBleAdvertiser?.startSingleBroadcast(command)
        } else {
           val validCommands = listOf(Command(command, 1000))
            // Remote mode sends this as a device command, not an accessory one.
            sendRemoteCommand(validCommands, false)
        }
    }


    
    /**
     * 表号参数全停
     */
    private fun stopAllStopAdvertiser() {
        // The job is stopped first and then the broadcast already on air.
        allStopBleAdvertiser?.stopBroadcastJob(null)
        allStopBleAdvertiser?.stopCurrentBroadcast()
    }
    
    fun sendDxFound(){
        stopAllStopAdvertiser()
        // Always uses the device advertiser.
        getBleAdvertiser()?.sendDxFound()
    }

    fun stopDxFound(){
        // Only the current broadcast is stopped, not the device advertiser's job.
        getBleAdvertiser()?.stopCurrentBroadcast()
    }





    /**
     * 停止循环广播
     * @param isPj 是否是停止配件广播
     */
    fun stopLoopBroadcast(isPj: Boolean = false, stopCommand: String? = null) {
        if (!isRemote) {
            // stopCommand is handed to the advertiser; in remote mode it is sent only when it is
            // non-empty.
            getBleAdvertiser(isPj)?.stopBroadcastJob(stopCommand)
        } else {
            if (stopCommand?.isNotEmpty() == true){
                val listCommand = listOf(Command(stopCommand, 1000))
                sendRemoteCommand(listCommand, isPj)
            }
        }
    }

    /**
     * 判断蓝牙是否开启
     */
    fun isBluetoothEnabled(): Boolean {
        return mBluetoothAdapter?.isEnabled == true
    }
    
    /**
     * 检查是否正在广播
     */
    fun isBroadcasting(isPj: Boolean = false): Boolean {
        // This is true whenever the local advertiser object exists, whether or not it is
        // transmitting.
        return (!isRemote) && getBleAdvertiser(isPj) != null
    }


    
    /**
     * 释放所有广播器
     */
    private fun releaseAllAdvertisers() {
        sxBleAdvertiser?.shutdown()
        pjBleAdvertiser?.shutdown()
        wdBleAdvertiser?.shutdown()
        allStopBleAdvertiser?.shutdown()
        // Nulling them after shutdown turns later local calls into no-ops.
        sxBleAdvertiser = null
        pjBleAdvertiser = null
        wdBleAdvertiser = null
        allStopBleAdvertiser = null
    }

    fun shutdown() {
        if (!isRemote) {
            shutdownJob?.cancel()
            shutdownJob = null
            
            // Runs on Main and waits SHUTDOWN_DELAY_MS before releasing.
            shutdownJob = CoroutineScope(Dispatchers.Main).launch {
                try {
                    delay(SHUTDOWN_DELAY_MS) 
                    releaseAllAdvertisers()
                } finally {
                    // The identity check keeps an older, cancelled job from clearing a newer
                    // shutdownJob in its finally block.
                    if (shutdownJob === coroutineContext[Job]) {
                        shutdownJob = null
                    }
                    // The remote scope is cancelled in local mode too, even if the release was
                    // interrupted.
                    releaseRemoteResources()
                    // Cancels the one-off scope created for this job.
                    cancel()
                }
            }
            
        } else {
            exitRemote()
        }
    }
    
    /**
     * 释放遥控资源
     */
    private fun releaseRemoteResources() {
        remoteJobs.forEach { job -> job.cancel() }
        remoteJobs.clear()
        remoteCoroutineScope.cancel()
    }
    
    /**
     * 退出遥控
     */
    private fun exitRemote() {
        // 取消所有未完成的发送操作
        remoteJobs.forEach { job -> job.cancel() }
        remoteJobs.clear()

        // The scope may have been cancelled already, and the close request still needs a live one.
        ensureRemoteCoroutineScope()

        val clear = mutableMapOf(
            "account" to getUserAccount(),
            "code" to remoteCode
        )

        // 无论成功或失败都释放遥控资源
        val callback = object : Response<Result>() {
            // Releasing on both outcomes cancels the scope, including the job that delivered this
            // callback.
            override fun success(remote: Result) { releaseRemoteResources() }
            override fun fail(msg: String) { releaseRemoteResources() }
        }

        val job = remoteCoroutineScope.launch(
            Dispatchers.IO,
            block = BleAdvertiserManagerExitRemoteInlinedStartPostClosure("/appRemote/closeRemote", clear, callback)
        )
        remoteJobs.add(job)
    }

    private fun ensureRemoteCoroutineScope() {
        if (!remoteCoroutineScope.isActive) {
            // A fresh SupervisorJob means one failed request does not cancel the other requests.
            remoteCoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        }
    }
}
