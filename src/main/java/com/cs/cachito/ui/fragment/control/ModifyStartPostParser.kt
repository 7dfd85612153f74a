/*
 * Decodes each upstream string into a BaseResult with the supplied Type and passes the result
 * downstream.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

internal class ModifyStartPostParser(
    private val collector: FlowCollector<BaseResult?>,
    private val type: Type,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val result = try {
            GsonFactory.getSingletonGson().fromJson<BaseResult>(value, type)
        } catch (e: Exception) {
            null
        }
        collector.emit(result)
    }
}
