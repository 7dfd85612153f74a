/*
 * Serves as the checked-change listener for two switches in the Manbu control fragment, chosen by
 * `caseId`. Case 0 toggles the emergency brake: turning it on hides the continuous-run row, zeroes
 * the remaining time and resends the last command over `BLEConnect`. Any other case starts or
 * stops the fragment's gear manager. Starting clears the other selections; stopping resets the
 * angle label and sends the mode code.
 */
package com.cs.cachito.ui.fragment.control

import android.view.View
import android.widget.CompoundButton
import com.cs.cachito.utils.AccelerometerGearManager
import com.cs.cachito.utils.ble.BLEConnect
import com.hjq.toast.Toaster

class ManbuCheckedListener(
    val caseId: Int,
    val fragment: ControlManbuFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, active: Boolean) {
        when(caseId) {
            0 -> {
                // The fragment's flag follows the switch before anything else, so later reads in
                // the fragment see the new state.
                fragment.active = active
                if (active) {
                    fragment.binding.rvCxRun.visibility = View.GONE
                    Toaster.show("开启紧急刹车功能，退出后台或者锁屏产品都会停止哦")
                    fragment.remainingTime = 0
                    fragment.binding.txCxrunTime.text = "0秒"
                    // The continue time is set to 0 before the last command is resent, so the
                    // resend runs with no remaining time.
                    BLEConnect.getInstance().setContinueGotime(fragment.remainingTime)
                    BLEConnect.getInstance().sendConnectCommand(fragment.lastCommand)
                } else {
                    fragment.binding.rvCxRun.visibility = View.VISIBLE
                }
            }
            else -> {
                fragment.gearManager.run {
                    if (active) {
                        // The gear manager's `value` starts first, then header, adapter, voice and
                        // DIY selections are cleared, so the gear drives the device on its own.
                        value.start()
                        fragment.resetCachitoHeaderSelection()
                        fragment.resetAdapters()
                        fragment.resetVoiceViews()
                        fragment.resetDiyModeSelection()
                    } else {
                        value.stop()
                        fragment.binding.hfValueTv.text = "0°"
                        // When stopped, the plain mode code is sent with no command list.
                        fragment.sendCommand(fragment.modeCode, null, false)
                    }
                }
            }
        }
    }
}
