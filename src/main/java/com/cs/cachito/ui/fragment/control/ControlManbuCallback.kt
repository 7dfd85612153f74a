/*
 * Routes one untyped argument to one of many fragment reactions, chosen by the integer action
 * fixed at construction. Instances are handed out as observers and callbacks, so each branch casts
 * p1 to what its caller delivers: a pair of mode lists, a Clock, a Boolean, an Int angle or a list
 * of DiyItem. Every branch works through the shared ControlManbuFragment, reading its context,
 * device fields and binding and calling its methods. Action 0 can fall back to loading modes from
 * the database, and that result comes back through a new instance with action 10.
 */
package com.cs.cachito.ui.fragment.control

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.cs.cachito.R
import com.cs.cachito.data.BleDeviceOptions
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.data.Clock
import com.cs.cachito.data.DiyItem
import com.cs.cachito.ext.getSxCommandByProgress
import com.cs.cachito.ext.isGrantedBlePermissions
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ui.activity.BleListConnectActivity
import com.cs.cachito.ui.activity.DeviceControlActivity
import com.cs.cachito.ui.activity.RemoteActivity
import com.cs.cachito.ui.activity.VoiceVolumeAnimationActivity
import com.cs.cachito.ui.activity.WebViewActivity
import com.cs.cachito.utils.ble.BLEConnect
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.orhanobut.logger.Logger
import dev.utils.app.ResourceUtils

