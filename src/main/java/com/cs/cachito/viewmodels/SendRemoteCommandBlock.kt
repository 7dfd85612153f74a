/*
 * Declares an internal suspending extension on CoroutineScope, visible only within this module.
 */
package com.cs.cachito.viewmodels

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.sendRemoteCommandBlock() {
    TODO()
}
