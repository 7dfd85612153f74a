// Stand-in for JieLi OTA SDK (jl_bt_ota AAR) com.jieli.jl_bt_ota.model.BluetoothOTAConfigure: the upgrade's settings.
package com.jieli.jl_bt_ota.model;

public class BluetoothOTAConfigure {

    private String firmwareFilePath;
    private byte[] firmwareFileData;
    private int mtu = 20;
    private int bleIntervalMs = 50;
    private int timeoutMs = 3000;
    private boolean useReconnect;

    public static BluetoothOTAConfigure createDefault() {
        return new BluetoothOTAConfigure();
    }

    public String getFirmwareFilePath() {
        return firmwareFilePath;
    }

    public BluetoothOTAConfigure setFirmwareFilePath(String firmwareFilePath) {
        this.firmwareFilePath = firmwareFilePath;
        return this;
    }

    public byte[] getFirmwareFileData() {
        return firmwareFileData;
    }

    public BluetoothOTAConfigure setFirmwareFileData(byte[] firmwareFileData) {
        this.firmwareFileData = firmwareFileData;
        return this;
    }

    public int getMtu() {
        return mtu;
    }

    /** Usable payload bytes per write. */
    public BluetoothOTAConfigure setMtu(int mtu) {
        this.mtu = mtu;
        return this;
    }

    public int getBleIntervalMs() {
        return bleIntervalMs;
    }

    public BluetoothOTAConfigure setBleIntervalMs(int bleIntervalMs) {
        this.bleIntervalMs = bleIntervalMs;
        return this;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public BluetoothOTAConfigure setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    public boolean isUseReconnect() {
        return useReconnect;
    }

    public BluetoothOTAConfigure setUseReconnect(boolean useReconnect) {
        this.useReconnect = useReconnect;
        return this;
    }
}
