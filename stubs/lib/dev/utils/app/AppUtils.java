// Stand-in for DevUtils (io.github.afkt:DevAppX) dev.utils.app.AppUtils: the app's name and version name from PackageManager.
package dev.utils.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import dev.DevUtils;

public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppName() {
        try {
            Context context = DevUtils.getContext();
            ApplicationInfo info = context.getApplicationInfo();
            CharSequence label = context.getPackageManager().getApplicationLabel(info);
            return label == null ? null : label.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAppVersionName() {
        try {
            Context context = DevUtils.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
