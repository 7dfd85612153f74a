// Stand-in for Android-BLE 3.x (cn.com.superLei:blelibrary) cn.com.heaton.blelibrary.ble.utils.ByteUtils:
// bytes to and from hex strings.
package cn.com.heaton.blelibrary.ble.utils;

public final class ByteUtils {

    private ByteUtils() {
    }

    /** Upper-case hex, two digits per byte, no separators. */
    public static String toHexString(byte[] bytes) {
        return bytes2HexStr(bytes);
    }

    public static String bytes2HexStr(byte[] src) {
        if (src == null || src.length == 0) return "";
        StringBuilder builder = new StringBuilder(src.length * 2);
        for (byte b : src) {
            builder.append(Character.forDigit((b >>> 4) & 0x0F, 16)).append(Character.forDigit(b & 0x0F, 16));
        }
        return builder.toString().toUpperCase();
    }

    /** Hex string (even length) to bytes. */
    public static byte[] hexStr2Bytes(String hex) {
        if (hex == null) return new byte[0];
        String clean = hex.trim();
        int length = clean.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) Integer.parseInt(clean.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
