/*
 * Waits for the delay held in the AtomicReference and then calls looperRemoteCommand again, making
 * one step of the remote-info polling cycle.
 */
package com.cs.cachito.ui.activity

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// 延迟指定时长后再次查询配对结果
internal class FreeConfigRemoteActivityLooperRemoteCommandClosure1x3(
    private val delayMillis: AtomicReference<Long?>,
    private val activity: FreeConfigRemoteActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The reference is read only after the coroutine starts and must hold a value then, or the
        // !! throws a NullPointerException.
        delay(delayMillis.get()!!)
        FreeConfigRemoteActivity.Companion.initialFlag
        activity.looperRemoteCommand()
    }
}
