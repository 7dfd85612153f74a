package com.cs.cachito.data

data class Address(
    val data: AddressData?
) : BaseResult()
