/*
 * Pairs a UserCanUseCop payload with the fields it inherits from BaseResult.
 */
package com.cs.cachito.data

data class CanCoupons(val data: UserCanUseCop) : BaseResult() {

}
