/*
 * Reports whether a call came within a window (300 ms by default) of the previous call; every
 * call, true or false, restarts the window, and the window is shared by all callers.
 */
package com.cs.cachito.utils

object CountDownUtil {
    private var lastTime: Long = 0
    fun isDoubleClick(): Boolean {
        return isDoubleClick(300)
    }

    fun isDoubleClick(mill: Long): Boolean {
        val isOverInterval = (System.currentTimeMillis() - lastTime > mill)
        lastTime = System.currentTimeMillis()
        return !isOverInterval
    }
}
