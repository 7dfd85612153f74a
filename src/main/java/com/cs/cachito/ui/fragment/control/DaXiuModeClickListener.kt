/*
 * Handles taps and long presses on the mode list of ControlDaXiuFragment. A tap resets the
 * fragment's DIY, slider and tab state and starts a BLE broadcast chosen by mode.click. It marks
 * the item selected and fills the right-hand mode view only while the rightPlaying flag is false.
 * It then rebuilds the header and wave view from the mode and binds the play button to a
 * PlayToggleClickHandler3 for this mode, rather than to a replay of the tap. A long press opens
 * the rename dialog with variant 1, which ModeNameInputListener maps to ControlDaXiuFragment.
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

class DaXiuModeClickListener(val fragment: ControlDaXiuFragment) : BaseQuickAdapter.OnItemClickListener<CachitoMode>,
    BaseQuickAdapter.OnItemLongClickListener<CachitoMode> {


    override fun onClick(adapter: BaseQuickAdapter<CachitoMode, *>, view: View, position: Int) {
        val mode = adapter.getItem(position)
        mode?.let {  mode ->
            fragment.resetDiyModes()
            fragment.resetSliderValues()
            fragment.resetTab1State()

            // A click mode broadcasts the single command that getSxStopCommand builds from
            // deviceId; any other mode broadcasts its commands list in a loop.
            if (mode.click) {
                val stopCommand = getSxStopCommand(fragment.deviceId)
                BleAdvertiserHelper.startBroadcast(stopCommand)
            }else{
                BleAdvertiserHelper.startLoopBroadcast(mode.commands)
            }
            fragment.modeAdapter.selectSx(position)
            // This reads the mode back from the adapter's own list after selectSx. getOrNull
            // yields null when position is outside cachitoModes, and showCachitoMode is then
            // skipped.
            val cm = fragment.modeAdapter.cachitoModes.getOrNull(position)
            fragment.binding.xfView.visibility = View.VISIBLE
            fragment.binding.ivPlayLeft.visibility = View.VISIBLE
            // Only the first selection fills the right-hand mode view
            if (!fragment.rightPlaying) {
                cm?.let {
                    fragment.showCachitoMode(it)
                }
                // The flag is set even when cm is null, so later taps skip showCachitoMode for as
                // long as it stays true.
                fragment.rightPlaying = true
            }
            fragment.binding.modeNameTv1.text = mode.name
            Glide.with(fragment).load(mode.pic).into(fragment.binding.newModeIv1)
            // The view is cleared and reconfigured on each tap so the previous mode's bars are
            // dropped. Each qds entry then adds one bar, and a null qds adds none.
            fragment.binding.voiceWaveView.bodyWaveList.clear()
            fragment.binding.voiceWaveView.waveMode = WaveMode.LEFT_RIGHT
            fragment.binding.voiceWaveView.lineSpace = 3f
            fragment.binding.voiceWaveView.duration = 200
            fragment.binding.voiceWaveView.lineWidth = 8f
            val qds1 = mode.qds
            if (qds1 != null) {
                for (qd in qds1) {
                    val qdValue = qd.toInt()
                    fragment.binding.voiceWaveView.addBody(qdValue)
                }
            }
            // The play button's selected state follows mode.click, and updateVoiceWave runs either
            // way.
            if (mode.click){
                fragment.binding.ivPlayLeft.isSelected = true
                fragment.updateVoiceWave()
            }else{
                fragment.binding.ivPlayLeft.isSelected = false
                fragment.updateVoiceWave()
            }
            // This replaces whatever callback the button had with one bound to this mode.
            fragment.binding.ivPlayLeft.setOnDebouncedClick(callback = PlayToggleClickHandler3(fragment,mode,0))
        }
    }

    override fun onLongClick(adapter: BaseQuickAdapter<CachitoMode, *>, view: View, position: Int): Boolean {
        val mode = adapter.getItem(position)
        mode?.let {mode ->
            val inputDialog = InputDialog.show(
                "输入模式名称", "仅限6个中文或12个英文/数字,不可以用特殊字符",
                "确定", "取消", mode.name
            )
            inputDialog.setInputHintText("请输入模式名称")
            inputDialog.setOkButton(ModeNameInputListener(fragment,mode,position,1))
        }
        // Returning true consumes the long press, so no item click follows.
        return true
    }
}
