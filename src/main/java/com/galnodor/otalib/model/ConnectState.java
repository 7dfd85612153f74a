package com.galnodor.otalib.model;

/** Connection state of a device in the OTA queue. */
public enum ConnectState {
    NOT_CONNECTED, CONNECTING, CONNECTED, DISCONNECTED
}
