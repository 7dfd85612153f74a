/*
 * Pairs a product model id with a quantity, forming one item of a precompute request.
 */
package com.cs.cachito.data

data class PreComputeReqOrderItem(
    val productModelId: Int,
    val quantity: Int
)
