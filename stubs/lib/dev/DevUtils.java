// Stand-in for DevUtils (io.github.afkt:DevAppX) dev.DevUtils: holds the application context the utilities use.
package dev;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

public final class DevUtils {

    @SuppressLint("StaticFieldLeak")
    private static Context sContext;

    private DevUtils() {
    }

    /** Remembers the application context (DevAppX also does this itself through its own ContentProvider). */
    public static void init(final Context context) {
        if (context != null) sContext = context.getApplicationContext();
    }

    /** The application context; found through ActivityThread when init was never called, as DevAppX does. */
    public static Context getContext() {
        if (sContext == null) sContext = getApplication();
        return sContext;
    }

    public static Application getApplication() {
        if (sContext instanceof Application) return (Application) sContext;
        try {
            @SuppressLint("PrivateApi")
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object application = activityThread.getMethod("currentApplication").invoke(null);
            return (Application) application;
        } catch (Exception e) {
            return null;
        }
    }
}
