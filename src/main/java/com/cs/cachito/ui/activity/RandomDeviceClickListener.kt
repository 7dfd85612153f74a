/*
 * Handles clicks on the random-device screen by the type passed in: 0 closes the screen, 1 checks
 * the selected combination and opens FreeConfigControlActivity, and any other value asks for a
 * remote code. The check maps selected positions to device ids and allows at most one id from each
 * of three groups. It caps the combination at 2 when id 14 is present, at 3 when a shuaiGroup id
 * is present, and at 4 otherwise.
 */
package com.cs.cachito.ui.activity

import android.content.Intent
import android.view.View
import com.cs.cachito.databinding.ActivityRandomBinding
import com.hjq.gson.factory.GsonFactory
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.InputDialog
import com.orhanobut.logger.Logger

class RandomDeviceClickListener(val activity: RandomDeviceActivity, val type: Int) : (View) -> Unit {

    override fun invoke(v: View) {
        when (type) {
            0 -> {
                activity.finish()
            }

            1 -> {
                val binding: ActivityRandomBinding = activity.binding
                // Nothing happens while the start button is not selected.
                if (binding.btnStart.isSelected) {
                    val selectedPositions = activity.selectedPositions
                    // Positions that fall outside deviceItems are dropped without notice, so
                    // deviceList can be shorter than selectedPositions.
                    val deviceList = selectedPositions.mapNotNull {
                        activity.deviceItems.getOrNull(it)?.id
                    }
                    Logger.d("设备列表: ${GsonFactory.getSingletonGson().toJson(deviceList)}")

                    var hasDaxiu = deviceList.contains(14)
                    val luckyGroup = setOf(15, 33, 36)
                    val shuaiGroup = setOf(22, 34, 35, 38)
                    val manbu = setOf(26, 25)

                    var luckyCount = 0
                    var shuaiCount = 0
                    var manbuCount = 0
                    deviceList.forEach {
                        when {
                            it in luckyGroup  -> luckyCount++
                            it in shuaiGroup  -> shuaiCount++
                            it in manbu -> manbuCount++
                        }
                    }

                    // Groups are checked in this order and the first group with more than one pick
                    // wins; for example, ids 15, 33, 22 and 34 show only the luckyGroup message.
                    if (luckyCount > 1) {
                        Toaster.show("偷欢系列只能选择其中一个哦")
                        return
                    } else if (shuaiCount > 1) {
                        Toaster.show("失控系列只能选择其中一个哦")
                        return
                    } else if (manbuCount > 1) {
                        Toaster.show("漫步系列只能选择其中一个哦")
                        return
                    }

                    var hasShuai = shuaiCount > 0

                    // Id 14 takes precedence: ids 14 and 22 give a limit of 2, ids 22 and 25 give
                    // 3, and ids 15 and 25 give 4.
                    val typeValue =
                        if (hasDaxiu) 2
                        else if (hasShuai) 3
                        else 4
                    // Sizes are measured on selectedPositions, not deviceList, so positions that
                    // matched no item still count toward the minimum and maximum.
                    if (selectedPositions.size < 2) {
                        Toaster.show("组合最少2个")
                    } else if (selectedPositions.size > typeValue) {
                        if (hasDaxiu) {
                            Toaster.show("选择大秀最多组合2个")
                        } else if (hasShuai) {
                            Toaster.show("选择失控最多组合3个")
                        } else {
                            Toaster.show("最多组合4个")
                        }
                    } else {
                        val intent =
                            Intent(activity, FreeConfigControlActivity::class.java)
                        intent.putIntegerArrayListExtra("deviceIds", ArrayList(deviceList))
                        activity.startActivity(intent)
                    }
                }
            }

            else -> {
                InputDialog.show("加入远程", "请输入远程码", "确定", "取消")
                    .setOkButton(InputDialogClickListener(activity, 0))
            }
        }
    }
}
