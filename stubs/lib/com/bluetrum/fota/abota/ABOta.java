// Stand-in for the Bluetrum FOTA SDK (vendor AAR) com.bluetrum.fota.abota.ABOta: the OtaManager of AB (Bluetrum) chips,
// sending its packets through the app's SendCallback (the app writes them to the device's GATT characteristic).
package com.bluetrum.fota.abota;

import com.bluetrum.fota.manager.OtaManager;

public class ABOta extends OtaManager {

    public interface SendCallback {
        void sendData(byte[] data);
    }

    private final SendCallback mSendCallback;

    public ABOta(SendCallback sendCallback) {
        mSendCallback = sendCallback;
    }

    @Override
    protected void sendData(byte[] data) {
        mSendCallback.sendData(data);
    }
}
