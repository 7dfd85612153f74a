/*
 * Reacts to taps and long presses on items of the fragment's mode list. A tap clears the
 * fragment's other selection states, sends either the item's own commands or the current modeCode,
 * marks the item selected, shows its name and picture, and refills the voice wave view from the
 * item's qds values. A long press opens a rename dialog prefilled with the current name. Both look
 * the item up by position and do nothing when getItem returns null.
 */
package com.cs.cachito.ui.fragment.control

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.ext.setOnDebouncedClick
import com.kongzue.dialogx.dialogs.InputDialog
import me.xfans.lib.voicewaveview.WaveMode

//手动编程发现模式模式列表适配器的点击事件
class ModeAdapterClickListener(val main: ControlManbuFragment) :
    BaseQuickAdapter.OnItemClickListener<CachitoMode>, BaseQuickAdapter.OnItemLongClickListener<CachitoMode> {
    override fun onClick(adapter: BaseQuickAdapter<CachitoMode, *>, view: View, position: Int) {
        val data = adapter.getItem(position)
        data?.apply {

            main.binding.seekBarSx.setThumbText("暂停")
            //发现模式各触发器状态复位
            main.resetCachitoHeaderSelection()
            main.resetDiyModeSelection()
            main.resetHfState()
            // With click false the item's commands are sent with an empty code, the third argument
            // true only when order_index is 112; with click true the fragment's modeCode is sent
            // instead.
            if (!click)
                main.sendCommand("", commands, order_index == 112)
            else
                main.sendCommand(main.modeCode, null, false)
            main.modeAdapter.selectSx(position)
            //修改模式名称
            main.binding.xfView.visibility = View.VISIBLE
            main.binding.ivPlayLeft.visibility = View.VISIBLE
            main.binding.modeNameTv1.text = name
            Glide.with(main).load(pic).into(main.binding.newModeIv1)
            //重置波动
            main.binding.voiceWaveView.bodyWaveList.clear()
            main.binding.voiceWaveView.waveMode = WaveMode.LEFT_RIGHT
            main.binding.voiceWaveView.lineSpace = 3f
            main.binding.voiceWaveView.duration = 200
            main.binding.voiceWaveView.lineWidth = 8f
            //波动设置
            qds?.forEach {
                main.binding.voiceWaveView.addBody(it.toInt())
            }
            // Both branches call updateVoiceWave; only the play button's selected state differs,
            // following click.
            if (click) {
                //启动波动
                main.binding.ivPlayLeft.setSelected(true)
                main.updateVoiceWave()
            }else{
                //停止波动
                main.binding.ivPlayLeft.setSelected(false)
                main.updateVoiceWave()
            }

            // The play button is rebound to the tapped item each time, so it always acts on the
            // latest mode.
            main.binding.ivPlayLeft.setOnDebouncedClick(callback = ManbuClickActions(this, main, 0))
        }

    }

    override fun onLongClick(adapter: BaseQuickAdapter<CachitoMode, *>, view: View, position: Int): Boolean {
        val edit = adapter.getItem(position)
        edit?.apply {
            // ModeNameInputListener receives the item, its position and 2.
            InputDialog.show("输入模式名称", "仅限6个中文或12个英文/数字,不可以用特殊字符", "确定", "取消", this.name)
                .setInputHintText("请输入模式名称")
                .setOkButton(ModeNameInputListener(main, this, position, 2))
        }
        // Returning true consumes the long press even when no item was found.
        return true
    }
}
