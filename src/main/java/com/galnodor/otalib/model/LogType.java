package com.galnodor.otalib.model;

public enum LogType {
    LOG_D, LOG_I, LOG_W, LOG_E
}
