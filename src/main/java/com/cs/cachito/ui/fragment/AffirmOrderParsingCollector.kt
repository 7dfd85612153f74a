/*
 * Turns each raw JSON string from upstream into an object of the given type and forwards it
 * downstream, one value per input.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

/**
 * 经由 Ktor OrderFragmentAffirmOrderInlinedShopStartPOSTClosure1x2 调用 订单接口
 * 返回的 String 数据
 * 转成 BaseResult 结果对象，解析失败时为 null
 */
class AffirmOrderParsingCollector(private val collector: FlowCollector<BaseResult?>, private val type: Type) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        var result: BaseResult?
        try {
            // If the parsed object is not a BaseResult, the failing cast throws inside the try and
            // also ends as null.
            result = GsonFactory.getSingletonGson().fromJson(value, type) as BaseResult?
        } catch (e: Exception) {
            result = null
        }
        // Emitting outside the try lets exceptions thrown downstream propagate instead of turning
        // into null.
        collector.emit(result)
    }
}
