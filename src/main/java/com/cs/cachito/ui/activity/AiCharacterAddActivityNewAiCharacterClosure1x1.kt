/*
 * Suspending function of a coroutine scope that ignores the scope and only calls dismissLoading.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.ext.dismissLoading
import kotlinx.coroutines.CoroutineScope

internal class AiCharacterAddActivityNewAiCharacterClosure1x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dismissLoading()
    }
}
