package com.cs.cachito.data

// 固件（OTA）版本信息，以及应用版本（versionCode、updateMode 0 为强制更新、updateContent、downloadUrl）
data class AppInfoDetail(
    val ota_version: Int,
    val ota_file_down_url: String,
    val scan_status: Int,
    val force_update: Int,
    val versionCode: Int,
    val updateMode: Int,
    val updateContent: String?,
    val downloadUrl: String
)
