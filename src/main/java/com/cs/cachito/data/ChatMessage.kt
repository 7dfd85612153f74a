/*
 * Mutable chat entry; message is the only field without a default.
 */
package com.cs.cachito.data

data class ChatMessage(
     var id: String = "",
     var type: ChatMessageType = ChatMessageType.AI,
     var message: String,
     var command: MutableList<String> = mutableListOf(),
     var timestamp: Long = 0

)
