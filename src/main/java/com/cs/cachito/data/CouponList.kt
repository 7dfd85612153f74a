/*
 * Wraps an optional CouponData payload in a BaseResult subclass, so callers must handle null.
 */
package com.cs.cachito.data

data class CouponList(val data: CouponData?): BaseResult()
