package com.cs.cachito.data

// 固件（OTA）版本信息
data class AppInfoDetail(
    val ota_version: Int,
    val ota_file_down_url: String,
    val scan_status: Int,
    val force_update: Int
)
