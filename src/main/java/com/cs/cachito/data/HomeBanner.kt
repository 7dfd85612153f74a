/*
 * BaseResult response whose payload is a nullable list of BannerData.
 */
package com.cs.cachito.data

data class HomeBanner(
    val data: List<BannerData>?
) : BaseResult()
