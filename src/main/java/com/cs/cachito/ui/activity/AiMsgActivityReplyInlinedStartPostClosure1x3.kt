/*
 * Wraps a string flow as a Flow of Reply. Each string is decoded by ReplyDecodingCollector with
 * the given type, and each string yields one Reply or null.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Reply

import java.lang.reflect.Type

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AiMsgActivityReplyInlinedStartPostClosure1x3(
    private val source: Flow<String>,
    private val type: Type
) : Flow<Reply?> {
    override suspend fun collect(collector: FlowCollector<Reply?>) {
        source.collect(ReplyDecodingCollector(collector, type))
    }
}
