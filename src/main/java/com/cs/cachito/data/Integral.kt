/*
 * Wraps one IntegralData as a BaseResult response, building equality, hashing and text from data
 * alone.
 */
package com.cs.cachito.data

data class Integral(
    val data: IntegralData
) : BaseResult(){
    override fun toString(): String {
        return "Integral(data=$data)"
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    /**
     * Any state held in BaseResult is ignored here, so only data decides equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Integral) return false
        if (data != other.data) return false
        return true
    }
}
