package com.cs.cachito.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

/** Home-screen scroll view: reports top/not-top, scrolls to the bottom, and opens/closes a second view. */
class PullScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr) {

    interface ScrollStateListener {
        fun scrollState(sY: Float)
        fun changedState(isTop: Boolean)
    }

    interface ScrollTwoViewListener {
        fun openTwoView()
        fun closeTwoView()
        fun showTwoView(isShow: Boolean)
    }

    private var scrollStateListener: ScrollStateListener? = null
    private var scrollTwoViewListener: ScrollTwoViewListener? = null
    private var twoView: View? = null
    private var isTop = true
    private var atBottom = false

    fun setScrollStateListener(listener: ScrollStateListener) {
        scrollStateListener = listener
    }

    fun setScrollTwoViewListener(listener: ScrollTwoViewListener) {
        scrollTwoViewListener = listener
    }

    fun setTwoView(view: View) {
        twoView = view
    }

    fun openTwoView() {
        twoView?.visibility = View.VISIBLE
        scrollTwoViewListener?.openTwoView()
    }

    fun closeTwoView() {
        twoView?.visibility = View.GONE
        scrollTwoViewListener?.closeTwoView()
    }

    fun toBottom() {
        fullScroll(View.FOCUS_DOWN)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollStateListener?.scrollState(t.toFloat())
        if ((t == 0) != isTop) {
            isTop = t == 0
            scrollStateListener?.changedState(isTop)
        }
        val bottom = !canScrollVertically(1)
        if (bottom != atBottom) {
            atBottom = bottom
            scrollTwoViewListener?.showTwoView(bottom)
        }
    }
}
