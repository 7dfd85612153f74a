/*
 * Two-value enum that marks a chat message as coming from the AI or the user.
 */
package com.cs.cachito.data

enum class ChatMessageType {
    AI,
    USER
}
