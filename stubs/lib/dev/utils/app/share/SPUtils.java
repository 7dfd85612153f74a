// Stand-in for DevUtils (io.github.afkt:DevAppX) dev.utils.app.share.SPUtils: a SharedPreferences-backed IPreference.
package dev.utils.app.share;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {

    private SPUtils() {
    }

    /** The default preference file of DevUtils ("SPConfig"). */
    public static IPreference getPreference(final Context context) {
        return getPreference(context, "SPConfig");
    }

    public static IPreference getPreference(final Context context, final String fileName) {
        final SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return new IPreference() {
            @Override
            public <T> void put(String key, T value) {
                SharedPreferences.Editor editor = preferences.edit();
                if (value instanceof Integer) editor.putInt(key, (Integer) value);
                else if (value instanceof Long) editor.putLong(key, (Long) value);
                else if (value instanceof Float) editor.putFloat(key, (Float) value);
                else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
                else editor.putString(key, value == null ? null : value.toString());
                editor.apply();
            }

            @Override
            public String getString(String key, String defaultValue) {
                return preferences.getString(key, defaultValue);
            }
        };
    }
}
