/*
 * Sends BLE control commands to a set of devices and wraps server calls for remote sessions. Set
 * deviceIds, isRemote and remoteCode before calling setHasBlePermission. That call fills the
 * shared companion map with one BleAdvertiserManager per advertising device, or initialises
 * BLEConnect for devices 25 and 26. dispatchCommands then looks up that map by device id, rewrites
 * some commands for devices 14 and 38, and starts a single or looping broadcast. release shuts the
 * managers down and empties the map.
 */
package com.cs.cachito.viewmodels

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cs.cachito.App
import com.cs.cachito.base.BaseViewModel
import com.cs.cachito.data.AppRemoteItem
import com.cs.cachito.data.BleDeviceOptions
import com.cs.cachito.data.Command
import com.cs.cachito.data.RandomModeData
import com.cs.cachito.ext.dxRtdCommandByProgress
import com.cs.cachito.ext.executeConnectRemoteCommand
import com.cs.cachito.ext.sk4PjCommandByProgress
import com.cs.cachito.ext.userAccount
import com.cs.cachito.utils.ble.BLEConnect
import com.cs.cachito.utils.ble.BleAdvertiserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FreeConfigControlViewModel : BaseViewModel() {

    companion object {
        /**
         * Lives in the companion, so every instance shares it and it outlives any single view
         * model. setHasBlePermission fills it and release empties it.
         */
        val managersByDevice = mutableMapOf<Int, BleAdvertiserManager>()

        @JvmStatic
        fun getManager(deviceId: Int): BleAdvertiserManager? {
            return managersByDevice[deviceId]
        }

        /**
         * An empty list returns at once. If no manager is stored for the id, the safe calls skip
         * the broadcast and the commands are dropped without error.
         */
        fun dispatchCommands(deviceId: Int, commands: List<Command>, continuous: Boolean) {
            if (commands.isEmpty()) return

            val manager = getManager(deviceId)

            if (deviceId == 14) {
                // Sub-command "82" is rebuilt from the command's progress
                val converted = commands.map { command ->
                    val subCmd = if (command.command.length >= 11)
                        // Characters 9 and 10 form the sub-command. For "0123456788200" that gives
                        // "82". Commands shorter than 11 characters get "" so substring cannot
                        // throw, and lowercase makes the match ignore hex case.
                        command.command.substring(9, 11).lowercase()
                    else
                        ""
                    if (subCmd == "82") {
                        command.copy(command = dxRtdCommandByProgress(command.progress))
                    } else {
                        command
                    }
                }

                // One command is sent as a plain string through startBroadcast, while two or more
                // go to startLoopBroadcast as the whole list.
                if (converted.size == 1) {
                    manager?.startBroadcast(converted[0].command, continuous)
                } else {
                    manager?.startLoopBroadcast(converted, continuous)
                }
            } else if (deviceId == 38) {
                // Everything except sub-commands "51" and "01" is rebuilt from the command's progress
                val converted = commands.map { command ->
                    val subCmd = if (command.command.length >= 11)
                        command.command.substring(9, 11).lowercase()
                    else
                        ""

                    // A command shorter than 11 characters has sub-command "", so it is rebuilt
                    // from its progress here too.
                    if (subCmd == "51" || subCmd == "01") {
                        command
                    } else {
                        command.copy(command = sk4PjCommandByProgress(command.progress))
                    }
                }

                if (converted.size == 1) {
                    manager?.startBroadcast(converted[0].command, continuous)
                } else {
                    manager?.startLoopBroadcast(converted, continuous)
                }
            } else if (deviceId == 25 || deviceId == 26) {
                // These ids skip the advertiser map and ignore the continuous flag.
                executeConnectRemoteCommand(commands)
            } else {
                if (commands.size == 1) {
                    manager?.startBroadcast(commands[0].command, continuous)
                } else {
                    manager?.startLoopBroadcast(commands, continuous)
                }
            }
        }
    }

    /**
     * Read only when setHasBlePermission builds BleDeviceOptions, so set it, and remoteCode,
     * before that call.
     */
    var isRemote = false

    fun closeRemote(remoteCode: String): MutableLiveData<String> {
        val result = MutableLiveData<String>()
        // The LiveData is returned before the IO work runs, so callers must observe it rather than
        // read its value right away.
        viewModelScope.launch(Dispatchers.IO, block = FreeConfigControlViewModelCloseRemoteClosure(remoteCode, result))
        return result
    }


    var deviceIds = arrayListOf<Int>()
    var remoteCode = ""
    var controlFragments: MutableList<Fragment> = ArrayList()
    var modeFragments: MutableList<Fragment> = ArrayList()


    val randomModeData = MutableLiveData<List<RandomModeData>>()
    fun getRandomHeartMode(deviceIds: ArrayList<Int>) {
        // Passes this view model to the closure rather than a new LiveData, unlike the other
        // remote calls.
        viewModelScope.launch(Dispatchers.IO, block = FreeConfigControlViewModelGetRandomHeartModeClosure(deviceIds, this))
    }

    fun getRemoteInfo(remoteCode: String): MutableLiveData<AppRemoteItem> {
        val result = MutableLiveData<AppRemoteItem>()
        viewModelScope.launch(Dispatchers.IO, block = FreeConfigControlViewModelGetRemoteInfoClosure(remoteCode, result))
        return result
    }

    fun joinRemote(remoteCode: String): MutableLiveData<Pair<Boolean, String>> {
        val result = MutableLiveData<Pair<Boolean, String>>()
        viewModelScope.launch(Dispatchers.IO, block = FreeConfigControlViewModelJoinRemoteClosure(remoteCode, result))
        return result
    }

    fun launchRemote(): MutableLiveData<String> {
        val result = MutableLiveData<String>()
        viewModelScope.launch(Dispatchers.IO) {
            // deviceId is the fixed value 111, sent next to the real device list converted to an
            // IntArray.
            val arguments = mutableMapOf(
                "account" to userAccount,
                "deviceId" to 111,
                "deviceIds" to deviceIds.toIntArray()
            )
            val response = FreeConfigControlViewModelLaunchRemoteClosure1x1(result)
            // A second IO coroutine is started inside the first one. It posts the arguments to the
            // path and uses the response closure that holds result.
            launch(
                Dispatchers.IO,
                block = FreeConfigControlViewModelLaunchRemoteInvokeSuspendInlinedStartPostClosure1x1(
                    "/appRemote/launchRemote",
                    arguments,
                    response
                )
            )
        }

        return result
    }


    val isHasBlePermission = MutableLiveData<Boolean>()
    fun setHasBlePermission(hasPermission: Boolean) {
        isHasBlePermission.value = hasPermission
        // A false value only updates the LiveData and leaves any existing managers in place.
        if (hasPermission) {
            // Devices 25 and 26 connect over BLE, the others are driven by advertising
            for (deviceId in deviceIds) {
                if (deviceId in arrayOf(25, 26)) {
                    BLEConnect.getInstance().initBle(App.appContext, BleDeviceOptions(isRemote, remoteCode, deviceId))
                } else {
                    managersByDevice[deviceId] = BleAdvertiserManager(App.appContext, BleDeviceOptions(isRemote, remoteCode, deviceId))
                }
            }
        }
    }

    /** 关闭并清空各设备的广播管理器 */
    fun release() {
        // Each manager is shut down before the map is cleared. After this, dispatchCommands finds
        // no manager until setHasBlePermission runs again.
        managersByDevice.values.forEach { it.shutdown() }
        managersByDevice.clear()
    }

    val controlViewWidth = MutableLiveData<Int>()

    val modeViewWidth = MutableLiveData<Int>()

    val stopDevice = MutableLiveData<Boolean>()
}
