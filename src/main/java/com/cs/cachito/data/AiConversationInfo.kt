/*
 * Describes one conversation, tied to a character through characterId and carrying a sessionId and
 * chatTitle.
 */
package com.cs.cachito.data

data class AiConversationInfo(
    val id: Int,
    val account: String,
    val characterId: Int,
    val chatTitle: String,
    val recordTime: String,
    val serverType: Int,
    val sessionId: String
)
