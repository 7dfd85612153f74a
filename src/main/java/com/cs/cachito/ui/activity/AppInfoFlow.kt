/*
 * Wraps an untyped flow as a Flow<AppInfo>: collecting it collects the source, passing each value
 * and the target Type to an AppInfoCollector.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.AppInfo
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppInfoFlow(
    private val source: Flow<*>,
    private val type: Type,
) : Flow<AppInfo> {

    override suspend fun collect(collector: FlowCollector<AppInfo>) {
        source.collect(AppInfoCollector(collector, type))
    }
}
