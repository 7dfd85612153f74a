/*
 * Dispatches callbacks for the DaXiu control fragment by `caseId`. One instance can serve as an
 * observer of mode lists, post status, countdown time or DIY items, or as a click handler for a
 * view. Case 0 takes a pair of mode lists; when both are empty it switches to observing the
 * database-backed modes through a new instance with case 6, which binds whatever arrives. Click
 * cases send BLE broadcasts through `BleAdvertiserHelper` or launch activities from the fragment's
 * context. All state read or written lives on the fragment, so an instance holds only the fragment
 * and the case number.
 */
package com.cs.cachito.ui.fragment.control

import android.content.Intent
import android.util.Log
import android.view.View
import com.cs.cachito.data.BleDeviceOptions
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.data.Command
import com.cs.cachito.data.DiyItem
import com.cs.cachito.ext.dxRtdCommandByProgress
import com.cs.cachito.ext.getPjStopCommand
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.visibleOrGone
import com.cs.cachito.ui.activity.AiCharacterListActivity
import com.cs.cachito.ui.activity.DxOtaActivity
import com.cs.cachito.ui.activity.RemoteActivity
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import com.orhanobut.logger.Logger

/**
 * The caller must pair each `caseId` with the value type that case casts to. That is a Pair of
 * mode lists for 0 and 6, a Boolean for 3 and 4, Long milliseconds for 5, and a List of `DiyItem`
 * for 7. All other cases take a View; a mismatch throws ClassCastException.
 */
