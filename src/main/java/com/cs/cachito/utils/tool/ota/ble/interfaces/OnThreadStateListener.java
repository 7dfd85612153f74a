/*
 * Callbacks reporting a thread's start and end, identified by id and name.
 */
package com.cs.cachito.utils.tool.ota.ble.interfaces;

/**
 * <pre>
 *     desc   : 线程状态监听器
 * </pre>
 */
public interface OnThreadStateListener {

    void onStart(long threadId, String threadName);

    void onEnd(long threadId, String threadName);
}
