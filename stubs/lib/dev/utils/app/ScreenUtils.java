// Stand-in for DevUtils (io.github.afkt:DevAppX) dev.utils.app.ScreenUtils: the screen width from the display metrics.
package dev.utils.app;

import dev.DevUtils;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return DevUtils.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
