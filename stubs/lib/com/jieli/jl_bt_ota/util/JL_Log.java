// Stand-in for JieLi OTA SDK (jl_bt_ota AAR) com.jieli.jl_bt_ota.util.JL_Log: the SDK's logcat switch.
package com.jieli.jl_bt_ota.util;

import android.util.Log;

public final class JL_Log {

    private static boolean isLog = false;

    private JL_Log() {
    }

    public static void setLog(boolean log) {
        isLog = log;
    }

    public static boolean isIsLog() {
        return isLog;
    }

    public static void d(String tag, String msg) {
        if (isLog) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (isLog) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (isLog) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (isLog) Log.e(tag, String.valueOf(msg));
    }
}
