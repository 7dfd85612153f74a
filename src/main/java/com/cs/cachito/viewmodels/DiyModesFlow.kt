/*
 * Adapts a flow of JSON strings into a Flow<DiyLoveData> by collecting it through
 * DiyModesCollector with the given type.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.DiyLoveData

import java.lang.reflect.Type

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DiyModesFlow(private val flow: Flow<String>, private val type: Type) :
    Flow<DiyLoveData> {

    /**
     * The cast lets the downstream collector receive whatever DiyModesCollector emits, including
     * null.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<DiyLoveData>) {
        flow.collect(DiyModesCollector<DiyLoveData>(collector as FlowCollector<Any?>, type))
    }
}
