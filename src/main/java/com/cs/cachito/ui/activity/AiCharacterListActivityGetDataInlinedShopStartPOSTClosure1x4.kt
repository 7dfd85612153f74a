package com.cs.cachito.ui.activity

import com.cs.cachito.data.AiCharacterList
import kotlinx.coroutines.flow.FlowCollector

/** Logs a failed request and emits null in place of a result. */
class AiCharacterListActivityGetDataInlinedShopStartPOSTClosure1x4 : suspend (FlowCollector<AiCharacterList?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<AiCharacterList?>, e: Throwable) {
        e.printStackTrace()
        // Emitting null lets the collector treat a failed request like an unparsable response.
        collector.emit(null)
    }
}
