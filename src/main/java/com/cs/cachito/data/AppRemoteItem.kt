/*
 * Pairs a nullable RemoteInfo with a nullable list of RemoteResult commands.
 */
package com.cs.cachito.data

data class AppRemoteItem(
        val remote: RemoteInfo?,
        val commands: List<RemoteResult>?


)
