package com.cs.cachito.data

// 历史会话分页数据（AiConversationListData.pageChat）
data class AiConversationListPage(
    val list: List<AiConversationInfo>
)
