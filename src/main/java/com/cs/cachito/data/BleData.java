/*
 * Mutable record of one BLE device with its signal strength, a per value and a test flag, all set
 * and read through plain accessors that do no checks.
 */
package com.cs.cachito.data;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

/**
 * BLE设备数据模型
 */
public class BleData {

    // 设备对象
    BleDevice device;
    // 蓝牙信号强度
    int rssi;

    int per;

    /**
     * Stays false until setTest is called.
     */
    boolean isTest;

    public BleDevice getDevice() {
        return device;
    }

    public int getPer() {
        return per;
    }

    public int getRssi() {
        return rssi;
    }

    public boolean isTest() {
        return isTest;
    }

    public void setDevice(BleDevice device) {
        this.device = device;
    }

    public void setPer(int per) {
        this.per = per;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setTest(boolean test) {
        isTest = test;
    }
}
