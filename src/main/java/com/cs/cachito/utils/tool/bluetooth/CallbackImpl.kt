/*
 * Receives one item of type T; CallbackRunnable invokes it per list element.
 */
package com.cs.cachito.utils.tool.bluetooth

interface CallbackImpl<T> {

    fun onCallback(callback: T)

}
