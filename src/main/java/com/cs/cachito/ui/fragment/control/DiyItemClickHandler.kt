/*
 * Click callback that passes a fixed DIY slot, picked by actionType, and that slot's item to the
 * fragment's onDiyModeSelected.
 */
package com.cs.cachito.ui.fragment.control

import android.view.View
import com.cs.cachito.data.DiyItem

/**
 * DIY item click handler - selects the DIY item at index 0, 1 or 2.
 */
class DiyItemClickHandler(
    private val fragment: ControlDaXiuFragment,
    private val diyItems: List<DiyItem>,
    private val actionType: Int
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        // Any actionType other than 0 or 1 selects slot 2, and diyItems must hold the indexed
        // entry or the read throws.
        when (actionType) {
            0 -> fragment.onDiyModeSelected(0, diyItems[0])
            1 -> fragment.onDiyModeSelected(1, diyItems[1])
            else -> fragment.onDiyModeSelected(2, diyItems[2])
        }
    }
}
