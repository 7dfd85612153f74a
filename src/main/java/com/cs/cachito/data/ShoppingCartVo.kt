/*
 * Bundles the cart items with the user's coupon instances, which can be reassigned, and the usable
 * coupons.
 */
package com.cs.cachito.data

data class ShoppingCartVo(
    val shoppingCartItems: List<ShoppingCartItem>,
    var userCouponInstBos: List<UserCouponInstBo>,
    val usableCoupons: List<CouponInfo>
)
