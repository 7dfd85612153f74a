/*
 * Reads the whole body of an HTTP response as a String through Ktor and writes it to the debug
 * log.
 */
package com.cs.cachito.ui.activity

import com.orhanobut.logger.Logger
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse

class AiAgentChatActivitySendChatClosure {
    suspend fun invokeSuspend(
        response: HttpResponse
    ) {
        val channel = response.body<String>()
        Logger.d("sendChat: $channel")
    }
}
