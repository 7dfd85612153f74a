/*
 * Wraps nullable discover list data in a BaseResult response type.
 */
package com.cs.cachito.data

data class Discover(val data: DiscoverListData?) : BaseResult()
