/*
 * Pairs one newChat conversation with a paged conversation listing in pageChat.
 */
package com.cs.cachito.data

data class AiConversationListData(
    val newChat: AiConversationInfo,
    val pageChat: AiConversationListPage
)
