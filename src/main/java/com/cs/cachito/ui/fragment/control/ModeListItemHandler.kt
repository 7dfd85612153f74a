/*
 * Handles device switching and taps and long presses on the mode list of ControlShiKongFragment.
 * Picking a device stores the ShiKong3 flag, finishes the current activity and reopens
 * DeviceControlActivity with another deviceId. A tap resets the sx controls and starts either the
 * sxCode broadcast or the mode's command loop. It then selects the row, fills the header with the
 * mode's name, picture and waveform, and binds the play icon to a ModePlayClickListener. A long
 * press opens a rename dialog, and its OK button goes to ModeNameInputListener.
 */
package com.cs.cachito.ui.fragment.control

import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ui.activity.DeviceControlActivity
import com.cs.cachito.utils.MMKVUtil
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import com.kongzue.dialogx.dialogs.InputDialog
import com.lxj.xpopup.interfaces.OnSelectListener
import me.xfans.lib.voicewaveview.WaveMode

/**
 * 模式列表项点击和长按处理
 */
class ModeListItemHandler(
    val fragment: ControlShiKongFragment
) : OnSelectListener, BaseQuickAdapter.OnItemClickListener<CachitoMode>, BaseQuickAdapter.OnItemLongClickListener<CachitoMode> {

    // 设备选择回调 (OnSelectListener)
    override fun onSelect(position: Int, text: String?) {
        // Only position 0 counts as the first entry; every other position takes the else branch.
        if (position == 0) {
            MMKVUtil.setIsShiKong3(false)
            fragment.activity?.finish()
            val intent = Intent(fragment.mContext, DeviceControlActivity::class.java)
            // The deviceId and name extras are what the reopened DeviceControlActivity receives;
            // 22 and 34 are passed as they stand.
            intent.putExtra("deviceId", 22)
            intent.putExtra("name", "甜果.失控2.0")
            fragment.mContext.startActivity(intent)
        } else {
            MMKVUtil.setIsShiKong3(true)
            fragment.activity?.finish()
            val intent = Intent(fragment.mContext, DeviceControlActivity::class.java)
            intent.putExtra("deviceId", 34)
            intent.putExtra("name", "甜果.失控2.5")
            fragment.mContext.startActivity(intent)
        }
    }

    // 模式列表项点击回调 (OnItemClickListener)
    override fun onClick(adapter: BaseQuickAdapter<CachitoMode, *>, view: View, position: Int) {
        // If the adapter has no item at the tapped position, nothing is reset or broadcast.
        val cachitoMode = adapter.getItem(position) ?: return

        // 重置SeekBar和选中状态
        fragment.resetSxSeekBar()
        fragment.resetTab1Selection()
        fragment.resetDiyModeSelection()
        // The sx side's gravity switch is unchecked so it does not keep running alongside the mode
        // that is about to start.
        fragment.uncheckSxHf()

        // The click flag picks the broadcast: true sends sxCode once, false loops the mode's
        // commands.
        if (cachitoMode.click) {
            BleAdvertiserHelper.startBroadcast(fragment.sxCode, false)
        } else {
            BleAdvertiserHelper.startLoopBroadcast(cachitoMode.commands, false)
        }

        fragment.modeListAdapter.selectSx(position)
        val newMode = fragment.modeListAdapter.cachitoModes.getOrNull(position)
        fragment.binding!!.xfView.visibility = View.VISIBLE
        fragment.binding!!.ivPlayLeft.visibility = View.VISIBLE
        // waveActive makes showPlayingMode run only on the first tap; later taps just update the
        // header.
        if (!fragment.waveActive) {
            newMode?.let { fragment.showPlayingMode(it) }
            fragment.waveActive = true
        }
        fragment.binding!!.modeNameTv1.text = cachitoMode.name
        Glide.with(fragment).load(cachitoMode.pic).into(fragment.binding.newModeIv1)
        // The old bars are cleared first so the bars from the previous mode do not stay in the
        // wave. Each qds value is converted with toInt and adds one bar, and null qds leaves the
        // wave empty.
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
            fragment.updateWaveView()
        } else {
            fragment.binding!!.ivPlayLeft.isSelected = false
            fragment.updateWaveView()
        }

        // Each tap replaces the play icon's listener, so the icon acts on the most recently tapped
        // mode; 0 is passed as given.
        val playClickListener = ModePlayClickListener(fragment, cachitoMode, 0)
        fragment.binding!!.ivPlayLeft.setOnDebouncedClick { playClickListener(it) }
    }

    // 模式列表项长按回调 (OnItemLongClickListener)
    override fun onLongClick(adapter: BaseQuickAdapter<CachitoMode, *>, view: View, position: Int): Boolean {
        val cachitoMode = adapter.getItem(position) ?: return false
        InputDialog.show("输入模式名称", "仅限6个中文或12个英文/数字,不可以用特殊字符", "确定", "取消", cachitoMode.name)
            .setInputHintText("请输入模式名称")
            .setOkButton(ModeNameInputListener(fragment, cachitoMode, position, 3))
        return true
    }
}
