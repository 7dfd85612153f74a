/*
 * Runs the confirm action for dialogs shared by several pages. onClick switches on kind, casts
 * target to the page type that branch expects, and starts that page's work: closing a remote
 * session, reconnecting a BLE device, cancelling the account, deleting a saved command, stopping
 * an OTA upgrade, moving to device control, or logging out. Network and LiveData work is handed to
 * coroutines and observers, so onClick returns straight away. The kind and target must match,
 * because each cast throws ClassCastException otherwise.
 */
package com.cs.cachito.ui.activity

import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.cs.cachito.ext.accountLogout
import com.cs.cachito.ext.jumpLogin
import com.cs.cachito.ext.showLoading
import com.cs.cachito.ext.userAccount
import com.cs.cachito.utils.MMKVUtil
import com.cs.cachito.utils.ble.BLEConnect
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 多个页面共用的对话框确认按钮处理，[kind] 决定 [target] 的类型与执行的操作。
 */
class DialogClickHandler(
    private val target: Any, private val kind: Int
) : OnDialogButtonClickListener<MessageDialog> {

    /**
     * 执行对应操作后返回 false。
     */
    override fun onClick(dialog: MessageDialog, v: View): Boolean {
        // Every branch returns false, and any kind outside 0 to 6 falls through to the
        // SettingActivity logout branch.
        when (kind) {
            // When the LiveData from closeRemote emits, FreeConfigClickHandler with kind 2
            // finishes this same activity, so the page closes only after that result arrives.
            0 -> {
                (target as FreeConfigControlActivity).viewModel.closeRemote(target.remoteCode)
                    .observe(
                        target,
                        FreeConfigControlActivitySamAndroidxLifecycleObserverClosure0(FreeConfigClickHandler(target, 2))
                    )
                return false
            }

            1 -> {
                showLoading("\u8fde\u63a5\u4e2d...")
                // The disconnect call runs first, and the 500 ms delay is counted from this point
                // on the calling thread's Handler.
                BLEConnect.getInstance().disConnect()
                // 断开后稍等再重新连接所选设备
                Handler().postDelayed(ActivityTaskRunnable(
                    target as BleDevice, 0
                ), 500L)
                return false
            }

            2 -> {
                // The request runs on Dispatchers.IO in the activity's lifecycleScope, so it is
                // cancelled if the activity is destroyed; the current userAccount goes into the
                // query string, and the result goes to DeleteAccountActivityDeleteAccountClosure.
                showLoading("\u6ce8\u9500\u4e2d\u2026")
                (target as DeleteAccountActivity).lifecycleScope.launch(
                    Dispatchers.IO,
                    block = DeleteAccountActivityDeleteAccountInlinedShopStartGETClosure(
                        "/common/cancelAccount?account=$userAccount",
                        DeleteAccountActivityDeleteAccountClosure(target)
                    )
                )
                return false
            }

            3 -> {
                (target as DeviceControlActivity).finish()
                return false
            }

            4 -> {
                (target as DiyModifyActivity).run {
                    // The body names the entry by loveBaseId with an empty loveName, and the
                    // result of the POST goes to DiyModifyActivityDeleteClosure.
                    val requestBody = mutableMapOf<String, Any>(
                        "loveBaseId" to loveBaseId, "loveName" to ""
                    )
                    lifecycleScope.launch(
                        Dispatchers.IO,
                        block = DiyModifyActivityDeleteInlinedStartPostClosure(
                            "/user/deleteBaseCommands", requestBody, DiyModifyActivityDeleteClosure(
                                this
                            )
                        )
                    )
                }
                return false
            }

            5 -> {
                (target as DxOtaActivity).run {
                    // The upgrade is cancelled before the page finishes.
                    otaCore.cancelUpgrade()
                    finish()
                }
                return false
            }

            6 -> {
                (target as OtaBleListActivity).run {
                    // The device name is stored before DeviceControlActivity starts;
                    // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
                    // DeviceControlActivity in the task, and then this page finishes.
                    MMKVUtil.setDeviceName(deviceName)
                    startActivity(
                        Intent(
                            this, DeviceControlActivity::class.java
                        ).apply {
                            putExtra("deviceId", 26)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        })
                    finish()
                }
                return false
            }

            else -> {
                (target as SettingActivity).run {
                    // The account is logged out before the login page is opened.
                    accountLogout()
                    jumpLogin()
                }
                return false
            }
        }
    }
}
