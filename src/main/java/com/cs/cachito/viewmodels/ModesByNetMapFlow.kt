/*
 * Wraps a flow of JSON strings so that collecting it yields parsed Mode objects through
 * ModesByNetMapCollector.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Mode

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ModesByNetMapFlow(private val flow: Flow<String>) : Flow<Mode> {

    override suspend fun collect(collector: FlowCollector<Mode>) {
        flow.collect(ModesByNetMapCollector<Mode>(collector))
    }
}
