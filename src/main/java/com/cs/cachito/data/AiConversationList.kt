/*
 * Wraps optional conversation data in a BaseResult response; data may be null.
 */
package com.cs.cachito.data

data class AiConversationList(
    val `data`: AiConversationListData?
):BaseResult()
