/*
 * Runs one of several callbacks for ControlShiKongFragment, picked by the flag given at
 * construction, and casts the untyped argument to the type that flag expects, so a mismatched
 * argument throws ClassCastException. Mode lists either go straight to setupModes or, when both
 * are empty, start observing getModesByDataDb, which re-enters this class with flag 6. Other flags
 * start BLE advertising, reset the fragment, fill up to three DIY buttons, turn an integer angle
 * into broadcast commands, show a version picker, or open RemoteActivity. Flag 8 and any unknown
 * flag both open the DIY list.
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
import com.cs.cachito.ext.isDarkTheme
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ui.activity.RemoteActivity
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import com.lxj.xpopup.XPopup
import com.orhanobut.logger.Logger

class ControlShiKongCallback(
    private val fragment: ControlShiKongFragment,
    private val flag: Int,        // 用 flag 区分是哪条 lambda
) : Function1<Any?, Unit> {

    override fun invoke(p: Any?) {
        when (flag) {

            // 0: Pair<List<CachitoMode>, List<CachitoMode>> -> Unit
            0 -> {
                val (sxModes, pjModes) = p as Pair<List<CachitoMode>, List<CachitoMode>>
                if (sxModes.isEmpty() && pjModes.isEmpty()) {
                    // The LiveData is observed with the fragment as lifecycle owner. Each emission
                    // goes to a new callback with flag 6, which calls setupModes without repeating
                    // this empty check.
                    fragment.deviceViewModel.getModesByDataDb().observe(
                        fragment,
                        ControlShiKongFragmentSamAndroidxLifecycleObserverClosure0(ControlShiKongCallback(fragment, 6))
                    )
                } else {
                    fragment.setupModes(sxModes, pjModes)
                }
            }

            // 1: Boolean -> Unit
            1 -> {
                val showAll = p as Boolean
                if (showAll) {
                    // Only true initializes the advertiser with the fragment's remote, remoteCode
                    // and deviceId. False leaves the helper untouched.
                    BleAdvertiserHelper.initialize(
                        fragment.mContext, BleDeviceOptions(
                            fragment.remote, fragment.remoteCode, fragment.deviceId
                        )
                    )
                }
            }

            // 2: Boolean -> Unit
            2 -> {
                val stop = p as Boolean
                if (stop) {
                    Logger.d("停止设备控制")
                    // Only true resets the fragment, and false is ignored.
                    fragment.resetAll()
                }
            }

            // 3: List<DiyItem> -> Unit
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val diyItems = p as List<DiyItem>?

                val binding = fragment.binding

                // 先清空状态
                binding.diyMode1.isSelected = false
                binding.diyMode2.isSelected = false
                binding.diyMode3.isSelected = false
                binding.diyMode1.visibility = View.GONE
                binding.diyMode2.visibility = View.GONE
                binding.diyMode3.visibility = View.GONE
                // The add button starts visible on every call and is hidden again only when three
                // or more items arrive.
                binding.diyToAdd.visibility = View.VISIBLE

                // 设置名称
                diyItems!!.forEachIndexed { i, item ->
                    if (item.love_name.isNullOrEmpty()) item.love_name = "未命名"
                    // Only indexes 0 to 2 map to buttons, so items past the third get no button. A
                    // blank love_name has already been replaced with the placeholder inside the
                    // item itself.
                    when (i) {
                        0 -> binding.diyMode1.apply {
                            visibility = View.VISIBLE
                            text = item.love_name
                        }
                        1 -> binding.diyMode2.apply {
                            visibility = View.VISIBLE
                            text = item.love_name
                        }
                        2 -> binding.diyMode3.apply {
                            visibility = View.VISIBLE
                            text = item.love_name
                        }
                    }
                }

                // 满3个时隐藏添加按钮
                if (diyItems.size >= 3) {
                    binding.diyToAdd.visibility = View.GONE
                }

                // 点击事件
                binding.diyMode1.setOnDebouncedClick { DiyModeClickListener(fragment, diyItems, 0).invoke(it) }
                // A button whose index has no item stays GONE, so a tap never reaches its
                // listener, which reads items at that index.
                binding.diyMode2.setOnDebouncedClick { DiyModeClickListener(fragment, diyItems, 1).invoke(it) }
                binding.diyMode3.setOnDebouncedClick { DiyModeClickListener(fragment, diyItems, 2).invoke(it) }
            }

            // 4: Int -> Unit
            4 -> {
                val binding = fragment.binding
                // The angle is used as a percentage: it is shown with a % suffix and passed as
                // progress to the command builders.
                val angle = p as Int
                Log.d("AccelerometerGearManager", "$angle°")
                // Each checked switch is handled on its own, so with both on, one angle sends two
                // broadcasts: the Sx one with false and the Pj one with true.
                if (binding.swHfSx.isChecked) {
                    binding.tvHfSxValue.text = "$angle%"
                    // Values below 2 send the stop command instead. For example, angle 1 stops and
                    // angle 2 sends progress 2.
                    if (angle < 2) {
                        BleAdvertiserHelper.startBroadcast(getSxStopCommand(fragment.deviceId), false)
                    } else {
                        BleAdvertiserHelper.startBroadcast(getSxCommandByProgress(fragment.deviceId, angle), false)
                    }
                }
                if (binding.swHfPj.isChecked) {
                    binding.tvHfPjValue.text = "$angle%"
                    if (angle < 2) {
                        BleAdvertiserHelper.startBroadcast(getPjStopCommand(fragment.deviceId), true)
                    } else {
                        BleAdvertiserHelper.startBroadcast(getPjCommandByProgress(fragment.deviceId, angle), true)
                    }
                }
            }

            // 5: 选择失控版本
            5 -> {
                // The popup follows the app theme, and the status and navigation bars are light
                // only when the theme is not dark.
                val builder = XPopup.Builder(fragment.mContext)
                builder.isDarkTheme(fragment.mContext.isDarkTheme())
                builder.isLightStatusBar(!fragment.mContext.isDarkTheme())
                builder.isLightNavigationBar(!fragment.mContext.isDarkTheme())
                // ModeListItemHandler receives the choice from this two-entry list.
                builder.asCenterList(
                    "选择失控版本",
                    listOf("失控2.0", "失控2.5").toTypedArray(),
                    ModeListItemHandler(fragment)
                ).show()
            }

            // 6: Pair -> Unit
            6 -> {
                // Reached from the getModesByDataDb observer, this passes the lists on even when
                // they are still empty.
                val (sx, pj) = p as Pair<List<CachitoMode>, List<CachitoMode>>
                fragment.setupModes(sx, pj)
            }

            // 7: 跳转遥控页面
            7 -> {
                // Device control is reset before RemoteActivity starts, and deviceId goes with it
                // as an extra.
                fragment.resetAll()
                val intent = Intent(fragment.mContext, RemoteActivity::class.java)
                intent.putExtra("deviceId", fragment.deviceId)
                fragment.mContext.startActivity(intent)
            }

            // 8: View -> Unit
            8 -> fragment.openDiyList()

            else -> fragment.openDiyList()
        }
    }
}
