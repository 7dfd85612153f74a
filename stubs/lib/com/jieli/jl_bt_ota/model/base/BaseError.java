// Stand-in for JieLi OTA SDK (jl_bt_ota AAR) com.jieli.jl_bt_ota.model.base.BaseError: an error code with its message.
package com.jieli.jl_bt_ota.model.base;

import androidx.annotation.NonNull;

public class BaseError {

    private int code;
    private int subCode;
    private String message;

    public BaseError() {
    }

    public BaseError(int code, String message) {
        this(code, 0, message);
    }

    public BaseError(int code, int subCode, String message) {
        this.code = code;
        this.subCode = subCode;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public BaseError setCode(int code) {
        this.code = code;
        return this;
    }

    public int getSubCode() {
        return subCode;
    }

    public BaseError setSubCode(int subCode) {
        this.subCode = subCode;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public BaseError setMessage(String message) {
        this.message = message;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        return "BaseError{code=" + code + ", subCode=" + subCode + ", message='" + message + "'}";
    }
}
