/*
 * Forwards a DIY button click to selectDiyMode using the stored index. p1 is ignored, and any
 * index other than 0 or 1 selects slot 2 with items[2].
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.DiyItem

class DiyModeClickCallback(
    private val fragment: ControlShikong4Fragment,
    private val items: List<DiyItem>,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> fragment.selectDiyMode(0, items[0])
            1 -> fragment.selectDiyMode(1, items[1])
            else -> fragment.selectDiyMode(2, items[2])
        }
    }


}
