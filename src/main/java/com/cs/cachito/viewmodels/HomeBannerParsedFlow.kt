/*
 * Works like the app-version wrapper but is typed as HomeBanner, turning each raw JSON string into
 * a banner via ResponseParsingCollector.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.HomeBanner
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeBannerParsedFlow(
    private val flow: Flow<String>,
    private val type: Type
) : Flow<HomeBanner> {

    override suspend fun collect(collector: FlowCollector<HomeBanner>) {
        flow.collect(ResponseParsingCollector<HomeBanner>(collector, type))
    }
}
