/*
 * Extends BaseResult with a ShopItem payload; a missing payload stays null.
 */
package com.cs.cachito.data

data class ShopInfo(val data:ShopItem?) : BaseResult()
