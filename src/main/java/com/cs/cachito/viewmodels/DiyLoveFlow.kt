package com.cs.cachito.viewmodels

import com.cs.cachito.data.DiyLoveData
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Parses every JSON string of [flow] as [type]; a string that cannot be parsed is passed on as null.
 */
class DiyLoveFlow(private val flow: Flow<String>, private val type: Type) :
    Flow<DiyLoveData?> {

    override suspend fun collect(collector: FlowCollector<DiyLoveData?>) {
        flow.collect {
            val data = try {
                // A null result from Gson fails this non-null declaration and is caught below, so
                // it also becomes null.
                val fromJson: DiyLoveData =
                    GsonFactory.getSingletonGson().fromJson(it, type)
                fromJson
            } catch (exception: Exception) {
                null
            }
            // Emitting outside the try lets exceptions from the collector propagate instead of
            // being turned into null.
            collector.emit(data)
        }
    }
}
