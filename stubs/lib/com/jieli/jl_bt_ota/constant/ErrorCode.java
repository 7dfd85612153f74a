// Stand-in for JieLi OTA SDK (jl_bt_ota AAR) com.jieli.jl_bt_ota.constant.ErrorCode: error codes of BaseError.
package com.jieli.jl_bt_ota.constant;

public final class ErrorCode {

    public static final int ERR_NONE = 0;
    public static final int ERR_COMMON = 1;
    public static final int ERR_STATUS = 2;
    public static final int ERR_COMMUNICATION = 3;
    public static final int ERR_OTA_FAILED = 4;

    public static final int SUB_ERR_BLE_NOT_CONNECTED = 0x1001;
    public static final int SUB_ERR_FILE_NOT_FOUND = 0x2001;
    public static final int SUB_ERR_OTA_IN_HANDLE = 0x2002;
    public static final int SUB_ERR_SEND_FAILED = 0x3001;

    private ErrorCode() {
    }
}
