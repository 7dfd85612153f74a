/*
 * Chooses the Bluetooth permission set and prompt texts once, by SDK level, when these properties
 * initialise. Android 12 (S) and later get scan, connect and advertise, while older versions get
 * fine and coarse location. isGrantedBlePermissions checks the chosen set through XXPermissions.
 */
package com.cs.cachito.ext

import android.content.Context
import android.os.Build
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.permissions.XXPermissions

val BLUETOOTH_PERMISSIONS: Array<IPermission> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(
            PermissionLists.getBluetoothScanPermission(),
            PermissionLists.getBluetoothConnectPermission(),
            PermissionLists.getBluetoothAdvertisePermission()
        )
    } else {
        arrayOf(
            PermissionLists.getAccessFineLocationPermission(),
            PermissionLists.getAccessCoarseLocationPermission()
        )
    }

val BLUETOOTH_REQUEST_DESC: String =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        "请授予附近的设备权限，用于发现、搜索、连接您附近的蓝牙设备"
    } else {
        "请授予位置信息权限，用于发现、搜索、连接您附近的蓝牙设备"
    }

/**
 * Unlike BLUETOOTH_REQUEST_DESC, this text sends the user to system settings to enable the
 * permission instead of asking directly.
 */
val BLUETOOTH_NOTASK_DESC: String =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        "请前往设置开启附近的设备权限，用于发现、搜索、连接您附近的蓝牙设备"
    } else {
        "请前往设置开启位置信息权限，用于发现、搜索、连接您附近的蓝牙设备"
    }

fun Context.isGrantedBlePermissions(): Boolean {
    return XXPermissions.isGrantedPermissions(this, BLUETOOTH_PERMISSIONS)
}
