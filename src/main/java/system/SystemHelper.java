/*
 * Static wrappers over system APIs with fixed arguments: an SDK extension query, a new
 * AccessibilityEvent, process exit history and a window inset flag.
 */
package system;

import android.app.ActivityManager;
import android.os.ext.SdkExtensions;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

/**
 * detail: System-service and OS-version helpers
 */
public final class SystemHelper {

    // 30 is Build.VERSION_CODES.R
    public static int getExtensionVersionR() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static AccessibilityEvent newAccessibilityEvent() {
        return new AccessibilityEvent();
    }

    public static List listProcessExitReasons(ActivityManager am) {
        // A null package, pid 0 and maxNum 0 return every recorded exit reason for the calling
        // package.
        return am.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void enableFitInsetsIgnoringVisibility(WindowManager.LayoutParams params) {
        params.setFitInsetsIgnoringVisibility(true);
    }
}
