/*
 * Handles a child click on a mode list item for one of three control pages, chosen by modeType.
 * Each branch looks up the clicked CachitoMode and clears the page's other control states. It then
 * sends a BLE broadcast: a single command if the mode's click flag was true on entry, or a looping
 * sequence of the mode's commands if it was false. Last, it marks the item as selected in the
 * adapter and shows the mode on the page.
 */
package com.cs.cachito.ui.fragment.control

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.ext.dxRtdCommandByProgress
import com.cs.cachito.ext.getPjStopCommand
import com.cs.cachito.ext.sk4PjCommandByProgress
import com.cs.cachito.utils.ble.BleAdvertiserHelper

/**
 * Mode list item click listener shared by the control pages.
 * modeType: 0=ControlDaXiuFragment, 1=ControlShiKongFragment, else=ControlShikong4Fragment
 */
class ModeItemClickListener2(
    private val fragment: BaseViewBindingFragment<*>,
    private val modeType: Int
) : BaseQuickAdapter.OnItemChildClickListener<CachitoMode> {

    override fun onItemClick(adapter: BaseQuickAdapter<CachitoMode, *>, view: View, position: Int) {
        when (modeType) {
            0 -> {
                // DaXiu page
                val f = fragment as ControlDaXiuFragment
                // A position outside the list makes getOrNull return null, which ends the click
                // before any reset or broadcast.
                val mode = f.modeAdapter.cachitoModes.getOrNull(position) ?: return
                f.resetEnterStrength()
                f.resetTab2State()
                f.resetDiyModes()
                // If click is true, the single command from getPjStopCommand for this device is
                // sent. Otherwise the mode's commands loop.
                if (mode.click) {
                    BleAdvertiserHelper.startBroadcast(getPjStopCommand(f.deviceId), true)
                } else {
                    BleAdvertiserHelper.startLoopBroadcast(mode.commands.map {
                        // A command with progress above 0 is copied, with its first constructor
                        // field taken from dxRtdCommandByProgress(progress). A command with
                        // progress 0 or below is kept as stored.
                        if (it.progress > 0) it.copy(dxRtdCommandByProgress(it.progress)) else it
                    }, true)
                }
                f.modeAdapter.selectPj(position)
                f.showCachitoMode(mode)
            }
            1 -> {
                // ShiKong page
                val f = fragment as ControlShiKongFragment
                val mode = f.modeListAdapter.cachitoModes.getOrNull(position) ?: return
                f.resetPjSeekBar()
                f.resetTab2Selection()
                f.resetDiyModeSelection()
                f.uncheckPjHf()
                if (mode.click) {
                    BleAdvertiserHelper.startBroadcast(f.pjCode, true)
                } else {
                    // ShiKong sends the stored commands as they are, without mapping them by
                    // progress.
                    BleAdvertiserHelper.startLoopBroadcast(mode.commands, true)
                }
                f.modeListAdapter.selectPj(position)
                f.showPlayingMode(mode)
            }
            else -> {
                // Shikong4 page
                val f = fragment as ControlShikong4Fragment
                val mode = f.modeListAdapter.cachitoModes.getOrNull(position) ?: return
                f.resetPjSlider()
                f.resetTab2Controls()
                f.resetDiyModeSelection()
                f.resetRtdSwitch()
                if (mode.click) {
                    BleAdvertiserHelper.startBroadcast(sk4PjCommandByProgress(0), true)
                } else {
                    BleAdvertiserHelper.startLoopBroadcast(mode.commands.map {
                        // Unlike DaXiu, every command is rebuilt through sk4PjCommandByProgress,
                        // including those with progress 0.
                        it.copy(sk4PjCommandByProgress(it.progress))
                    }, true)
                }
                f.modeListAdapter.selectPj(position)
                f.showNewMode(mode)
            }
        }
    }
}
