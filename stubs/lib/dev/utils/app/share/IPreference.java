// Stand-in for DevUtils (io.github.afkt:DevAppX) dev.utils.app.share.IPreference: the SharedPreferences wrapper SPUtils returns.
package dev.utils.app.share;

public interface IPreference {

    <T> void put(String key, T value);

    String getString(String key, String defaultValue);
}
