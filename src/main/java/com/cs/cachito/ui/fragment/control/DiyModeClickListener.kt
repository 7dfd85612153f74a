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
                fragment.onDiySelected(0, items[0])
            }

            1 -> {
                fragment.onDiySelected(1, items[1])
            }

            else -> {
                fragment.onDiySelected(2, items[2])
            }
        }
    }
}
