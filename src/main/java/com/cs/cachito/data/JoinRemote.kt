/*
 * Wraps one JoinRemoteItem as a BaseResult response, with equality, hash and text depending only
 * on data.
 */
package com.cs.cachito.data

data class JoinRemote(
    val `data`: JoinRemoteItem
) : BaseResult() {
    override fun toString(): String {
        return "JoinRemote(data=$data)"
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    /**
     * Fields inherited from BaseResult never affect equality here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JoinRemote) return false
        if (data != other.data) return false
        return true
    }
}
