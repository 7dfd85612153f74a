// Stand-in for DevUtils (io.github.afkt:DevAppX) dev.utils.app.ResourceUtils: colors from the app's resources.
package dev.utils.app;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;

import dev.DevUtils;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static int getColor(final int id) {
        try {
            return ContextCompat.getColor(DevUtils.getContext(), id);
        } catch (Exception e) {
            return -1;
        }
    }

    /** A ColorDrawable of a color string such as "#A7846E"; null when it does not parse. */
    public static ColorDrawable getColorDrawable(final String color) {
        try {
            return new ColorDrawable(Color.parseColor(color));
        } catch (Exception e) {
            return null;
        }
    }

    public static ColorDrawable getColorDrawable(final int id) {
        try {
            return new ColorDrawable(ContextCompat.getColor(DevUtils.getContext(), id));
        } catch (Exception e) {
            return null;
        }
    }
}
