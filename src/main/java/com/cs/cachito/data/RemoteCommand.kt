/*
 * Wraps a single RemoteData record as the data payload of a BaseResult subclass.
 */
package com.cs.cachito.data

data class RemoteCommand(
    val data: RemoteData
) : BaseResult()
