/*
 * Dispatches callbacks for ControlShikong4Fragment through one function object: the constructor's
 * branch number picks the action, and p1 carries that branch's value, cast to the type the branch
 * expects. The branches load infrared and screw mode lists with a local-database fallback, turn
 * accelerometer percentages into BLE broadcasts, and rebuild the three DIY mode buttons. Others
 * stop device control or open other screens. All state lives in the fragment, and the callback
 * holds only the fragment and the branch.
 */
package com.cs.cachito.ui.fragment.control

import android.content.Intent
import android.util.Log
import android.view.View
import com.cs.cachito.data.BleDeviceOptions
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.data.DiyItem
import com.cs.cachito.ext.getPjCommandByProgress
import com.cs.cachito.ext.getPjStopCommand
import com.cs.cachito.ext.getSxCommandByProgress
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ui.activity.AiCharacterListActivity
import com.cs.cachito.ui.activity.RemoteActivity
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import com.orhanobut.logger.Logger

/**
 * The branch is fixed at construction, so each observer or listener needs its own instance. A
 * value with no matching branch falls to the else branch, which opens discovery mode just as
 * branch 1 does.
 */
class ControlShikong4Callback(
    private val fragment: ControlShikong4Fragment,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val (infraredModes, screwModes) = p1 as Pair<List<CachitoMode>, List<CachitoMode>>

                // The database is used only when both lists are empty, and one non-empty list is
                // enough to set up the modes directly. The database observer is built with branch
                // 4, which sets up the modes without this empty check, so an empty database result
                // does not start another fallback.
                if (infraredModes.isEmpty() && screwModes.isEmpty()) {
                    // 服务器数据没出来，从本地取数据
                    fragment.deviceViewModel.getModesByDataDb().observe(
                        fragment,
                        ControlShikong4FragmentSamAndroidxLifecycleObserverClosure0(ControlShikong4Callback(fragment, 4))
                    )
                } else {
                    fragment.setupCachitoModes(infraredModes, screwModes)
                }
            }
            1 -> {
                fragment.openDiscoveryMode()
            }
            2 -> {
                // The stop flag is set before AiCharacterListActivity is opened with the
                // fragment's deviceId under "deviceId".
                fragment.deviceViewModel.setStopDeviceControl(true)
                val intent = Intent(fragment.mContext, AiCharacterListActivity::class.java)
                intent.putExtra("deviceId", fragment.deviceId)
                fragment.mContext.startActivity(intent)
            }
            3 -> {
                fragment.deviceViewModel.setStopDeviceControl(true)
                // After the stop flag is set, the stop button is shown as selected.
                fragment.binding.layoutStop.isSelected = true
            }
            4 -> {
                val (infraredModes, screwModes) = p1 as Pair<List<CachitoMode>, List<CachitoMode>>
                fragment.setupCachitoModes(infraredModes, screwModes)
            }
            5 -> {
                val percent = p1 as Int
                Log.d(
                    "AccelerometerGearManager", "${percent}°"
                )

                // Each switch is checked on its own, so with both switches on, one percent sends
                // two broadcasts: the Sx command with false and the Pj command with true.
                if (fragment.binding.swHfSx.isChecked) {
                    fragment.binding.tvHfSxValue.text = "${percent}%"
                    // Values below 2 send a stop command instead of a progress command. For
                    // example, 1 sends getSxStopCommand(38), while 2 sends
                    // getSxCommandByProgress(38, 2).
                    if (percent < 2) {
                        BleAdvertiserHelper.startBroadcast(getSxStopCommand(38), false)
                    } else {
                        BleAdvertiserHelper.startBroadcast(
                            getSxCommandByProgress(38, percent), false
                        )
                    }
                }

                if (fragment.binding.swHfRtd.isChecked) {
                    fragment.binding.tvHfRtdValue.text = "${percent}%"
                    if (percent < 2) {
                        BleAdvertiserHelper.startBroadcast(getPjStopCommand(38), true)
                    } else {
                        BleAdvertiserHelper.startBroadcast(
                            getPjCommandByProgress(38, percent), true
                        )
                    }
                }
            }
            6 -> {
                val refreshDiy = p1 as Boolean

                // A false value does nothing. A true value first re-initialises the advertiser
                // with the fragment's current isRemote, remoteCode and deviceId, and only then
                // posts FragmentTaskRunnable with branch 1.
                if (refreshDiy) {
                    BleAdvertiserHelper.initialize(
                        fragment.mContext, BleDeviceOptions(
                            isRemote = fragment.isRemote, remoteCode = fragment.remoteCode, deviceId = fragment.deviceId
                        )
                    )
                    fragment.post(FragmentTaskRunnable(fragment, 1))
                }
            }
            7 -> {
                val notInfrared = p1 as Boolean

                // Controls are reset only when the value is true, and a false value is ignored.
                if (notInfrared) {
                    Logger.d("停止设备控制")

                    fragment.resetAllControls()
                }
            }
            8 -> {
                val modes = p1 as List<DiyItem>

                fragment.binding.apply {
                    // All three buttons are first cleared and hidden and the add button is shown,
                    // so a list shorter than the last one leaves no stale buttons behind.
                    diyMode1.isSelected = false
                    diyMode2.isSelected = false
                    diyMode3.isSelected = false

                    diyMode1.visibility = View.GONE
                    diyMode2.visibility = View.GONE
                    diyMode3.visibility = View.GONE
                    diyToAdd.visibility = View.VISIBLE
                    // 遍历模式数据，更新按钮文字
                    modes.forEachIndexed { index, item ->
                        if (item.love_name.isNullOrEmpty()) {
                            // The blank name is replaced inside the DiyItem itself, so the list
                            // passed in is changed as well.
                            item.love_name = "未命名"
                        }

                        // 根据顺序显示对应的按钮
                        when (index) {
                            0 -> {
                                diyMode1.apply {
                                    visibility = View.VISIBLE
                                    text = item.love_name
                                }
                            }

                            1 -> {
                                diyMode2.apply {
                                    visibility = View.VISIBLE
                                    text = item.love_name
                                }
                            }

                            2 -> {
                                diyMode3.apply {
                                    visibility = View.VISIBLE
                                    text = item.love_name
                                }
                            }
                        }
                    }

                    // Example: two modes show diyMode1 and diyMode2 and keep diyToAdd visible,
                    // while three or more hide it. Any modes after the third get no button.
                    if (modes.size >= 3) {
                        diyToAdd.visibility = View.GONE
                    }

                    // Each lambda reads modes[i] only when its button is clicked, using the list
                    // passed on this call. Running this branch again replaces all three listeners.
                    diyMode1.setOnDebouncedClick { fragment.selectDiyMode(0, modes[0]) }
                    diyMode2.setOnDebouncedClick { fragment.selectDiyMode(1, modes[1]) }
                    diyMode3.setOnDebouncedClick { fragment.selectDiyMode(2, modes[2]) }
                }
            }
            9 -> {
                // Controls are reset before RemoteActivity is opened with the fragment's deviceId.
                fragment.resetAllControls()

                fragment.mContext.startActivity(Intent(fragment.mContext, RemoteActivity::class.java).apply {
                    putExtra("deviceId", fragment.deviceId)
                })
            }
            else -> {
                fragment.openDiscoveryMode()
            }
        }
    }


}
