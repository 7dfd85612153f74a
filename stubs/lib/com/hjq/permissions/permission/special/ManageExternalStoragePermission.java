// Stand-in for XXPermissions 26.x (com.github.getActivity:XXPermissions)
// com.hjq.permissions.permission.special.ManageExternalStoragePermission: "all files access", granted by the user on a
// settings page (Android 11+); before Android 11 it is the storage read/write permissions.
package com.hjq.permissions.permission.special;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcel;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.permission.base.BasePermission;

import java.util.ArrayList;
import java.util.List;

public class ManageExternalStoragePermission extends BasePermission {

    public static final String PERMISSION_NAME = "android.permission.MANAGE_EXTERNAL_STORAGE";

    public static final Creator<ManageExternalStoragePermission> CREATOR = new Creator<ManageExternalStoragePermission>() {
        @Override
        public ManageExternalStoragePermission createFromParcel(Parcel source) {
            source.readString();
            return new ManageExternalStoragePermission();
        }

        @Override
        public ManageExternalStoragePermission[] newArray(int size) {
            return new ManageExternalStoragePermission[size];
        }
    };

    public ManageExternalStoragePermission() {
        super(PERMISSION_NAME);
    }

    @Override
    public int getFromAndroidVersion() {
        return Build.VERSION_CODES.R;
    }

    @Override
    public boolean isGrantedPermission(@NonNull Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** A settings-page permission has no system prompt that could be suppressed. */
    @Override
    public boolean isDoNotAskAgainPermission(@NonNull Activity activity) {
        return false;
    }

    @NonNull
    @Override
    public List<Intent> getPermissionSettingIntents(@NonNull Context context) {
        List<Intent> intents = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            intents.add(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + context.getPackageName())));
            intents.add(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
        }
        intents.addAll(super.getPermissionSettingIntents(context));
        return intents;
    }
}
