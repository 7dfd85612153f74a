/*
 * Wraps a downstream collector so that each JSON string it receives is parsed with the shared Gson
 * into the given type and passed on.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

class DecodingCollector(
    private val collector: FlowCollector<BaseResult?>,
    private val type: Type
): FlowCollector<String?> {
    override suspend fun emit(value: String?)  {
        collector.emit(try {
            GsonFactory.getSingletonGson().fromJson<BaseResult>(value, type)
        }catch (e:Exception){
            // A string that fails to parse is passed on as null instead of throwing.
            null
        })
    }

}
