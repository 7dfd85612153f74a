/*
 * Extends BaseResult with an optional PreComputeData payload, which may be null.
 */
package com.cs.cachito.data

data class PreCompute(
    val data: PreComputeData?
) : BaseResult()
