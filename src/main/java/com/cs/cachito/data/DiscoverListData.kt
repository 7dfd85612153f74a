package com.cs.cachito.data

// 分享模式分页数据（Discover.data）
data class DiscoverListData(
    val hasNextPage: Boolean,
    val list: List<DiscoverInfo>
)
