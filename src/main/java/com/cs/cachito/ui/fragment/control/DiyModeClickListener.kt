/*
 * Forwards a tap on a DIY button to selectDiyMode with the stored position and the item at that
 * index. Any position other than 0 or 1 is treated as 2.
 */
package com.cs.cachito.ui.fragment.control

import android.view.View
import com.cs.cachito.data.DiyItem

class DiyModeClickListener(
    private val fragment: ControlShiKongFragment,
    private val items: List<DiyItem>,
    private val position: Int,
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        when (position) {
            0 -> {
                fragment.selectDiyMode(0, items[0])
            }

            1 -> {
                fragment.selectDiyMode(1, items[1])
            }

            else -> {
                fragment.selectDiyMode(2, items[2])
            }
        }
    }
}
