/*
 * Pairs a position with a mutable flag for the clicked state.
 */
package com.cs.cachito.data

data class JCMode(
    var position: Int,
    var isClick: Boolean //是否点击状态
)
