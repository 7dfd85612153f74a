// Stand-in for XXPermissions 26.x (com.github.getActivity:XXPermissions) com.hjq.permissions.OnPermissionCallback.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionCallback {

    /** Called once per request with the permissions granted and those refused (empty when all were granted). */
    void onResult(@NonNull List<IPermission> grantedList, @NonNull List<IPermission> deniedList);
}
