package com.cs.cachito.viewmodels

import com.cs.cachito.data.RandomMode
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Type

/**
 * Random mode flow parsed from the JSON strings of the source flow
 */
class RandomModeFlow(private val flow: Flow<String?>, private val type: Type) :
    Flow<RandomMode?> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<RandomMode?>) {
        // Each upstream string is parsed as it arrives during this collection. Nothing runs until
        // collect is called.
        flow.collect(RandomModeCollector(collector, type))
    }

}
