/*
 * A seek bar listener whose three callbacks all have empty bodies, so attaching it changes nothing
 * on progress or touch events.
 */
package com.cs.cachito.ui.fragment.diymode

import com.cs.cachito.ui.view.CustomSeekBar

class DiyModeDaXiuFragmentInitListenerClosure5 : CustomSeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: CustomSeekBar, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
    }
}
