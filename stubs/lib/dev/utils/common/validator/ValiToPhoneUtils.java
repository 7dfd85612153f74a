// Stand-in for DevUtils (io.github.afkt:DevJava) dev.utils.common.validator.ValiToPhoneUtils: mainland China mobile number check.
package dev.utils.common.validator;

import java.util.regex.Pattern;

public final class ValiToPhoneUtils {

    /** 11 digits starting with 1 and a network digit 3-9. */
    public static final String CHINA_PHONE_PATTERN = "^1[3-9]\\d{9}$";

    private ValiToPhoneUtils() {
    }

    public static boolean isPhone(final String phone) {
        return phone != null && Pattern.matches(CHINA_PHONE_PATTERN, phone);
    }
}
