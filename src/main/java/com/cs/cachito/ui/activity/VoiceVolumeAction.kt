package com.cs.cachito.ui.activity

import android.os.SystemClock
import com.cs.cachito.ext.getSxCommandByProgress
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.ext.needBLEConnect
import com.cs.cachito.utils.ble.BLEConnect
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists

/**
 * 识音模式: kind 0 = 音量回调（每 delayMillis 发一次强度命令）, kind 1 = 麦克风按钮
 */
class VoiceVolumeAction(private val activity: VoiceVolumeAnimationActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                activity.volume = p1 as Float
                val now = SystemClock.elapsedRealtime()
                if (now - activity.lastUpdateTime < activity.delayMillis) return
                activity.lastUpdateTime = now
                val progress = activity.volume.toInt()
                val deviceId = activity.deviceId
                // 小于2为暂停
                val command = if (progress < 2) getSxStopCommand(deviceId) else getSxCommandByProgress(deviceId, progress)
                if (needBLEConnect(deviceId)) {
                    BLEConnect.getInstance().sendConnectCommand(command)
                } else {
                    BleAdvertiserHelper.startBroadcast(command)
                }
            }

            else -> {
                if (activity.recording) {
                    activity.stopRecording()
                } else {
                    XXPermissions.with(activity)
                        .permission(PermissionLists.getRecordAudioPermission())
                        .request(ActivityActionHandler(activity, 7))
                }
            }
        }
    }
}
