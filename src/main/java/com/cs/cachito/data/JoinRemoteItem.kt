/*
 * Holds one remote-session record with device, user and status fields, and replaces the generated
 * data-class members with hand-written ones over all eleven properties. equals, hashCode and
 * toString each read every field in declaration order, so adding a property means editing all
 * three to keep them consistent.
 */
package com.cs.cachito.data

data class JoinRemoteItem(
    val create_time: String,
    val device_id: Int,
    val device_name: String,
    val device_pic: String,
    val end_time: Any,
    val is_open: Int,
    val remote_id: Int,
    val remote_pwd: String,
    val remote_user_id: String,
    val status: Int,
    val user_id: String
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JoinRemoteItem) return false
        if (create_time != other.create_time) return false
        if (device_id != other.device_id) return false
        if (device_name != other.device_name) return false
        if (device_pic != other.device_pic) return false
        // end_time is typed Any, so this uses that object's own equals; a boxed Int 5 and a boxed
        // Long 5 compare unequal.
        if (end_time != other.end_time) return false
        if (is_open != other.is_open) return false
        if (remote_id != other.remote_id) return false
        if (remote_pwd != other.remote_pwd) return false
        if (remote_user_id != other.remote_user_id) return false
        if (status != other.status) return false
        if (user_id != other.user_id) return false
        return true
    }

    /**
     * Folds each field as result = 31 * result + next, adding Int fields directly; for example,
     * result 7 followed by device_id 2 gives 219.
     */
    override fun hashCode(): Int {
        var result = create_time.hashCode()
        result = 31 * result + device_id
        result = 31 * result + device_name.hashCode()
        result = 31 * result + device_pic.hashCode()
        result = 31 * result + end_time.hashCode()
        result = 31 * result + is_open
        result = 31 * result + remote_id
        result = 31 * result + remote_pwd.hashCode()
        result = 31 * result + remote_user_id.hashCode()
        result = 31 * result + status
        result = 31 * result + user_id.hashCode()
        return result
    }

    /**
     * Lists every property by name, in declaration order.
     */
    override fun toString(): String {
        return "JoinRemoteItem(create_time=$create_time, device_id=$device_id, device_name=$device_name, device_pic=$device_pic, end_time=$end_time, is_open=$is_open, remote_id=$remote_id, remote_pwd=$remote_pwd, remote_user_id=$remote_user_id, status=$status, user_id=$user_id)"
    }


}
