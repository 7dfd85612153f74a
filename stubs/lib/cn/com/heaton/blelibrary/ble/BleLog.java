// Stand-in for Android-BLE 3.x (cn.com.superLei:blelibrary) cn.com.heaton.blelibrary.ble.BleLog: logcat output,
// on while Options.setLogBleEnable(true).
package cn.com.heaton.blelibrary.ble;

import android.util.Log;

public final class BleLog {

    static boolean isDebug = true;

    private BleLog() {
    }

    public static void init(Options options) {
        isDebug = options.logBleEnable;
    }

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (isDebug) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }
}
