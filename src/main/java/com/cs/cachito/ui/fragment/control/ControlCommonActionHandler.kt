/*
 * Serves as the callback for several observers and click listeners of ControlCommonFragment, with
 * caseIndex choosing which branch runs on each call. Branches 0 and 3 take a pair of mode lists
 * and pass them to bindModes. Branch 1 lays out up to three DIY mode buttons, and branches 2 and 4
 * react to boolean signals. The remaining branches treat the argument as the clicked View and
 * either open a screen or open the DIY list. Each branch casts p1 to the type it expects, so
 * callers must pass a matching value for their caseIndex, and all state it touches lives in the
 * fragment.
 */
package com.cs.cachito.ui.fragment.control

import android.content.Intent
import android.view.View
import com.cs.cachito.data.BleDeviceOptions
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.data.DiyItem
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ui.activity.RemoteActivity
import com.cs.cachito.ui.activity.VoiceVolumeAnimationActivity
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import com.orhanobut.logger.Logger

class ControlCommonActionHandler(
    val fragment: ControlCommonFragment,
    val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val pair = p1 as Pair<List<CachitoMode>, List<CachitoMode>>
                val (builtIn, userModes) = pair
                // 两个列表都为空时，改为观察数据库中的模式
                if (builtIn.isEmpty() && userModes.isEmpty()) {
                    // Falls back to the database-backed LiveData, observed with the fragment as
                    // lifecycle owner. A new handler with caseIndex 3 binds whatever that source
                    // emits, so empty lists here are never bound directly.
                    fragment.viewModel.getModesByDataDb().observe(
                        fragment,
                        ControlCommonFragmentSamAndroidxLifecycleObserverClosure0(ControlCommonActionHandler(fragment, 3))
                    )
                } else {
                    fragment.bindModes(builtIn, userModes)
                }
            }
            1 -> {
                val diyItems = p1 as List<DiyItem>
                // All three DIY buttons start unselected and hidden, and the add button starts
                // visible, so a list shorter than the previous one leaves no old buttons showing.
                fragment.binding.diyMode1.isSelected = false
                fragment.binding.diyMode2.isSelected = false
                fragment.binding.diyMode3.isSelected = false
                fragment.binding.diyMode1.visibility = View.GONE
                fragment.binding.diyMode2.visibility = View.GONE
                fragment.binding.diyMode3.visibility = View.GONE
                fragment.binding.diyToAdd.visibility = View.VISIBLE
                diyItems.forEachIndexed { index, diy ->
                    if (diy.love_name.isNullOrEmpty()) diy.love_name = "未命名"
                    // Indices above 2 match no branch, so a fourth item or any later one is not
                    // shown.
                    when (index) {
                        0 -> {
                            val diyMode1 = fragment.binding.diyMode1
                            diyMode1.visibility = View.VISIBLE
                            diyMode1.text = diy.love_name
                        }
                        1 -> {
                            val diyMode2 = fragment.binding.diyMode2
                            diyMode2.visibility = View.VISIBLE
                            diyMode2.text = diy.love_name
                        }
                        2 -> {
                            val diyMode3 = fragment.binding.diyMode3
                            diyMode3.visibility = View.VISIBLE
                            diyMode3.text = diy.love_name
                        }
                    }
                }
                // For example, a list of two items shows two buttons plus the add button, while
                // three items show three buttons and no add button.
                if (diyItems.size >= 3) fragment.binding.diyToAdd.visibility = View.GONE
                // Listeners are attached to all three buttons, including hidden ones, and each
                // handler keeps this diyItems list and the index it reads from.
                fragment.binding.diyMode1.setOnDebouncedClick(callback = DiyModeClickHandler(fragment, diyItems, 0))
                fragment.binding.diyMode2.setOnDebouncedClick(callback = DiyModeClickHandler(fragment, diyItems, 1))
                fragment.binding.diyMode3.setOnDebouncedClick(callback = DiyModeClickHandler(fragment, diyItems, 2))
            }
            2 -> {
                val isAdded = p1 as Boolean
                if (isAdded) {
                    // The helper is set up only on true, using the fragment's remote flag, remote
                    // code and device id as its options; false leaves it untouched.
                    BleAdvertiserHelper.initialize(
                        fragment.mContext,
                        BleDeviceOptions(fragment.isRemote, fragment.remoteCode, fragment.deviceId)
                    )
                }
            }
            3 -> {
                val pair = p1 as Pair<List<CachitoMode>, List<CachitoMode>>
                fragment.bindModes(pair.first, pair.second)
            }
            4 -> {
                val appear = p1 as Boolean
                if (appear) {
                    // Only a true value resets all controls; false does nothing.
                    Logger.d("停止设备控制")
                    fragment.resetAllControls()
                }
            }
            5 -> {
                val it = p1 as View
                // Controls are reset before the remote screen opens, and that screen receives the
                // fragment's deviceId under the "deviceId" key.
                fragment.resetAllControls()
                // 打开遥控器
                val mContext = fragment.mContext
                mContext.startActivity(Intent(mContext, RemoteActivity::class.java).apply {
                    putExtra("deviceId", fragment.deviceId)
                })
            }
            6 -> {
                val it = p1 as View
                // Branches 6 and 7 both open the DIY list, so two different views share this
                // action.
                fragment.openDiyList()
            }
            7 -> {
                val it = p1 as View
                fragment.openDiyList()
            }
            else -> {
                // Any caseIndex outside 0 to 7 lands here. It opens the voice volume screen with
                // the same deviceId extra, but unlike branch 5 it does not reset the controls
                // first.
                val it = p1 as View
                // 跳转到语音音量动画界面
                val mContext = fragment.mContext
                mContext.startActivity(Intent(mContext, VoiceVolumeAnimationActivity::class.java).apply {
                    putExtra("deviceId", fragment.deviceId)
                })
            }
        }
    }
}
