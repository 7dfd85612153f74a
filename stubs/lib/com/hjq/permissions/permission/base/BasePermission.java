// Stand-in for XXPermissions 26.x (com.github.getActivity:XXPermissions) com.hjq.permissions.permission.base.BasePermission:
// what every permission shares (name, Parcelable, app-details settings page).
package com.hjq.permissions.permission.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.provider.Settings;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePermission implements IPermission {

    @NonNull
    private final String mPermissionName;

    protected BasePermission(@NonNull String permissionName) {
        mPermissionName = permissionName;
    }

    @NonNull
    @Override
    public String getPermissionName() {
        return mPermissionName;
    }

    @NonNull
    @Override
    public List<Intent> getPermissionSettingIntents(@NonNull Context context) {
        List<Intent> intents = new ArrayList<>();
        intents.add(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName())));
        return intents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(mPermissionName);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IPermission && mPermissionName.equals(((IPermission) other).getPermissionName());
    }

    @Override
    public int hashCode() {
        return mPermissionName.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return mPermissionName;
    }
}
