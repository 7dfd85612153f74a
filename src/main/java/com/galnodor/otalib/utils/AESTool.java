package com.galnodor.otalib.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES-128/ECB without padding on hex text (16-byte blocks), as the key checks of encrypted upgrades use it. */
public class AESTool {

    public static String encrypt(String hexData, String hexKey) {
        return run(Cipher.ENCRYPT_MODE, hexData, hexKey);
    }

    public static String decrypt(String hexData, String hexKey) {
        return run(Cipher.DECRYPT_MODE, hexData, hexKey);
    }

    private static String run(int mode, String hexData, String hexKey) {
        if (hexData == null || hexKey == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(HexString.parseHexString(hexKey), "AES"));
            return HexString.parseStringHex(cipher.doFinal(HexString.parseHexString(hexData)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
