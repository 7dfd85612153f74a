/*
 * Groups two mutable-reference lists of DIYData entries, sxList and pjList, into one value.
 */
package com.cs.cachito.data

data class DIYCollectData(
    var sxList: List<DIYData>,
    var pjList: List<DIYData>,
)
