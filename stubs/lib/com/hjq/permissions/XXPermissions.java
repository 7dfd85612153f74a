// Stand-in for XXPermissions 26.x (com.github.getActivity:XXPermissions) com.hjq.permissions.XXPermissions:
// checks runtime permissions with ContextCompat.checkSelfPermission and asks for the missing ones through a headless
// fragment (Activity Result API: the system prompt, or the settings page for special permissions). A permission the user
// refused stays refused: it is reported in the denied list and stays ungranted until the user grants it.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.fragment.PermissionFragment;
import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    /** Request code of the settings page opened by startPermissionActivity. */
    public static final int REQUEST_CODE = 1024 + 1;

    @NonNull
    private final Context mContext;
    @NonNull
    private final List<IPermission> mPermissions = new ArrayList<>();
    private OnPermissionDescription mDescription;

    private XXPermissions(@NonNull Context context) {
        mContext = context;
    }

    public static XXPermissions with(@NonNull Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(@NonNull Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(@NonNull IPermission permission) {
        if (!mPermissions.contains(permission)) mPermissions.add(permission);
        return this;
    }

    public XXPermissions permissions(@NonNull IPermission[] permissions) {
        return permissions(Arrays.asList(permissions));
    }

    public XXPermissions permissions(@NonNull List<IPermission> permissions) {
        for (IPermission permission : permissions) permission(permission);
        return this;
    }

    public XXPermissions description(OnPermissionDescription description) {
        mDescription = description;
        return this;
    }

    /** Asks for the permissions not granted yet; the callback gets the granted and the denied ones. */
    public void request(@NonNull final OnPermissionCallback callback) {
        if (mPermissions.isEmpty()) throw new IllegalArgumentException("The requested permission cannot be empty");
        final Activity activity = findActivity(mContext);
        if (activity == null) throw new IllegalArgumentException("The context must be an Activity or be inside one");
        final List<IPermission> permissions = new ArrayList<>(mPermissions);
        if (isGrantedPermissions(activity, permissions)) {
            callback.onResult(permissions, new ArrayList<IPermission>());
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalArgumentException("Requesting permissions needs a FragmentActivity");
        }
        final OnPermissionDescription description = mDescription;
        if (activity.isFinishing() || activity.isDestroyed()) return;
        Runnable continueRequest = new Runnable() {
            @Override
            public void run() {
                if (description != null) description.onRequestPermissionStart(activity, permissions);
                PermissionFragment.launch((FragmentActivity) activity, permissions, new OnPermissionCallback() {
                    @Override
                    public void onResult(@NonNull List<IPermission> grantedList, @NonNull List<IPermission> deniedList) {
                        if (description != null) description.onRequestPermissionEnd(activity, permissions);
                        callback.onResult(grantedList, deniedList);
                    }
                });
            }
        };
        Runnable breakRequest = new Runnable() {
            @Override
            public void run() {
                callback.onResult(getGrantedPermissions(activity, permissions), getDeniedPermissions(activity, permissions));
            }
        };
        if (description != null) {
            description.askWhetherRequestPermission(activity, permissions, continueRequest, breakRequest);
        } else {
            continueRequest.run();
        }
    }

    public static boolean isGrantedPermission(@NonNull Context context, @NonNull IPermission permission) {
        return permission.isGrantedPermission(context);
    }

    public static boolean isGrantedPermissions(@NonNull Context context, @NonNull IPermission[] permissions) {
        return isGrantedPermissions(context, Arrays.asList(permissions));
    }

    public static boolean isGrantedPermissions(@NonNull Context context, @NonNull List<IPermission> permissions) {
        if (permissions.isEmpty()) return false;
        for (IPermission permission : permissions) {
            if (!permission.isGrantedPermission(context)) return false;
        }
        return true;
    }

    public static List<IPermission> getGrantedPermissions(@NonNull Context context, @NonNull List<IPermission> permissions) {
        List<IPermission> granted = new ArrayList<>();
        for (IPermission permission : permissions) {
            if (permission.isGrantedPermission(context)) granted.add(permission);
        }
        return granted;
    }

    public static List<IPermission> getDeniedPermissions(@NonNull Context context, @NonNull List<IPermission> permissions) {
        List<IPermission> denied = new ArrayList<>();
        for (IPermission permission : permissions) {
            if (!permission.isGrantedPermission(context)) denied.add(permission);
        }
        return denied;
    }

    /** Whether any of the permissions was refused with "don't ask again" (only the settings page can grant it now). */
    public static boolean isDoNotAskAgainPermissions(@NonNull Activity activity, @NonNull List<IPermission> permissions) {
        for (IPermission permission : permissions) {
            if (permission.isDoNotAskAgainPermission(activity)) return true;
        }
        return false;
    }

    /** Opens the settings page where the permissions can be granted by hand; the result comes back with REQUEST_CODE. */
    public static void startPermissionActivity(@NonNull Activity activity, @NonNull List<IPermission> permissions) {
        PackageManager packageManager = activity.getPackageManager();
        List<Intent> intents = new ArrayList<>();
        for (IPermission permission : permissions) intents.addAll(permission.getPermissionSettingIntents(activity));
        if (intents.isEmpty()) intents.addAll(new com.hjq.permissions.permission.dangerous.StandardDangerousPermission("", 0)
                .getPermissionSettingIntents(activity));
        Intent chosen = intents.get(intents.size() - 1);
        for (Intent intent : intents) {
            List<ResolveInfo> handlers = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (!handlers.isEmpty()) {
                chosen = intent;
                break;
            }
        }
        activity.startActivityForResult(chosen, REQUEST_CODE);
    }

    static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) return (Activity) context;
            if (!(context instanceof ContextWrapper)) return null;
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) return null;
            context = base;
        }
        return null;
    }
}
