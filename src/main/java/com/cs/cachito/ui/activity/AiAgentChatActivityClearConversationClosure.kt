/*
 * Coroutine body that raises a NullPointerException and catches it at once, printing the stack
 * trace and changing nothing else.
 */
package com.cs.cachito.ui.activity

import kotlinx.coroutines.CoroutineScope

internal class AiAgentChatActivityClearConversationClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            throw NullPointerException()
        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }
}
