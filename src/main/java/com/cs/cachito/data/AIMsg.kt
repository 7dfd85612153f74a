/*
 * Carries a list of AIMsgItem chat entries as a BaseResult response.
 */
package com.cs.cachito.data

data class AIMsg(
    val data: ArrayList<AIMsgItem>
) : BaseResult()
