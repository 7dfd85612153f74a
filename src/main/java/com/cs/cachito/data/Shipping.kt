/*
 * Holds a shipment's carrier, number and status text; tracks may be null rather than empty.
 */
package com.cs.cachito.data

data class Shipping(
    val shippingCompany: String,
    val shippingNo: String,
    val shippingStatusDesc: String,
    val tracks: List<Track>?
)
