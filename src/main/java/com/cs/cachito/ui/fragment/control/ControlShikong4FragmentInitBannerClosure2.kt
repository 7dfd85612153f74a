/*
 * Forwards each selected banner page position to fragment.selectTab with true, so swiping keeps
 * the fragment's tabs in step; scroll events are ignored.
 */
package com.cs.cachito.ui.fragment.control

import android.annotation.SuppressLint
import com.orhanobut.logger.Logger
import com.youth.banner.listener.OnPageChangeListener

class ControlShikong4FragmentInitBannerClosure2(
    private val fragment: ControlShikong4Fragment
) : OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    @SuppressLint("SetTextI18n")
    override fun onPageSelected(position: Int) {
        Logger.d("onPageSelected: $position")
        fragment.selectTab(position, true)
    }
}
