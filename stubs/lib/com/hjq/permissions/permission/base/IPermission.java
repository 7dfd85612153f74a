// Stand-in for XXPermissions 26.x (com.github.getActivity:XXPermissions) com.hjq.permissions.permission.base.IPermission.
package com.hjq.permissions.permission.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public interface IPermission extends Parcelable {

    /** The Android permission name, e.g. android.permission.BLUETOOTH_SCAN. */
    @NonNull
    String getPermissionName();

    /** The Android version the permission first appeared in. */
    int getFromAndroidVersion();

    /** Whether the permission is granted now. */
    boolean isGrantedPermission(@NonNull Context context);

    /** Whether the user refused it with "don't ask again" (the system will not show the prompt any more). */
    boolean isDoNotAskAgainPermission(@NonNull Activity activity);

    /** Settings screens where the user can grant it by hand. */
    @NonNull
    List<Intent> getPermissionSettingIntents(@NonNull Context context);
}
