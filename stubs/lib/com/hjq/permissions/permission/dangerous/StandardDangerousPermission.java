// Stand-in for XXPermissions 26.x (com.github.getActivity:XXPermissions)
// com.hjq.permissions.permission.dangerous.StandardDangerousPermission: a runtime permission asked through the system
// prompt. On Android versions older than the permission, the older permissions it replaced are asked instead.
package com.hjq.permissions.permission.dangerous;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.permission.base.BasePermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StandardDangerousPermission extends BasePermission {

    public static final Creator<StandardDangerousPermission> CREATOR = new Creator<StandardDangerousPermission>() {
        @Override
        public StandardDangerousPermission createFromParcel(Parcel source) {
            String name = source.readString();
            int fromVersion = source.readInt();
            String[] old = source.createStringArray();
            return new StandardDangerousPermission(name, fromVersion, old);
        }

        @Override
        public StandardDangerousPermission[] newArray(int size) {
            return new StandardDangerousPermission[size];
        }
    };

    private final int mFromAndroidVersion;
    @NonNull
    private final String[] mOldPermissions;

    public StandardDangerousPermission(@NonNull String permissionName, int fromAndroidVersion, @NonNull String... oldPermissions) {
        super(permissionName);
        mFromAndroidVersion = fromAndroidVersion;
        mOldPermissions = oldPermissions;
    }

    @Override
    public int getFromAndroidVersion() {
        return mFromAndroidVersion;
    }

    /** The names actually asked on this device. */
    @NonNull
    public List<String> getRequestPermissionNames() {
        if (Build.VERSION.SDK_INT >= mFromAndroidVersion) {
            List<String> names = new ArrayList<>();
            names.add(getPermissionName());
            return names;
        }
        return new ArrayList<>(Arrays.asList(mOldPermissions));
    }

    @Override
    public boolean isGrantedPermission(@NonNull Context context) {
        for (String name : getRequestPermissionNames()) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    @Override
    public boolean isDoNotAskAgainPermission(@NonNull Activity activity) {
        for (String name : getRequestPermissionNames()) {
            if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mFromAndroidVersion);
        dest.writeStringArray(mOldPermissions);
    }
}
