/*
 * Describes one AI mode entry; alias and en_alias are typed Any, so callers must check their
 * runtime type.
 */
package com.cs.cachito.data

data class AIModeItem(
    val alias: Any,
    val device_id: Int,
    val en_alias: Any,
    val en_name: String,
    val gender: Int,
    val id: Int,
    val name: String,
    val pic: String,
    val type: Int,
    val user_id: String
)
