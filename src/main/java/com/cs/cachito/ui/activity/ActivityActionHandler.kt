/*
 * Routes list-item clicks and permission-request results for several activities. The type number
 * given at construction picks the behaviour, and each branch casts the stored activity to the
 * class it expects, so the handler must be built with the type that matches its host activity. A
 * click either opens a device screen or returns a chosen coupon. A permission result either starts
 * the guarded feature or, when the denial is permanent, shows a non-cancelable dialog whose
 * confirm button is handled by ConfirmDialogClickListener.
 */
package com.cs.cachito.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.DeviceItem
import com.cs.cachito.ext.BLUETOOTH_NOTASK_DESC
import com.cs.cachito.utils.MMKVUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.base.IPermission
import com.kongzue.dialogx.dialogs.MessageDialog

/**
 * The type field picks the branch in both callbacks. In onClick, 4 means device-list clicks.
 * onResult handles 0, 1, 2, 3, 5 and 6, and sends every other value, including 4, to its last
 * branch.
 */
class ActivityActionHandler(private val activity: BaseViewBindingActivity<*>, private val type: Int) :
    OnPermissionCallback, BaseQuickAdapter.OnItemClickListener<Any> {

    /**
     * The adapter argument is not used. The item is read from the host activity's own adapter at
     * the given position, and a null item ends the call with no effect.
     */
    override fun onClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        when (type) {
            4 -> {
                activity as MainActivity

                val item = activity.deviceListAdapter.getItem(position) ?: return

                // clickDevice runs for every non-null item, including the two ids handled below,
                // before any screen is opened.
                activity.viewModel.clickDevice(item.id)

                when (item.id) {
                    111 -> {
                        activity.startActivity(Intent(activity, RandomDeviceActivity::class.java))
                    }

                    123 -> {
                        activity.startActivity(
                            Intent(
                                activity,
                                CameraDetectionGuideStartActivity::class.java
                            )
                        )
                    }

                    else -> {
                        val intent = Intent(activity, DeviceControlActivity::class.java)

                        // When id 22 is clicked and MMKVUtil.getIsShiKong3() is true, the control
                        // screen gets id 34 and a fixed name instead of the item's own values.
                        // Every other id passes its own id and name through unchanged.
                        if (item.id == 22 && MMKVUtil.getIsShiKong3()) {
                            // 失控3的id处理
                            intent.putExtra("deviceId", 34)
                            intent.putExtra("name", "诱桃.失控2.5")
                        } else {
                            intent.putExtra("deviceId", item.id)
                            intent.putExtra("name", item.name)
                        }

                        activity.startActivity(intent)
                    }
                }
            }

            else -> {
                activity as ShoppingQuanActivity
                val coupon = activity.adapter.getItem(position) ?: return
                // A click returns a coupon only while couponSelected is true; otherwise it does
                // nothing. The coupon goes back under result_coupon with RESULT_OK, and the screen
                // then closes.
                if (activity.couponSelected) {
                    val intent = Intent().apply {
                        putExtra("result_coupon", coupon)
                    }
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
        }
    }

    /**
     * Every branch follows the same rule. An empty deniedList means all permissions were granted,
     * so the guarded action runs. If a permission was denied and XXPermissions reports it as
     * do-not-ask-again, a dialog with a branch-specific ConfirmDialogClickListener code is shown.
     * A denial that can still be asked again does nothing.
     */
    override fun onResult(grantedList: MutableList<IPermission>, deniedList: MutableList<IPermission>) {
        when (type) {
            0 -> {
                if (deniedList.isEmpty()) {
                    activity as CameraDetectionActivity
                    activity.startCamera()
                    return
                }
                if (XXPermissions.isDoNotAskAgainPermissions(activity, deniedList)) {
                    MessageDialog.show(
                        "权限申请", "请前往设置开启相机权限，用于摄像头检测功能的正常使用", "去设置", "取消"
                    ).setCancelable(false)
                        .setOkButton(ConfirmDialogClickListener(activity, deniedList, 5))
                }
            }

            1 -> {
                activity as DeviceControlActivity
                if (deniedList.isEmpty()) {
                    // Granted Bluetooth permission is recorded in the view model instead of
                    // starting an action directly.
                    activity.viewModel.setHasBlePermission(true)
                    return
                }
                if (XXPermissions.isDoNotAskAgainPermissions(activity, deniedList)) {
                    MessageDialog.show("权限申请", BLUETOOTH_NOTASK_DESC, "去设置", "取消")
                        .setCancelable(false)
                        .setOkButton(ConfirmDialogClickListener(activity, deniedList, 6))
                }
            }

            2 -> {
                activity as DxOtaActivity
                if (deniedList.isEmpty()) {
                    activity.startBleScan()
                    return
                }
                if (XXPermissions.isDoNotAskAgainPermissions(activity, deniedList)) {
                    MessageDialog.show("权限申请", BLUETOOTH_NOTASK_DESC, "去设置", "取消")
                        .setCancelable(false)
                        .setOkButton(ConfirmDialogClickListener(activity, deniedList, 7))
                }
            }

            3 -> {
                activity as FreeConfigControlActivity
                if (deniedList.isEmpty()) {
                    activity.initBle()
                    return
                }
                if (XXPermissions.isDoNotAskAgainPermissions(activity, deniedList)) {
                    MessageDialog.show("权限申请", BLUETOOTH_NOTASK_DESC, "去设置", "取消")
                        .setCancelable(false)
                        .setOkButton(ConfirmDialogClickListener(activity, deniedList, 8))
                }
            }

            5 -> {
                activity as OtaActivity
                if (deniedList.isEmpty()) {
                    activity.scanBle()
                    return
                }
                if (XXPermissions.isDoNotAskAgainPermissions(activity, deniedList)) {
                    MessageDialog.show("权限申请", BLUETOOTH_NOTASK_DESC, "去设置", "取消")
                        .setCancelable(false)
                        .setOkButton(ConfirmDialogClickListener(activity, deniedList, 9))
                }
            }

            6 -> {
                // RemoteActivity gets no action when permissions are granted; only the
                // permanent-denial dialog is handled here.
                if (deniedList.isNotEmpty() && XXPermissions.isDoNotAskAgainPermissions(activity as RemoteActivity, deniedList)) {
                    MessageDialog.show("权限申请", BLUETOOTH_NOTASK_DESC, "去设置", "取消")
                        .setCancelable(false)
                        .setOkButton(
                            ConfirmDialogClickListener(
                                activity,
                                deniedList,
                                11
                            )
                        )
                }
            }

            else -> {
                // Every type not matched above is treated as a microphone request for
                // VoiceVolumeAnimationActivity, which starts recording once nothing is denied.
                activity as VoiceVolumeAnimationActivity
                if (deniedList.isEmpty()) {
                    activity.startRecording()
                    return
                }
                if (XXPermissions.isDoNotAskAgainPermissions(activity, deniedList)) {
                    MessageDialog.show("权限申请", "请前往设置开启麦克风权限，用于识音模式功能的正常使用", "去设置", "取消")
                        .setCancelable(false)
                        .setOkButton(ConfirmDialogClickListener(activity, deniedList, 13))
                }
            }
        }
    }
}
