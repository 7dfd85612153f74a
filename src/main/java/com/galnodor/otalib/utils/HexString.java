package com.galnodor.otalib.utils;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** Hex text and bytes. */
public class HexString {

    /** "0A1B" -> {0x0A, 0x1B}. */
    public static byte[] parseHexString(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        String s = hex.replace(" ", "");
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /** {0x0A, 0x1B} -> "0A1B". */
    public static String parseStringHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format(Locale.ROOT, "%02X", b & 0xFF));
        }
        return builder.toString();
    }

    /** Hex text of ASCII bytes -> the text ("4142" -> "AB"). */
    public static String hexToString(String hex) {
        return new String(parseHexString(hex), StandardCharsets.US_ASCII);
    }
}
