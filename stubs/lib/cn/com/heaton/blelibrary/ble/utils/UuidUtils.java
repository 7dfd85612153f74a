// Stand-in for Android-BLE 3.x (cn.com.superLei:blelibrary) cn.com.heaton.blelibrary.ble.utils.UuidUtils.
package cn.com.heaton.blelibrary.ble.utils;

public final class UuidUtils {

    private static final String BASE_UUID_SUFFIX = "-0000-1000-8000-00805f9b34fb";

    private UuidUtils() {
    }

    /** A 16-bit Bluetooth SIG UUID ("FFE0") as its full 128-bit form. */
    public static String uuid16To128(String uuid16) {
        return "0000" + uuid16.toLowerCase() + BASE_UUID_SUFFIX;
    }
}
