/*
 * Turns a flow of raw response strings into UserCount values by collecting it through a
 * UserCountMapper.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.UserCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserCountMap (private val upstream: Flow<String>) : Flow<UserCount> {
    override suspend fun collect(collector: FlowCollector<UserCount>) {
        upstream.collect(UserCountMapper(collector))
    }
}
