// Stand-in for DevUtils (io.github.afkt:DevJava) dev.utils.common.validator.ValidatorUtils: e-mail check by pattern.
package dev.utils.common.validator;

import java.util.regex.Pattern;

public final class ValidatorUtils {

    public static final String REGEX_EMAIL = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";

    private ValidatorUtils() {
    }

    public static boolean isEmail(final String input) {
        return input != null && !input.isEmpty() && Pattern.matches(REGEX_EMAIL, input);
    }
}
