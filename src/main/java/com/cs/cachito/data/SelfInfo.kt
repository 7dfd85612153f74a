/*
 * Holds an account, a list of member icons and several text fields.
 */
package com.cs.cachito.data

data class SelfInfo(
    val about_us:String,
    val account:String,
    val client_service_url:String,
    val member_icons:List<String>,
    val teach_url:String
)
