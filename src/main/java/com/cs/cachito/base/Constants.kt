/*
 * Holds app-wide constants: agreement and privacy page URLs, notification action and request-code
 * pairs, and device name markers.
 */
package com.cs.cachito.base

object Constants {
    const val URL_USER_AGREEMENT = "https://www.vendor.example/static/agreement.html"
    const val URL_USER_PRIVACY = "https://www.vendor.example/static/privacy_android.html"


    const val ACTION_PLAY: String = "action_play"
    const val REQUEST_CODE_PLAY: Int = 3333
    const val ACTION_STOP = "action_stop"
    const val REQUEST_CODE_STOP: Int = 3334

    const val BLE_MB_MINI_NAME_INDEX = "MB06"
    const val BLE_MB_PRO_NAME_INDEX = "MB08"
    const val BLE_MB_CENTER = "MB-CENTER"
    /**
     * Same value as BLE_MB_PRO_NAME_INDEX.
     */
    const val BLE_MB_FILTER = "MB08"

}
