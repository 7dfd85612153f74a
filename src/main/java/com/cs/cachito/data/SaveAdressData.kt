/*
 * Holds one shipping address: place names, receiver contact, id and default flag.
 */
package com.cs.cachito.data

data class SaveAdressData(
    val addressDetail:String,
    val cityName:String,
    val districtName:String,
    val id:Int,
    val isDefault:Boolean,
    val provinceName:String,
    val receiverName:String,
    val receiverPhone:String
)
