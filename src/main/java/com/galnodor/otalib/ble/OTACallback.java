package com.galnodor.otalib.ble;

import com.galnodor.otalib.model.PhyDevice;
import com.galnodor.otalib.model.PhyLog;
import com.galnodor.otalib.model.ReadType;

/** What OTACore reports to the app; index is the device's place in the queue. */
public interface OTACallback {
    void onFailed(int index);

    void onComplete(int index, PhyDevice device);

    void onProgress(int index, int process);

    void onDeviceStateChange(int index);

    void onCharacteristicRead(int index, byte[] value, ReadType readType);

    void onLogOutput(PhyLog log);
}
