// Stand-in for DevUtils (io.github.afkt:DevAppX) dev.utils.app.ActivityUtils: the app's Activity stack
// (getManager().addActivity/removeActivity/finishActivity/exitApplication) and the app-details settings Intent.
package dev.utils.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import dev.DevUtils;

public final class ActivityUtils {

    private static final ActivityUtils INSTANCE = new ActivityUtils();

    private final Stack<Activity> mActivityStacks = new Stack<>();

    private ActivityUtils() {
    }

    public static ActivityUtils getManager() {
        return INSTANCE;
    }

    /** Intent opening this app's page in the system settings. */
    public static Intent getIntentDetailsSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + DevUtils.getContext().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public Stack<Activity> getActivityStacks() {
        return mActivityStacks;
    }

    public ActivityUtils addActivity(final Activity activity) {
        if (activity != null) {
            synchronized (mActivityStacks) {
                if (!mActivityStacks.contains(activity)) mActivityStacks.add(activity);
            }
        }
        return this;
    }

    public ActivityUtils removeActivity(final Activity activity) {
        if (activity != null) {
            synchronized (mActivityStacks) {
                mActivityStacks.remove(activity);
            }
        }
        return this;
    }

    public Activity getCurrentActivity() {
        synchronized (mActivityStacks) {
            return mActivityStacks.isEmpty() ? null : mActivityStacks.lastElement();
        }
    }

    /** Finishes every Activity of the given classes that is on the stack. */
    public ActivityUtils finishActivity(final Class<?>... classes) {
        if (classes == null || classes.length == 0) return this;
        List<Activity> finishing = new ArrayList<>();
        synchronized (mActivityStacks) {
            Iterator<Activity> iterator = mActivityStacks.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                for (Class<?> clazz : classes) {
                    if (activity.getClass() == clazz) {
                        finishing.add(activity);
                        iterator.remove();
                        break;
                    }
                }
            }
        }
        for (Activity activity : finishing) {
            if (!activity.isFinishing()) activity.finish();
        }
        return this;
    }

    public ActivityUtils finishAllActivity() {
        List<Activity> finishing;
        synchronized (mActivityStacks) {
            finishing = new ArrayList<>(mActivityStacks);
            mActivityStacks.clear();
        }
        for (int i = finishing.size() - 1; i >= 0; i--) {
            Activity activity = finishing.get(i);
            if (!activity.isFinishing()) activity.finish();
        }
        return this;
    }

    /** Finishes every Activity, then ends the app's process. */
    public void exitApplication() {
        finishAllActivity();
        Process.killProcess(Process.myPid());
    }
}
