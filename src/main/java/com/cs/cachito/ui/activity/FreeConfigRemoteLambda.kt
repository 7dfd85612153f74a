/*
 * Handles callbacks for the remote screen, chosen by id. Id 0 handles a polled remote item. Ids 1
 * and 3 open the close dialog from a view click. Id 2 copies the remote code, and other ids finish
 * the activity. For id 0, the item's status sets the title and the next poll delay, and status 2
 * stops device control, shows a blocking dialog and cancels polling. The item's commands are then
 * dispatched, and a nonzero delay schedules looperRemoteCommand on the activity's lifecycle scope,
 * which keeps the loop going.
 */
package com.cs.cachito.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.data.AppRemoteItem
import com.cs.cachito.ext.getPjStopCommand
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.utils.ble.BLEConnect
import com.cs.cachito.viewmodels.FreeConfigControlViewModel
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.MessageDialog
import com.orhanobut.logger.Logger
import dev.utils.app.ClipboardUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FreeConfigRemoteLambda(
    val activity: FreeConfigRemoteActivity,
    val id: Int) : Function1<Any?, Unit> {

  override fun invoke(it: Any?) {
    when (id) {
      0 -> {
        val item = it as AppRemoteItem?
        var nextDelay = 500L
        when (item?.remote?.status) {
          0 -> {
            activity.binding.tvRemoteTitle.text = "配对中..."
            nextDelay = 500L
          }
          1 -> {
            activity.binding.tvRemoteTitle.text = "已配对"
            nextDelay = 800L
          }
          2 -> {
            activity.binding.tvRemoteTitle.text = "当前远程已关闭"
            nextDelay = 0L
            // Stop whatever control is still running on every selected device
            for (deviceId in activity.deviceIds) {
              // Devices 14, 38, 34 and 35 stop through their manager with fixed patterns. Devices
              // 25 and 26 send their sx stop command over BLE.
              when (deviceId) {
                14 -> FreeConfigControlViewModel.getManager(deviceId)
                        ?.stopAllControl("710003**-1F00-####-0000-0000000000")
                38 -> FreeConfigControlViewModel.getManager(deviceId)
                        ?.stopAllControl("710017**-0F00-####-0100-6400000002")
                25, 26 -> {
                  val sxStopCommand = getSxStopCommand(deviceId)
                  if (sxStopCommand.isNotEmpty()) {
                    BLEConnect.getInstance().sendConnectCommand(sxStopCommand)
                  }
                }
                34 -> FreeConfigControlViewModel.getManager(deviceId)
                        ?.stopAllControl("710007**-0F00-####-0100-6400000002")
                35 -> FreeConfigControlViewModel.getManager(deviceId)
                        ?.stopAllControl("71000B**-0F00-####-0100-6400000002")
                else -> {
                  val manager = FreeConfigControlViewModel.getManager(deviceId)
                  val sxStopCommand = getSxStopCommand(deviceId)
                  val pjStopCommand = getPjStopCommand(deviceId)
                  // A null manager skips both broadcasts even when stop commands exist. Sx
                  // broadcasts use false and pj broadcasts use true, the same flag
                  // dispatchCommands gets below.
                  if (sxStopCommand.isNotEmpty() && manager != null) {
                    manager.startBroadcast(sxStopCommand, false)
                  }
                  if (pjStopCommand.isNotEmpty() && manager != null) {
                    manager.startBroadcast(pjStopCommand, true)
                  }
                }
              }
            }
            // Not cancelable, so the dialog only closes through the OK button, whose listener (id
            // 1) finishes the activity.
            MessageDialog.show("温馨提示", "当前远程已关闭或对方主动退出，请重新发起远程", "确定", "")
                    .setCancelable(false)
                    .setOkButton(FreeConfigDialogClickListener(activity, 1))
            activity.commandJob?.cancel()
            activity.commandJob = null
          }
        }
        // This runs for every status, including 2, so a closed remote's commands still dispatch
        // after the stop commands.
        if (item != null) {
          val commands = item.commands
          if (commands != null) {
            for (result in commands) {
              // The sx and pj dispatches have separate try blocks, so a failing sx command still
              // lets pj run and later entries continue.
              try {
                if (!result.sxCommand.isNullOrEmpty()) {
                  FreeConfigControlViewModel.dispatchCommands(result.deviceId, result.sxCommand, false)
                }
              } catch (e: Exception) {
                Logger.e("执行sx远程指令失败: ${e.message}")
              }
              try {
                if (!result.pjCommand.isNullOrEmpty()) {
                  FreeConfigControlViewModel.dispatchCommands(result.deviceId, result.pjCommand, true)
                }
              } catch (e: Exception) {
                Logger.e("执行pj远程指令失败: ${e.message}")
              }
            }
          }
        }
        // For example, status 1 polls again after 800 ms. The job is stored so that closing or
        // status 2 can cancel it.
        if (nextDelay > 0L) {
          activity.commandJob = activity.lifecycleScope.launch {
            delay(nextDelay)
            activity.looperRemoteCommand()
          }
        }
      }
      1 -> {
        it as View
        activity.showCloseRemoteDialog()
      }
      2 -> {
        it as View
        ClipboardUtils.copyText(activity.remoteCode)
        Toaster.show("远程码已复制到剪切板，可分享使用哦")
      }
      3 -> {
        it as View
        activity.showCloseRemoteDialog()
      }
      else -> {
        // Reached with id 4 from the closeRemote observer, where the emitted value is only cast.
        it as String?
        activity.finish()
      }
    }
  }
}