class ControlManbuCallback(
    val action: Int,
    val main: ControlManbuFragment
) : (Any?) -> Unit {

    /**
     * The unchecked casts depend on each caller pairing the action with the argument type it
     * really sends; a mismatch throws ClassCastException at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val modes =
                    p1 as Pair<List<CachitoMode>, List<CachitoMode>>
                // Both lists empty means nothing usable arrived, so the database LiveData is
                // observed instead; action 10 binds whatever it gets without this emptiness check,
                // so an empty database result ends there rather than looping.
                if (modes.first.isEmpty() && modes.second.isEmpty()) {
                    main.viewModel.getModesByDataDb().observe(main,
                        Observer(ControlManbuCallback(10, main)))
                    return
                }
                main.bindCachitoModes(modes.first, modes.second)
            }

            1 -> {
                // Passes the fragment's deviceId under the "deviceId" extra.
                main.mContext.startActivity(
                    Intent(
                        main.mContext,
                        VoiceVolumeAnimationActivity::class.java
                    ).apply {
                        putExtra("deviceId", main.deviceId)
                    }
                )
            }

            2 -> {
                main.mContext.startActivity(
                    Intent(
                        main.mContext,
                        BleListConnectActivity::class.java
                    )
                )
            }

            3 -> {
                // The page address and title reach WebViewActivity through the "webview_url" and
                // "webview_title" extras.
                main.mContext.startActivity(Intent(main.mContext, WebViewActivity::class.java).apply {
                    putExtra("webview_url", "https://mp.weixin.qq.com/s/tb7VfgYe6DOXgk-RlkZzoQ")
                    putExtra("webview_title", "紧急刹车使用说明")
                })
            }

            4 -> {
                // Keys are durations in seconds, for example 60 for one minute and 1800 for
                // thirty; values are the labels shown.
                val timeMap = mapOf(
                    60 to "1分钟",
                    300 to "5分钟",
                    600 to "10分钟",
                    900 to "15分钟",
                    1500 to "25分钟",
                    1800 to "30分钟"
                )
                // A second scale in seconds, from 5 up to 300; both label lists and both full maps
                // go to the picker closure.
                val spTimeMap = mapOf(
                    5 to "5秒",
                    10 to "10秒",
                    15 to "15秒",
                    30 to "30秒",
                    60 to "1分钟",
                    300 to "5分钟"
                )
                //时长选择弹窗
                BottomDialog.show(ControlManbuFragmentDeadTimePickClosure(timeMap.values.toMutableList(),spTimeMap.values.toMutableList(),timeMap,spTimeMap,main))
                    .setCancelable(true)
                    .setAllowInterceptTouch(false)
                    .setBackgroundColorRes(R.color.dialog_bg)
                    .setMaskColor(ResourceUtils.getColor(R.color.mask_color))
                return
            }

            5 -> {
                // Without BLE permissions the request is only made when the context is a
                // DeviceControlActivity, otherwise nothing happens; with permissions a scan starts
                // at once.
                if (!main.mContext.isGrantedBlePermissions()) {
                    (main.mContext as? DeviceControlActivity)?.checkBlePermission()
                } else {
                    BLEConnect.getInstance().scan()
                }
            }

            6 -> {
                // A null Clock skips the whole branch.
                val clock = p1 as Clock?
                clock?.apply {
                    // The clock value is divided by 1000 before the countdown starts, so 90000
                    // becomes 90.
                    main.startCountdown(this.clock / 1000)
                    // The dialog appears only once the value has reached zero or below while isRun
                    // is still set; its OK button runs AlarmCancelListener with action 1.
                    if (this.clock <= 0 && this.isRun) {
                        MessageDialog.show(
                            "您设置的闹钟到了",
                            "确认要取消闹钟吗？",
                            "确认", "取消"
                        )
                            .setOkButton(AlarmCancelListener(action = 1, main))
                    }
                }
            }

            7 -> {
                // Only a Boolean true passes; null, false or any other value does nothing.
                if (p1 == true) {
                    // BLE is initialised in both remote and local mode, but support checks, the
                    // connection-state listener and scanning happen only when remote is false.
                    BLEConnect.getInstance().initBle(
                        main.mContext, BleDeviceOptions(
                            main.remote, main.remoteCode, main.deviceId
                        )
                    )
                    if (!main.remote) {
                        // Comparing with false means a null ble instance does not stop here; only
                        // an explicit false shows the toast and returns before scanning.
                        if (BLEConnect.getInstance().ble?.isSupportBle(main.mContext) == false) {
                            Toaster.show("该设备不支持BLE蓝牙")
                            return
                        }
                        BLEConnect.getInstance().setOnConnectState(ControlManbuFragmentBuildBleConnectClosure(main))
                        BLEConnect.getInstance().scan()
                    }
                }
            }

            8 -> {
                // As in action 7, only a Boolean true triggers the reset.
                if (p1 == true) {
                    Logger.d("停止设备控制")
                    main.resetControls()
                }
            }

            9 -> {
                //根据倾斜角度发送指令
                val degree = p1 as Int
                Log.d("AccelerometerGearManager", "${degree}°")
                // The angle label is updated before the command is chosen.
                main.binding.hfValueTv.text = "${degree}°"
                // Below 2 degrees the current modeCode is sent, otherwise a command from
                // getSxCommandByProgress for this device and angle; 1 sends modeCode, 5 sends the
                // tilt command.
                if (degree < 2)
                    main.sendCommand(main.modeCode, null, false)
                else
                    main.sendCommand(getSxCommandByProgress( main.deviceId, degree), null, false)
            }

            10 -> {
                val modes = p1 as Pair<List<CachitoMode>, List<CachitoMode>>
                main.bindCachitoModes(modes.first, modes.second)
            }

            11 -> {
                val mCachitoList = p1 as List<DiyItem>
                // All three slots are cleared and hidden first and the add button shown, so a list
                // shorter than the last one leaves no stale names behind.
                main.binding.diyMode1.isSelected = false
                main.binding.diyMode2.isSelected = false
                main.binding.diyMode3.isSelected = false

                main.binding.diyMode1.visibility = View.GONE
                main.binding.diyMode2.visibility = View.GONE
                main.binding.diyMode3.visibility = View.GONE
                main.binding.diyToAdd.visibility = View.VISIBLE
                mCachitoList.forEachIndexed { index, diyItem ->
                    if (diyItem.love_name.isNullOrEmpty())
                        diyItem.love_name = "未命名"
                    // Items past index 2 get no slot.
                    when (index) {
                        0 -> {
                            main.binding.diyMode1.visibility = View.VISIBLE
                            main.binding.diyMode1.text = diyItem.love_name
                        }

                        1 -> {
                            main.binding.diyMode2.visibility = View.VISIBLE
                            main.binding.diyMode2.text = diyItem.love_name
                        }

                        2 -> {
                            main.binding.diyMode3.visibility = View.VISIBLE
                            main.binding.diyMode3.text = diyItem.love_name
                        }
                    }
                }
                // Three or more items fill every slot, so the add button goes; two items show
                // slots 1 and 2 plus the add button.
                if (mCachitoList.size >= 3) {
                    main.binding.diyToAdd.visibility = View.GONE
                }

                // Handlers are rebound on every update with the new list and a fixed index 0 to 2,
                // even on slots that stay hidden.
                main.binding.diyMode1.setOnDebouncedClick(callback = ManbuDiyClickActions(main, mCachitoList, 0))
                main.binding.diyMode2.setOnDebouncedClick(callback = ManbuDiyClickActions(main, mCachitoList, 1))
                main.binding.diyMode3.setOnDebouncedClick(callback = ManbuDiyClickActions(main, mCachitoList, 2))
            }

            12 -> {
                //恢复复位状态
                main.resetControls()
                // Controls are reset before the remote screen opens with the same deviceId extra.
                main.mContext.startActivity(Intent(main.mContext, RemoteActivity::class.java).apply {
                    putExtra("deviceId", main.deviceId)
                })
            }

            13 -> {
                // Action 13 and any unlisted action both open discovery mode.
                main.openDiscoveryMode()
            }

            else -> {
                main.openDiscoveryMode()
            }

        }


    }

}
