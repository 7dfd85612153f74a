package com.galnodor.otalib.model;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.ScanResult;
import android.os.CountDownTimer;
import android.os.HandlerThread;

/** A device to upgrade, with its connection, its upgrade step and progress, and its running timeout timer. */
public class PhyDevice {
    private BluetoothDevice device;
    private String macAddress;
    private String originalMacAddress;
    private String realName;
    private boolean bonded;
    private int rssi;
    private BluetoothGatt gatt;
    private ConnectState connectState = ConnectState.NOT_CONNECTED;
    private OTAType otaType = OTAType.None;
    private String otaMsg;
    private int disconnectTimes;
    private int totalSize;
    private int finishSize;
    private float process;
    private String firmwareData;
    private SHBContext shbContext;
    private SLBContext slbContext;
    private CountDownTimer myTimer;
    private HandlerThread thread;
    private String timerName;
    private boolean runTimer;

    @SuppressLint("MissingPermission")
    public PhyDevice(BluetoothDevice device, boolean bonded, int rssi) {
        this.device = device;
        this.macAddress = device.getAddress();
        this.realName = device.getName();
        this.bonded = bonded;
        this.rssi = rssi;
    }

    public PhyDevice(ScanResult result) {
        this(result.getDevice(), false, result.getRssi());
        if (result.getScanRecord() != null && result.getScanRecord().getDeviceName() != null) {
            realName = result.getScanRecord().getDeviceName();
        }
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setOriginalMacAddress(String originalMacAddress) {
        this.originalMacAddress = originalMacAddress;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    public ConnectState getConnectState() {
        return connectState;
    }

    public void setConnectState(ConnectState connectState) {
        this.connectState = connectState;
    }

    public OTAType getOtaType() {
        return otaType;
    }

    public void setOtaType(OTAType otaType) {
        this.otaType = otaType;
    }

    public void setOtaMsg(String otaMsg) {
        this.otaMsg = otaMsg;
    }

    public int getDisconnectTimes() {
        return disconnectTimes;
    }

    public void setDisconnectTimes(int disconnectTimes) {
        this.disconnectTimes = disconnectTimes;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public int getFinishSize() {
        return finishSize;
    }

    public void setFinishSize(int finishSize) {
        this.finishSize = finishSize;
    }

    public float getProcess() {
        return process;
    }

    public void setProcess(float process) {
        this.process = process;
    }

    public String getFirmwareData() {
        return firmwareData;
    }

    public void setFirmwareData(String firmwareData) {
        this.firmwareData = firmwareData;
    }

    public SHBContext getShbContext() {
        return shbContext;
    }

    public void setShbContext(SHBContext shbContext) {
        this.shbContext = shbContext;
    }

    public SLBContext getSlbContext() {
        return slbContext;
    }

    public void setSlbContext(SLBContext slbContext) {
        this.slbContext = slbContext;
    }

    public CountDownTimer getMyTimer() {
        return myTimer;
    }

    public void setMyTimer(CountDownTimer myTimer) {
        this.myTimer = myTimer;
    }

    public HandlerThread getThread() {
        return thread;
    }

    public void setThread(HandlerThread thread) {
        this.thread = thread;
    }

    public String getTimerName() {
        return timerName;
    }

    public void setTimerName(String timerName) {
        this.timerName = timerName;
    }

    public boolean isRunTimer() {
        return runTimer;
    }

    public void setRunTimer(boolean runTimer) {
        this.runTimer = runTimer;
    }
}
