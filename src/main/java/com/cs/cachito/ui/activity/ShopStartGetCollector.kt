package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.FlowCollector

// Parses each response body; bodies that fail to parse are emitted as null
class ShopStartGetCollector<T>(private val collector: FlowCollector<T>, private val type: Type) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        val result: BaseResult? = try {
            GsonFactory.getSingletonGson().fromJson(value, type)
        }catch (e:Exception){
            null
        }
        // The unchecked cast hands the parsed object, or null after a failed parse, to the
        // downstream collector as T.
        collector.emit(result as T)
    }

}
