/*
 * View extensions that set visibility only when it changes, plus a click listener that drops
 * clicks arriving too soon after the last accepted one.
 */
@file:JvmName("ViewExtKt")

package com.cs.cachito.ext

import android.view.View
import androidx.core.view.isVisible

/**
 * 控制控件可见性：显示
 */
fun View.visible() {
    if (this.visibility != View.VISIBLE) {
        this.visibility = View.VISIBLE
    }
}

/**
 * 控制控件可见性：隐藏
 */
fun View.invisible() {
    if (this.visibility != View.INVISIBLE) {
        this.visibility = View.INVISIBLE
    }
}

/**
 * 控制控件可见性：隐藏
 * 注：效果和[View.INVISIBLE]不一样
 */
fun View.gone() {
    if (this.visibility != View.GONE) {
        this.visibility = View.GONE
    }
}

/**
 * 控制控件可见性
 *
 * @param visible 限定参数，是或否
 */
fun View.visibleOrGone(visible: Boolean) {
    // isVisible is true only for VISIBLE, so an INVISIBLE view asked to be gone returns here and
    // stays INVISIBLE.
    if (this.isVisible == visible) {
        return
    }
    if (visible) {
        this.visible()
    } else {
        this.gone()
    }
}

/**
 * 控制控件可见性
 * @param visible 限定参数，是或否
 */
fun View.visibleOrInvisible(visible: Boolean) {
    if (this.isVisible == visible) {
        return
    }
    if (visible) {
        this.visible()
    } else {
        this.invisible()
    }
}

/**
 * 防止快速点击扩展函数
 */
private var lastNavTime: Long = 0L
fun View.setOnDebouncedClick(interval: Long = 500, callback: (View) -> Unit) {
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // lastNavTime is shared by every view: with interval 500, a click at 1000 runs, any view's
        // click at 1300 is dropped, and one at 1500 runs.
        if (currentTime >= lastNavTime + interval) {
            lastNavTime = currentTime
            callback(this)
        }
    }
}
