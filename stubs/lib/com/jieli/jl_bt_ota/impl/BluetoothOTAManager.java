// Stand-in for JieLi OTA SDK (jl_bt_ota AAR) com.jieli.jl_bt_ota.impl.BluetoothOTAManager: the upgrade engine an app
// subclasses with its own GATT transport (getConnectedDevice / sendDataToDevice / ...), feeding back connection
// changes (onBtDeviceConnection) and notifications (onReceiveDeviceData).
// The vendor's RCSP protocol is not public; this stand-in sends the firmware file framed as
//   start: AA 01 <length: 4 bytes BE> <CRC32: 4 bytes BE>
//   data:  AA 02 <sequence: 2 bytes BE> <up to mtu-4 bytes of the file>
//   end:   AA 03
// one write every bleIntervalMs, reporting onProgress(0, ..) while it checks the file and onProgress(1, ..) while it
// sends; a device notification AA EE <code> aborts with onError. Callbacks run on the main thread.
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jieli.jl_bt_ota.constant.ErrorCode;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.BluetoothOTAConfigure;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_bt_ota.util.JL_Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.CRC32;

/**
 * Nothing here calls onNeedReconnect or reads timeoutMs or isUseReconnect, so an upgrade never
 * waits for the device to reboot and reconnect. The SDK calls onNeedReconnect when the device must
 * be reconnected during an upgrade.
 */
public abstract class BluetoothOTAManager {

    private static final String TAG = "BluetoothOTAManager";

    protected final Context context;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BluetoothOTAConfigure mConfigure = BluetoothOTAConfigure.createDefault();

    private IUpgradeCallback mUpgradeCallback;
    private byte[] mFirmware;
    private int mOffset;
    private int mSequence;
    private boolean mIsOTA;

    public BluetoothOTAManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public abstract BluetoothDevice getConnectedDevice();

    public abstract BluetoothGatt getConnectedBluetoothGatt();

    public abstract void connectBluetoothDevice(BluetoothDevice device);

    public abstract void disconnectBluetoothDevice(BluetoothDevice device);

    public abstract boolean sendDataToDevice(BluetoothDevice device, byte[] data);

    public void configure(BluetoothOTAConfigure configure) {
        if (configure != null) mConfigure = configure;
    }

    public BluetoothOTAConfigure getBluetoothOption() {
        return mConfigure;
    }

    public boolean isOTA() {
        return mIsOTA;
    }

    /** The app reports the device's connection state (BluetoothProfile.STATE_*). */
    public void onBtDeviceConnection(BluetoothDevice device, int status) {
        JL_Log.d(TAG, "onBtDeviceConnection: " + status);
        if (mIsOTA && status == BluetoothProfile.STATE_DISCONNECTED) {
            fail(new BaseError(ErrorCode.ERR_COMMUNICATION, ErrorCode.SUB_ERR_BLE_NOT_CONNECTED, "Device disconnected"));
        }
    }

    /** The app hands over every notification of the device. */
    public void onReceiveDeviceData(BluetoothDevice device, byte[] data) {
        if (data == null || data.length < 2) return;
        if ((data[0] & 0xFF) == 0xAA && (data[1] & 0xFF) == 0xEE && mIsOTA) {
            int code = data.length > 2 ? data[2] & 0xFF : 0;
            fail(new BaseError(ErrorCode.ERR_OTA_FAILED, code, "Device refused the firmware (" + code + ")"));
        }
    }

    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS && mtu > 3) mConfigure.setMtu(mtu - 3);
    }

    /** Starts sending the firmware named by configure(...) to the connected device. */
    public void startOTA(final IUpgradeCallback callback) {
        mHandler.post(() -> {
            if (mIsOTA) {
                if (callback != null) callback.onError(new BaseError(ErrorCode.ERR_STATUS, ErrorCode.SUB_ERR_OTA_IN_HANDLE, "OTA is in progress"));
                return;
            }
            mUpgradeCallback = callback;
            if (getConnectedDevice() == null) {
                fail(new BaseError(ErrorCode.ERR_COMMUNICATION, ErrorCode.SUB_ERR_BLE_NOT_CONNECTED, "Device is not connected"));
                return;
            }
            byte[] firmware = mConfigure.getFirmwareFileData();
            if (firmware == null) firmware = readFile(mConfigure.getFirmwareFilePath());
            if (firmware == null || firmware.length == 0) {
                fail(new BaseError(ErrorCode.ERR_COMMON, ErrorCode.SUB_ERR_FILE_NOT_FOUND, "Firmware file not found"));
                return;
            }
            mIsOTA = true;
            mFirmware = firmware;
            mOffset = 0;
            mSequence = 0;
            if (callback != null) {
                callback.onStartOTA();
                callback.onProgress(0, 100f);
            }
            CRC32 crc = new CRC32();
            crc.update(firmware);
            long value = crc.getValue();
            int length = firmware.length;
            byte[] start = {(byte) 0xAA, 0x01,
                    (byte) (length >>> 24), (byte) (length >>> 16), (byte) (length >>> 8), (byte) length,
                    (byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
            if (send(start)) mHandler.postDelayed(mSendNext, mConfigure.getBleIntervalMs());
        });
    }

    private final Runnable mSendNext = new Runnable() {
        @Override
        public void run() {
            if (!mIsOTA) return;
            if (mOffset >= mFirmware.length) {
                if (!send(new byte[]{(byte) 0xAA, 0x03})) return;
                IUpgradeCallback callback = mUpgradeCallback;
                finish();
                if (callback != null) callback.onStopOTA();
                return;
            }
            int size = Math.min(Math.max(mConfigure.getMtu() - 4, 1), mFirmware.length - mOffset);
            byte[] frame = new byte[4 + size];
            frame[0] = (byte) 0xAA;
            frame[1] = 0x02;
            frame[2] = (byte) (mSequence >>> 8);
            frame[3] = (byte) mSequence;
            System.arraycopy(mFirmware, mOffset, frame, 4, size);
            if (!send(frame)) return;
            mOffset += size;
            mSequence++;
            if (mUpgradeCallback != null) mUpgradeCallback.onProgress(1, mOffset * 100f / mFirmware.length);
            mHandler.postDelayed(this, mConfigure.getBleIntervalMs());
        }
    };

    private boolean send(byte[] data) {
        BluetoothDevice device = getConnectedDevice();
        if (device == null || !sendDataToDevice(device, data)) {
            fail(new BaseError(ErrorCode.ERR_COMMUNICATION, ErrorCode.SUB_ERR_SEND_FAILED, "Sending data to the device failed"));
            return false;
        }
        return true;
    }

    private void fail(BaseError error) {
        JL_Log.e(TAG, "OTA failed: " + error);
        IUpgradeCallback callback = mUpgradeCallback;
        finish();
        if (callback != null) mHandler.post(() -> callback.onError(error));
    }

    private void finish() {
        mHandler.removeCallbacks(mSendNext);
        mIsOTA = false;
        mFirmware = null;
        mUpgradeCallback = null;
    }

    public void cancelOTA() {
        if (!mIsOTA) return;
        IUpgradeCallback callback = mUpgradeCallback;
        finish();
        if (callback != null) callback.onCancelOTA();
    }

    public void release() {
        finish();
        mHandler.removeCallbacksAndMessages(null);
    }

    private static byte[] readFile(String path) {
        if (path == null) return null;
        File file = new File(path);
        if (!file.isFile()) return null;
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream input = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int count = input.read(data, read, data.length - read);
                if (count < 0) break;
                read += count;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }
}
