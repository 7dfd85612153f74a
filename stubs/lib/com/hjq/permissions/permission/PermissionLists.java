// Stand-in for XXPermissions 26.x (com.github.getActivity:XXPermissions) com.hjq.permissions.permission.PermissionLists:
// the permission objects the app asks for.
package com.hjq.permissions.permission;

import android.Manifest;
import android.os.Build;

import androidx.annotation.NonNull;

import com.hjq.permissions.permission.base.IPermission;
import com.hjq.permissions.permission.dangerous.StandardDangerousPermission;
import com.hjq.permissions.permission.special.ManageExternalStoragePermission;

public final class PermissionLists {

    private PermissionLists() {
    }

    /** Before Android 12, scanning for Bluetooth devices needs the fine location permission. */
    @NonNull
    public static IPermission getBluetoothScanPermission() {
        return new StandardDangerousPermission("android.permission.BLUETOOTH_SCAN", Build.VERSION_CODES.S,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Before Android 12, connecting needs no runtime permission. */
    @NonNull
    public static IPermission getBluetoothConnectPermission() {
        return new StandardDangerousPermission("android.permission.BLUETOOTH_CONNECT", Build.VERSION_CODES.S);
    }

    /** Before Android 12, advertising needs no runtime permission. */
    @NonNull
    public static IPermission getBluetoothAdvertisePermission() {
        return new StandardDangerousPermission("android.permission.BLUETOOTH_ADVERTISE", Build.VERSION_CODES.S);
    }

    @NonNull
    public static IPermission getAccessFineLocationPermission() {
        return new StandardDangerousPermission(Manifest.permission.ACCESS_FINE_LOCATION, Build.VERSION_CODES.M);
    }

    @NonNull
    public static IPermission getAccessCoarseLocationPermission() {
        return new StandardDangerousPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Build.VERSION_CODES.M);
    }

    /** Before Android 13, reading pictures needs the storage read permission. */
    @NonNull
    public static IPermission getReadMediaImagesPermission() {
        return new StandardDangerousPermission("android.permission.READ_MEDIA_IMAGES", Build.VERSION_CODES.TIRAMISU,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @NonNull
    public static IPermission getCameraPermission() {
        return new StandardDangerousPermission(Manifest.permission.CAMERA, Build.VERSION_CODES.M);
    }

    @NonNull
    public static IPermission getRecordAudioPermission() {
        return new StandardDangerousPermission(Manifest.permission.RECORD_AUDIO, Build.VERSION_CODES.M);
    }

    @NonNull
    public static IPermission getManageExternalStoragePermission() {
        return new ManageExternalStoragePermission();
    }
}
