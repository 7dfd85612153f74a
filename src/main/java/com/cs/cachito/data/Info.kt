/*
 * Groups a command string with a reply image and reply text.
 */
package com.cs.cachito.data

data class Info(
    val command: String,
    val replyImg: String,
    val replyTxt: String
)
