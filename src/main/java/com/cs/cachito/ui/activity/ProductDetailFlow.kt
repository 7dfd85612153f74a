/*
 * Adapts an upstream flow of raw response values into a typed flow by putting a parsing collector
 * between the upstream and the downstream collector.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.ShopDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

/**
 * 包装响应字符串的流，收集时把每个字符串解析为 [ShopDetail]。
 */
internal class ProductDetailFlow(
  private val flow: Flow<Any?>,
  private val type: Type
) : Flow<ShopDetail?> {
  override suspend fun collect(collector: FlowCollector<ShopDetail?>) {
    // The downstream collector is cast to accept Any? so the parser can hand it the BaseResult it
    // builds from each value.
    flow.collect(
      ProductDetailParsingCollector(
        collector = collector as FlowCollector<Any?>,
        type = type
      )
    )
  }
}
