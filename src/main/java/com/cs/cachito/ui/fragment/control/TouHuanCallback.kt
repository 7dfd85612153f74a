/*
 * Dispatches callbacks for ControlTouHuanFragment, or for a BottomDialog in the else branch,
 * choosing the action by the constructor's branch and reading p1 as that branch's value. It loads
 * infrared and screw modes with a local-database fallback, stops playback, and rebuilds the three
 * DIY buttons. Other branches re-initialise the BLE advertiser and open RemoteActivity or
 * discovery mode. owner is cast inside each branch, so the branch number must match the kind of
 * owner passed in.
 */
package com.cs.cachito.ui.fragment.control

import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.cs.cachito.data.BleDeviceOptions
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.data.DiyItem
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ui.activity.RemoteActivity
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import com.kongzue.dialogx.dialogs.BottomDialog
import com.orhanobut.logger.Logger

/**
 * Branches 0 to 7 cast owner to ControlTouHuanFragment, and any other branch casts it to
 * BottomDialog and dismisses it. A wrong pairing fails at the cast with a ClassCastException.
 */
class TouHuanCallback(
    private val owner: LifecycleOwner,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val (infraredModes, screwModes) = p1 as Pair<List<CachitoMode>, List<CachitoMode>>
                val fragment = owner as ControlTouHuanFragment
                // The database is used only when both lists are empty. Its observer is built with
                // branch 3, which passes whatever the database returns straight to setupModeList,
                // so an empty result does not start another fallback.
                if (infraredModes.isEmpty() && screwModes.isEmpty()) {
                    // 服务器数据没出来，从本地取数据
                    fragment.viewModel.getModesByDataDb().observe(
                        fragment,
                        ControlTouHuanFragmentSamAndroidxLifecycleObserverClosure0<Any?>(TouHuanCallback(fragment, 3))
                    )
                } else {
                    fragment.setupModeList(infraredModes, screwModes)
                }
            }
            1 -> {
                // 监听停止设备控制，并调用清理函数
                val stopControl = p1 as Boolean
                // Playback is stopped only when the value is true, and a false value is ignored.
                if (stopControl) {
                    Logger.d("停止设备控制")
                    (owner as ControlTouHuanFragment).stopPlayback()
                }
            }
            2 -> {
                val modes = p1 as List<DiyItem>
                val fragment = owner as ControlTouHuanFragment
                fragment.binding.apply {
                    // All three buttons are cleared and hidden and the add button is shown before
                    // the rebuild, so fewer modes than last time leave no stale buttons.
                    diyMode1.isSelected = false
                    diyMode2.isSelected = false
                    diyMode3.isSelected = false

                    diyMode1.visibility = View.GONE
                    diyMode2.visibility = View.GONE
                    diyMode3.visibility = View.GONE
                    diyToAdd.visibility = View.VISIBLE

                    // 遍历 DIY 模式数据，更新按钮
                    modes.forEachIndexed { index, item ->
                        // 如果名称为空，则设置默认值
                        if (item.love_name.isNullOrEmpty()) {
                            // The default name is written into the DiyItem itself, so the caller's
                            // list is changed too.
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
                    // 如果已添加的模式大于等于3个，再隐藏添加按钮
                    if (modes.size >= 3) {
                        // Example: exactly three modes show all three buttons and hide the add
                        // button. With more than three, only the first three appear.
                        diyToAdd.visibility = View.GONE
                    }

                    // 根据顺序设置不同的点击事件
                    diyMode1.setOnDebouncedClick(callback = DiyModeClickAction(fragment, modes, 0))
                    // Each button gets its own DiyModeClickAction that carries the same modes list
                    // and its own slot index. Each call replaces the listeners set on the previous
                    // call.
                    diyMode2.setOnDebouncedClick(callback = DiyModeClickAction(fragment, modes, 1))
                    diyMode3.setOnDebouncedClick(callback = DiyModeClickAction(fragment, modes, 2))
                }
            }
            3 -> {
                val (infraredModes, screwModes) = p1 as Pair<List<CachitoMode>, List<CachitoMode>>
                (owner as ControlTouHuanFragment).setupModeList(infraredModes, screwModes)
            }
            4 -> {
                val fragment = owner as ControlTouHuanFragment
                // Playback is stopped before RemoteActivity is opened with the fragment's
                // deviceId.
                fragment.stopPlayback()
                fragment.mContext.startActivity(
                    Intent(fragment.mContext, RemoteActivity::class.java).apply {
                        putExtra("deviceId", fragment.deviceId)
                    })
            }
            // Branches 5 and 6 share the same action.
            5, 6 -> {
                (owner as ControlTouHuanFragment).openDiscoveryMode()
            }
            7 -> {
                val refreshDiy = p1 as Boolean
                // Only a true value re-initialises the advertiser. Unlike branch 6 in
                // ControlShikong4Callback, no follow-up task is posted afterwards.
                if (refreshDiy) {
                    val fragment = owner as ControlTouHuanFragment
                    BleAdvertiserHelper.initialize(
                        fragment.mContext, BleDeviceOptions(
                            isRemote = fragment.isRemote, remoteCode = fragment.remoteCode,
                            deviceId = fragment.deviceId
                        )
                    )
                }
            }
            else -> {
                (owner as BottomDialog).dismiss()
            }
        }
    }


}
