/*
 * Switches the header between tab1 and tab2, which share one pair of play icons, ivPlayTansuo and
 * ivPlayMeiri. Before switching, it saves the icon state of the tab being left into the fragment's
 * active/armed fields. After reloading the mode pictures, it restores the icons of the tab being
 * entered from those same fields, which PlayButtonClickHandler also writes.
 */
package com.cs.cachito.ui.fragment.control

import android.view.View
import com.cs.cachito.data.CachitoMode

/**
 * 顶部左/右档 Tab 切换点击处理器。
 * [kind] == 0 表示左档（Tab1），否则为右档（Tab2）。
 */
class ModeTabClickHandler(
    val fragment: ControlShikong4Fragment,
    val leftFirst: CachitoMode?,
    val leftSecond: CachitoMode?,
    val rightFirst: CachitoMode?,
    val rightSecond: CachitoMode?,
    val kind: Int,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val binding = fragment.binding
        when (kind) {
            0 -> {
                // The early return is needed: without it, clicking the current tab would save that
                // tab's own icons as the other tab's state.
                if (binding.cachitoModeHeader.tab1.isSelected) return
                fragment.run {
                    // Active means either icon is lit, and Armed is true when ivPlayTansuo is the
                    // lit one. For example, leaving tab2 with only ivPlayMeiri lit stores
                    // tab2Active = true and tab2Armed = false, so coming back lights ivPlayMeiri
                    // again.
                    tab2Active = binding.cachitoModeHeader.ivPlayTansuo.isSelected ||
                        binding.cachitoModeHeader.ivPlayMeiri.isSelected
                    tab2Armed = binding.cachitoModeHeader.ivPlayTansuo.isSelected
                    binding.cachitoModeHeader.tab1.isSelected = true
                    binding.cachitoModeHeader.tab2.isSelected = false
                    loadModePictures(leftFirst, leftSecond, rightFirst, rightSecond)

                    // These lines restore tab1's saved icons. If both saved flags are false,
                    // neither icon is lit.
                    binding.cachitoModeHeader.ivPlayTansuo.isSelected = tab1Active && tab1Armed
                    binding.cachitoModeHeader.ivPlayMeiri.isSelected = tab1Active && !tab1Armed
                }
            }
            else -> {
                if (binding.cachitoModeHeader.tab2.isSelected) return
                fragment.run {
                    tab1Active = binding.cachitoModeHeader.ivPlayTansuo.isSelected ||
                        binding.cachitoModeHeader.ivPlayMeiri.isSelected
                    tab1Armed = binding.cachitoModeHeader.ivPlayTansuo.isSelected
                    binding.cachitoModeHeader.tab1.isSelected = false
                    binding.cachitoModeHeader.tab2.isSelected = true
                    loadModePictures(leftFirst, leftSecond, rightFirst, rightSecond)

                    binding.cachitoModeHeader.ivPlayTansuo.isSelected = tab2Active && tab2Armed
                    binding.cachitoModeHeader.ivPlayMeiri.isSelected = tab2Active && !tab2Armed
                }
            }
        }
    }
}