class ControlDaXiuActions(
    val fragment: com.cs.cachito.ui.fragment.control.ControlDaXiuFragment,
    val caseId: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                // Type arguments are erased, so only the Pair itself is checked at runtime; a bad
                // element type fails later inside `bindCachitoModes`.
                val (categoryModes, localOfflineModes) = value as Pair<List<CachitoMode>, List<CachitoMode>>
                if (categoryModes.isEmpty() && localOfflineModes.isEmpty()) {
                    // This fallback observes with case 6 rather than case 0, so an empty database
                    // result is still bound and never triggers another fallback. The observer is
                    // tied to the fragment's lifecycle.
                    fragment.deviceViewModel.getModesByDataDb().observe(fragment, com.cs.cachito.ui.fragment.control.ControlDaXiuFragmentSamAndroidxLifecycleObserverClosure0<Any?>(ControlDaXiuActions(fragment, 6)))
                } else {
                    fragment.bindCachitoModes(categoryModes, localOfflineModes)
                }
            }

            1 -> {
                val it = value as View
                // The found broadcast goes out before the OTA screen is opened.
                BleAdvertiserHelper.sendDxFound()
                val mContext = fragment.mContext
                mContext.startActivity(
                    Intent(
                        mContext,
                        DxOtaActivity::class.java
                    )
                )
            }

            2 -> {
                val it = value as View
                // Daily mode, tab 2 and the DIY selections are cleared first, so only the
                // real-time control drives the device after this click.
                fragment.stopMeiriMode()
                fragment.resetTab2State()
                fragment.resetDiyModes()
                // The click acts as a toggle. While running, it pauses: the slider goes to 0, the
                // thumb shows the pause label, and the PJ stop command for this device is
                // broadcast.
                if (fragment.rtdRunning) {
                    fragment.rtdRunning = false
                    fragment.binding.ivRtdPause.isSelected = false
                    fragment.binding.sbEnterStrength.progress =
                        0
                    fragment.binding.sbEnterStrength.thumbText =
                        "暂停"
                    val offCommand = getPjStopCommand(fragment.deviceId)
                    BleAdvertiserHelper.startBroadcast(
                        offCommand,
                        isPj = true
                    )
                } else if (fragment.rtdProgress >= 2) {
                    val progress = fragment.rtdProgress
                    fragment.rtdRunning = true
                    fragment.binding.ivRtdPause.isSelected = true
                    fragment.binding.sbEnterStrength.progress =
                        progress
                    fragment.binding.sbEnterStrength.thumbText =
                        progress.toString()
                    val cmd = dxRtdCommandByProgress(progress)
                    BleAdvertiserHelper.startBroadcast(
                        Command(cmd, 1000, progress),
                        isPj = true,
                        stopOther = true
                    )
                }
            }

            3 -> {
                val postStatus = value as Boolean
                // The advertiser is initialized only when the post reports true; false is ignored.
                if (postStatus) {
                    fragment.run {
                        BleAdvertiserHelper.initialize(
                            mContext,
                            BleDeviceOptions(isRemote, remoteCode, deviceId)
                        )
                    }
                }
            }

            4 -> {
                val postStatus = value as Boolean
                // A false status leaves the controls as they are.
                if (postStatus) {
                    Logger.d("停止设备控制")
                    fragment.resetAllControls()
                }
            }

            5 -> {
                val time = value as Long
                // Worked example: 125000 ms gives 125000 / 60000 = 2 minutes and (125000 % 60000)
                // / 1000 = 5 seconds, shown as "02:05". padStart only pads, so 100 minutes or more
                // shows three digits.
                val countdownMinutes = time / (1000 * 60)
                val countdownSeconds = (time % (1000 * 60)) / 1000
                fragment.binding.tvTemperatureCountdown.text =
                    "${countdownMinutes.toString().padStart(2, '0')}:${
                        countdownSeconds.toString().padStart(2, '0')
                    }"
                // The countdown is made visible on every tick; none of these cases hides it again.
                fragment.binding.tvTemperatureCountdown.visibleOrGone(true)
                Log.d(
                    "ControlDaXiuFragment",
                    "倒计时： ${fragment.binding.tvTemperatureCountdown.text}"
                )
            }

            6 -> {
                // This is the fallback target of case 0; it binds even when both lists are empty.
                val (categoryModes, localOfflineModes) = value as Pair<List<CachitoMode>, List<CachitoMode>>
                fragment.bindCachitoModes(categoryModes, localOfflineModes)
            }

            7 -> {
                // Each emission starts from a blank state, so slots left over from a longer
                // earlier list do not stay visible.
                val diys = value as List<DiyItem>
                // 先隐藏所有，再根据数据显示
                fragment.binding.diyMode1.isSelected =
                    false
                fragment.binding.diyMode2.isSelected =
                    false
                fragment.binding.diyMode3.isSelected =
                    false
                fragment.binding.diyMode1.visibility =
                    View.GONE
                fragment.binding.diyMode2.visibility =
                    View.GONE
                fragment.binding.diyMode3.visibility =
                    View.GONE
                fragment.binding.diyToAdd.visibility =
                    View.VISIBLE

                // A null or empty name is replaced on the `DiyItem` itself, so the list handed to
                // the click handlers carries the placeholder too. Only indexes 0 to 2 get a slot;
                // later items are not shown.
                diys.forEachIndexed { index, d ->
                    if (d.love_name.isNullOrEmpty()) {
                        d.love_name = "未命名"
                    }
                    when (index) {
                        0 -> {
                            fragment.binding.diyMode1.visibility =
                                View.VISIBLE
                            fragment.binding.diyMode1.text =
                                d.love_name
                        }

                        1 -> {
                            fragment.binding.diyMode2.visibility =
                                View.VISIBLE
                            fragment.binding.diyMode2.text =
                                d.love_name
                        }

                        2 -> {
                            fragment.binding.diyMode3.visibility =
                                View.VISIBLE
                            fragment.binding.diyMode3.text =
                                d.love_name
                        }
                    }
                }
                // Once three or more items exist, the add button stays hidden; below three, it
                // stays visible from the reset above.
                if (diys.size >= 3) {
                    fragment.binding.diyToAdd.visibility =
                        View.GONE
                }

                // Listeners are rebound on every emission, so each click uses the latest list. A
                // slot hidden for lack of an item cannot be clicked.
                fragment.binding.diyMode1.setOnDebouncedClick { DiyItemClickHandler(fragment, diys, 0)(it) }
                fragment.binding.diyMode2.setOnDebouncedClick { DiyItemClickHandler(fragment, diys, 1)(it) }
                fragment.binding.diyMode3.setOnDebouncedClick { DiyItemClickHandler(fragment, diys, 2)(it) }
            }

            8 -> {
                val it = value as View
                // All controls are reset before the remote screen opens, and the device id is
                // passed along as an extra.
                fragment.resetAllControls()
                val mContext = fragment.mContext
                mContext.startActivity(
                    Intent(
                        mContext,
                        RemoteActivity::class.java
                    ).apply {
                        putExtra("deviceId", fragment.deviceId)
                    }
                )
            }

            9 -> {
                val it = value as View
                // Cases 9 and 10 do the same thing.
                fragment.openDiscoveryMode()
            }

            10 -> {
                val it = value as View
                fragment.openDiscoveryMode()
            }

            11 -> {
                val it = value as View
                // 停止设备控制
                fragment.deviceViewModel.setStopDeviceControl(true)
                // After the stop flag is set, the AI character list opens with the device id as an
                // extra.
                val mContext = fragment.mContext
                mContext.startActivity(
                    Intent(
                        mContext,
                        AiCharacterListActivity::class.java
                    ).apply {
                        putExtra("deviceId", fragment.deviceId)
                    }
                )
            }

            else -> {
                // Any `caseId` not listed above lands here and marks the stop layout selected
                // after raising the stop flag.
                val it = value as View
                // 停止设备控制
                fragment.deviceViewModel.setStopDeviceControl(true)
                fragment.binding.layoutStop.isSelected = true
            }
        }
    }
}
