/*
 * Extends BaseResult with a list of remote items, so it fits wherever BaseResult is expected.
 */
package com.cs.cachito.data

data class Remote(
    val data: List<RemoteItem>
) : BaseResult()
