/*
 * Flow of ShopDetail that does nothing until collected, then collects the source string flow
 * through a ShopStartGetCollector built from the downstream collector and the given type.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.ShopDetail
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将源 Flow 中的数据按给定类型解码为 ShopDetail
 */
class ShopDetailDecodingFlow(
    private val source: Flow<String>,
    private val type: Type,
) : Flow<ShopDetail?> {
    override suspend fun collect(collector: FlowCollector<ShopDetail?>) {
        source.collect(ShopStartGetCollector(collector, type))
    }
}
