// Stand-in for XXPermissions 26.x (com.github.getActivity:XXPermissions) com.hjq.permissions.OnPermissionDescription:
// lets the app explain a request before it starts and while it runs.
package com.hjq.permissions;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionDescription {

    void askWhetherRequestPermission(@NonNull Activity activity, @NonNull List<IPermission> requestList,
                                     @NonNull Runnable continueRequestRunnable, @NonNull Runnable breakRequestRunnable);

    void onRequestPermissionStart(@NonNull Activity activity, @NonNull List<IPermission> requestList);

    void onRequestPermissionEnd(@NonNull Activity activity, @NonNull List<IPermission> requestList);
}
