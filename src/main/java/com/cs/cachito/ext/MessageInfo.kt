/*
 * Bundles two reassignable DIYData lists so review and after-sales entries travel together.
 */
package com.cs.cachito.ext

import com.cs.cachito.data.DIYData

class MessageInfo (
    var pjList: List<DIYData>,  //评价信息
    var sxList: List<DIYData>  // 售后消息
)
