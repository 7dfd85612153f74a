/*
 * Wraps one SaveReqData as its shippingAddress property.
 */
package com.cs.cachito.ui.activity

data class SaveReq(val shippingAddress: SaveReqData)
