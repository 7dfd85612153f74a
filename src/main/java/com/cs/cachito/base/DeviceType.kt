/*
 * Integer codes for device types. All sixteen values are distinct, so each code maps back to one
 * constant. They are not contiguous, so ranges cannot be used to group types.
 */
package com.cs.cachito.base

object DeviceType {
    const val TYPE_MB_MINI = 25//MB-mini
    const val TYPE_MB_PRO = 26//MB-pro
    const val TYPE_MAOZHUA2 = 13//毛抓2.0
    const val TYPE_SHIKONG2 = 22//示空2.0
    const val TYPE_XUEGAO2 = 24
    const val TYPE_DIANCHAOBI = 32
    const val TYPE_DAXIU = 14 //大袖
    const val TYPE_TOUHUAN = 15 //头环
    const val TYPE_TOUHUAN_MINI = 33 //头环
    const val TYPE_TOUHUAN_XUEGAO = 23 //血糕
    /**
     * 123 and 111 lie outside the 13 to 38 span of the other codes.
     */
    const val TYPE_CAMERA_DETECTION = 123
    const val TYPE_SHIKONG25 = 34
    const val TYPE_SUIXINPEI = 111 // 随心陪
    const val TYPE_SHIKONG3 = 35
    const val TYPE_SHIKONG4 = 38
    const val TYPE_TOUHUAN_PRO = 36 // 头环pro
}
