/*
 * Mutable chat payload with a defaulted type, message text and command list.
 */
package com.cs.cachito.data

data class ChatContent(
     var type: Int = 0,
     var message: String = "",
     var command: MutableList<String> = mutableListOf()
)
