/*
 * Orders conversations so the larger recordTime comes first.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.AiConversationInfo

class AiAgentChatActivityLoadDrawerDataInvokeSuspendLambdaInlinedSortByDescendingClosure1x6x2<T> : Comparator<T> {
    /**
     * Because b is compared against a, the result is positive when a has the smaller recordTime,
     * which puts a later.
     */
    override fun compare(a: T, b: T) = compareValues(
        (b as AiConversationInfo).recordTime,
        (a as AiConversationInfo).recordTime
    )
}
