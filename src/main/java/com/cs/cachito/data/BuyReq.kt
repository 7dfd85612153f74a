/*
 * Purchase request holding prices, coupons, order items, an address and item ids, each defaulting
 * to zero or empty.
 */
package com.cs.cachito.data

/**
 * remark is fixed once constructed, and couponInstIds can change only in its contents.
 */
data class BuyReq(

    var actualPrice: Double = 0.0,
    val couponInstIds: MutableList<Int> = arrayListOf(),
    var orderItems: MutableList<OrderItem> = arrayListOf(),

    var orderPrice: Double = 0.0,
    var integral: Double = 0.0,
    val remark: String = "",
    var inviterCachitoCode: String = "",

    var shippingAddressId: Int = 0,
    var itemIds: MutableList<Long> = arrayListOf()
)
