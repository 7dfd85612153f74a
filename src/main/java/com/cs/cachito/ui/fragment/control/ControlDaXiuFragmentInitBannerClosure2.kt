/*
 * Forwards banner page selections to the owning fragment, so swiping the banner moves the
 * fragment's current tab to the same index, while scroll offsets and scroll-state changes are
 * ignored.
 */
package com.cs.cachito.ui.fragment.control

import android.annotation.SuppressLint

import com.youth.banner.listener.OnPageChangeListener

class ControlDaXiuFragmentInitBannerClosure2(@JvmField val fragment: ControlDaXiuFragment):OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}

    @SuppressLint("SetTextI18n")
    override fun onPageSelected(position: Int) {
        fragment.setCurrentTab(position,true)
    }
}
