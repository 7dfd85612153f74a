/*
 * Handles taps and long presses on mode list items. A tap clears the DIY and header selections. It
 * then broadcasts a stop or loops the mode's commands based on the mode's current click flag,
 * which it does not flip. Next it highlights the row and shows the mode's name, picture and
 * waveform. Last, it rebinds the left play button to a ControlClickAction for that mode. A long
 * press opens a rename dialog prefilled with the current name.
 */
package com.cs.cachito.ui.fragment.control

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import com.kongzue.dialogx.dialogs.InputDialog
import me.xfans.lib.voicewaveview.WaveMode

// 模式点击/长按监听器
class ModeItemClickListener(private val fragment: ControlTouHuanFragment) :
    BaseQuickAdapter.OnItemClickListener<CachitoMode>, BaseQuickAdapter.OnItemLongClickListener<CachitoMode> {
    override fun onClick(
        adapter: BaseQuickAdapter<CachitoMode, *>,
        view: View,
        position: Int
    ) {
        // A null item means there is nothing at this position, so the tap is ignored.
        val mode: CachitoMode =
            adapter.getItem(position) ?: return
        fragment.binding.seekBarSx.setThumbText("暂停")
        fragment.resetDiyModeSelection()
        fragment.unregisterListener()
        fragment.resetHeaderPlayState()
        // The click flag is read as it stands, so a mode that is already on makes this tap send
        // the stop command.
        if (mode.click) {
            //停止广播就是广播一条停止命令
            BleAdvertiserHelper.startBroadcast(getSxStopCommand(fragment.deviceId))
        } else {
            BleAdvertiserHelper.startLoopBroadcast(mode.commands)
        }

        // 选中当前模式
        fragment.modeAdapter.selectSx(position)
        fragment.binding.xfView.visibility = View.VISIBLE
        fragment.binding.ivPlayLeft.visibility = View.VISIBLE

        // 更新UI显示
        fragment.binding.modeNameTv1.text = mode.name
        Glide.with(fragment)
            .load(mode.pic)
            .into(fragment.binding.newModeIv1)

        // The old bars are cleared before the style is set and the new bars are added, so
        // waveforms from earlier taps do not pile up.
        fragment.binding.voiceWaveView.bodyWaveList.clear()
        fragment.binding.voiceWaveView.waveMode = WaveMode.LEFT_RIGHT
        fragment.binding.voiceWaveView.lineSpace = 3f
        fragment.binding.voiceWaveView.duration = 200
        fragment.binding.voiceWaveView.lineWidth = 8f
        // 波形数据
        val volumes = mode.qds

        // 安全检查
        if (volumes != null) {
            // Each qds entry becomes one bar; a null qds leaves the waveform empty.
            for (num in volumes) {
                val positiveNum = num.toInt()
                fragment.binding.voiceWaveView.addBody(positiveNum)
            }
        }
        // 恢复按钮背景
        if (mode.click) {
            // Both branches call toggleVoiceWave; only the selected state of the play button
            // differs.
            fragment.binding.ivPlayLeft.isSelected =
                true
            fragment.toggleVoiceWave()
        } else {
            fragment.binding.ivPlayLeft.isSelected =
                false
            fragment.toggleVoiceWave()
        }
        // The play button's listener is replaced on every tap, so it always acts on the latest
        // tapped mode. caseIndex 3 falls into ControlClickAction's else branch.
        fragment.binding.ivPlayLeft.setOnDebouncedClick(callback = ControlClickAction(fragment, mode, 3))
    }

    override fun onLongClick(
        adapter: BaseQuickAdapter<CachitoMode, *>,
        view: View,
        position: Int
    ): Boolean {
        val mode: CachitoMode =
            adapter.getItem(position) ?: return false

        // The OK button is handled by ModeNameInputListener, which receives the tapped position.
        InputDialog.show(
            "输入模式名称",
            "仅限6个中文或12个英文/数字,不可以用特殊字符",
            "确定",
            "取消",
            mode.name
        )
            .setInputHintText("请输入模式名称")
            .setOkButton(
                ModeNameInputListener(
                    fragment,
                    mode,
                    position,
                    5
                )
            )
        // Returning true marks the long press as handled.
        return true
    }
}
