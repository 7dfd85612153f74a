/*
 * Fetches banner data from a URL, parses it through HomeBannerParsedFlow into a BaseResult and
 * reports the outcome to a Response callback on the main thread. Any exception in the flow is
 * printed and turned into a null emission, which the collector then reports as a failure.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

internal suspend fun bannerPost(url: String, params: Any?, response: Response<BaseResult>) {
    val banners: Flow<BaseResult?> = HomeBannerParsedFlow(flow {
        fetchBanner(url, params)
    }, HomeBannerTypeToken().type)
    banners.catch {
        it.printStackTrace()
        // A null goes on to the collector and ends in response.fail with an empty message.
        emit(null)
    }.collect(object : FlowCollector<BaseResult?> {
        override suspend fun emit(value: BaseResult?) {
            // Only a result with code 0 counts as success; callbacks run on the main thread
            value?.takeIf { it.code == 0 }?.apply {
                withContext(Dispatchers.Main) {
                    response.success(this@apply)
                }
            } ?: withContext(Dispatchers.Main) {
                response.fail(value?.message ?: "")
            }
        }

    })
}
