// Stand-in for DevUtils (io.github.afkt:DevAppX) dev.utils.app.SizeUtils: dp to px by the display density.
package dev.utils.app;

import android.content.res.Resources;

import dev.DevUtils;

public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(final float value) {
        float scale = DevUtils.getContext() != null
                ? DevUtils.getContext().getResources().getDisplayMetrics().density
                : Resources.getSystem().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }
}
