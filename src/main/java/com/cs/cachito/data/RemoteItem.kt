/*
 * Mirrors RemoteData field for field, except that its command list holds Command1 and cannot be
 * null.
 */
package com.cs.cachito.data

data class RemoteItem(
        val command: List<Command1>,
        val create_time: String,
        val device_id: Int,
        val device_name: String,
        val device_pic: String,
        val end_time: Any,
        private val is_open: Int,
        val poem: String,
        val remote_id: Int,
        val remote_pwd: String,
        val remote_user_id: String,
        val status: Int,
        val user_id: String
) {
    /**
     * Gives read-only access to the private is_open value, which as a constructor property still
     * counts in equals, hashCode, copy and toString.
     */
    fun is_open(): Int {
        return is_open
    }
}
