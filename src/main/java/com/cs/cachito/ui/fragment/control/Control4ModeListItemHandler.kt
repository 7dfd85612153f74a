/*
 * Handles taps and long presses on the mode list of ControlShikong4Fragment. A tap resets the sx
 * slider, switch and selections, then starts broadcasting either the fragment's single sxControlId
 * or the mode's command loop. It then selects the row and refills the header with the mode's name,
 * picture and waveform. Finally it binds the play icon to a ModeItemClickHandler for that mode. A
 * long press opens a rename dialog, and the OK button goes to ModeNameInputListener.
 */
package com.cs.cachito.ui.fragment.control

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import com.kongzue.dialogx.dialogs.InputDialog
import me.xfans.lib.voicewaveview.WaveMode

/**
 * ShiKong4 模式列表项点击和长按处理
 */
class Control4ModeListItemHandler(
    val fragment: ControlShikong4Fragment
) : BaseQuickAdapter.OnItemClickListener<CachitoMode>, BaseQuickAdapter.OnItemLongClickListener<CachitoMode> {

    override fun onClick(adapter: BaseQuickAdapter<CachitoMode, *>, view: View, position: Int) {
        // If the adapter has no item at this position, nothing is reset or broadcast.
        val cachitoMode = adapter.getItem(position) ?: return

        fragment.resetSxSlider()
        fragment.resetTab1Controls()
        fragment.resetDiyModeSelection()
        fragment.resetSxSwitch()

        // When the click flag is set, a single broadcast of sxControlId is sent; otherwise the
        // mode's commands are looped.
        if (cachitoMode.click) {
            BleAdvertiserHelper.startBroadcast(fragment.sxControlId, false)
        } else {
            BleAdvertiserHelper.startLoopBroadcast(cachitoMode.commands, false)
        }

        fragment.modeListAdapter.selectSx(position)
        val newMode = fragment.modeListAdapter.cachitoModes.getOrNull(position)
        fragment.binding!!.xfView.visibility = View.VISIBLE
        fragment.binding!!.ivPlayLeft.visibility = View.VISIBLE
        // wavePlaying makes showNewMode run only on the first tap; later taps just update the
        // existing header.
        if (!fragment.wavePlaying) {
            newMode?.let { fragment.showNewMode(it) }
            fragment.wavePlaying = true
        }
        fragment.binding!!.modeNameTv1.text = cachitoMode.name
        Glide.with(fragment).load(cachitoMode.pic).into(fragment.binding.newModeIv1)
        // The old bars are cleared first so the bars from the previous mode do not stay in the
        // wave. Each qds value then adds one bar, and null qds leaves the wave empty.
        fragment.binding!!.voiceWaveView.bodyWaveList.clear()
        fragment.binding!!.voiceWaveView.waveMode = WaveMode.LEFT_RIGHT
        fragment.binding!!.voiceWaveView.lineSpace = 3f
        fragment.binding!!.voiceWaveView.duration = 200
        fragment.binding!!.voiceWaveView.lineWidth = 8f
        cachitoMode.qds?.forEach { qd ->
            fragment.binding!!.voiceWaveView.addBody(qd.toInt())
        }

        // Both branches refresh the wave; only the play icon's selected state follows the click
        // flag.
        if (cachitoMode.click) {
            fragment.binding!!.ivPlayLeft.isSelected = true
            fragment.updateVoiceWave()
        } else {
            fragment.binding!!.ivPlayLeft.isSelected = false
            fragment.updateVoiceWave()
        }

        // Each tap replaces the play icon's listener, so the icon always acts on the most recently
        // tapped mode; 1 is passed as given.
        val playClickListener = ModeItemClickHandler(fragment, cachitoMode, 1)
        fragment.binding!!.ivPlayLeft.setOnDebouncedClick { playClickListener(it) }
    }

    override fun onLongClick(adapter: BaseQuickAdapter<CachitoMode, *>, view: View, position: Int): Boolean {
        val cachitoMode = adapter.getItem(position) ?: return false
        // The dialog starts filled with the current name; the listener gets the row position and
        // the value 4.
        InputDialog.show("输入模式名称", "仅限6个中文或12个英文/数字,不可以用特殊字符", "确定", "取消", cachitoMode.name)
            .setInputHintText("请输入模式名称")
            .setOkButton(ModeNameInputListener(fragment, cachitoMode, position, 4))
        // Returning true reports the long press as handled; a missing item returns false instead.
        return true
    }
}
