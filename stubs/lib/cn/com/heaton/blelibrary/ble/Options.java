// Stand-in for Android-BLE 3.x (cn.com.superLei:blelibrary) cn.com.heaton.blelibrary.ble.Options: the settings
// Ble.options() collects before create().
package cn.com.heaton.blelibrary.ble;

import android.content.Context;

import java.util.UUID;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

public class Options {

    public boolean logBleEnable = true;
    public boolean throwBleException = true;
    public boolean autoConnect = false;
    public boolean ignoreRepeat = false;
    public long connectTimeout = 10 * 1000L;
    public long scanPeriod = 10 * 1000L;
    public int maxConnectNum = 7;
    public UUID uuidService;
    public UUID uuidWriteCha;
    public UUID uuidReadCha;
    public UUID uuidNotifyCha;

    public Options setLogBleEnable(boolean logBleEnable) {
        this.logBleEnable = logBleEnable;
        return this;
    }

    public Options setThrowBleException(boolean throwBleException) {
        this.throwBleException = throwBleException;
        return this;
    }

    /** Reconnect by itself when a connected device drops. */
    public Options setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
        return this;
    }

    /** Report each device only once per scan. */
    public Options setIgnoreRepeat(boolean ignoreRepeat) {
        this.ignoreRepeat = ignoreRepeat;
        return this;
    }

    public Options setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public Options setScanPeriod(long scanPeriod) {
        this.scanPeriod = scanPeriod;
        return this;
    }

    public Options setMaxConnectNum(int maxConnectNum) {
        this.maxConnectNum = maxConnectNum;
        return this;
    }

    public Options setUuidService(UUID uuidService) {
        this.uuidService = uuidService;
        return this;
    }

    public Options setUuidWriteCha(UUID uuidWriteCha) {
        this.uuidWriteCha = uuidWriteCha;
        return this;
    }

    public Options setUuidReadCha(UUID uuidReadCha) {
        this.uuidReadCha = uuidReadCha;
        return this;
    }

    public Options setUuidNotifyCha(UUID uuidNotifyCha) {
        this.uuidNotifyCha = uuidNotifyCha;
        return this;
    }

    public <T extends BleDevice> Ble<T> create(Context context, Ble.InitCallback callback) {
        return Ble.create(context, this, callback);
    }
}
