// Stand-in for the Bluetrum FOTA SDK (vendor AAR) com.bluetrum.fota.manager.OtaError: why an upgrade stopped.
package com.bluetrum.fota.manager;

import androidx.annotation.NonNull;

public class OtaError {

    public static final int ERROR_NO_DATA = 1;
    public static final int ERROR_NOT_READY = 2;
    public static final int ERROR_REFUSED = 3;
    public static final int ERROR_TIMEOUT = 4;
    public static final int ERROR_DEVICE = 5;

    private final int code;
    private final String description;

    public OtaError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @NonNull
    @Override
    public String toString() {
        return "OtaError{code=" + code + ", description='" + description + "'}";
    }
}
