/*
 * Suspend callback that only dismisses the loading indicator and ignores the scope it is given.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.ext.dismissLoading
import kotlinx.coroutines.CoroutineScope

class AiCharacterAddActivityEditAiCharacterClosure1x1 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        dismissLoading()
    }
}
