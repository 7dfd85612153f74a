// Stand-in for DevUtils (io.github.afkt:DevAppX) dev.utils.app.BarUtils: the status bar height from the system dimen.
package dev.utils.app;

import android.content.res.Resources;

public final class BarUtils {

    private BarUtils() {
    }

    /** Status bar height in px (system dimen status_bar_height). */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }

    /** Status bar height in px, read from the internal com.android.internal.R$dimen field. */
    public static int getStatusBarHeight2() {
        try {
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            int id = Integer.parseInt(clazz.getField("status_bar_height").get(null).toString());
            return Resources.getSystem().getDimensionPixelSize(id);
        } catch (Exception e) {
            return getStatusBarHeight();
        }
    }
}
