// Stand-in for the Bluetrum FOTA SDK (vendor AAR) com.bluetrum.fota.manager.OtaManager: the upgrade engine. It talks
// to the device through sendData (the app writes it to GATT) and handleData (the app passes the device's notifications).
// The vendor protocol is not public; this stand-in uses (phone -> device / device -> phone):
//   01                                   / 81 <version: 2 bytes BE> <flags: bit0 master, bit1 both buds, bit2 left>
//   02 <length: 4 BE> <CRC32: 4 BE>      / 82 <status>   (0 = accepted: sending starts)
//   03 <offset: 4 BE> <up to packetSize> / 83 <status>   (0 = next packet)
//   04                                   / 84 <status>   (0 = verified: the device installs and restarts)
//                                          85 pause, 86 continue
// Events go to the EventListener on the main thread; a missing answer ends the upgrade with ERROR_TIMEOUT.
package com.bluetrum.fota.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.zip.CRC32;

public abstract class OtaManager {

    public interface EventListener {
        void onReceiveVersion(int version);

        void onReceiveTwsInfo(boolean isMaster, boolean bothBudConnected);

        void onReceiveChannel(boolean isLeft);

        /** The device information exchange is over (with or without an answer): an upgrade may start. */
        void onOtaPrepared();

        void onOtaStart();

        void onOtaProgress(int progress);

        void onOtaPause();

        void onOtaContinue();

        /** The device accepted the whole firmware and is installing it. */
        void onOtaWaitFinish();

        void onOtaFinish();

        void onOtaError(OtaError error);
    }

    private static final long INFO_TIMEOUT_MS = 3000;
    private static final long ACK_TIMEOUT_MS = 5000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private EventListener mListener;
    private byte[] mOtaData;
    private int mPacketSize = 180;
    private int mOffset;
    private int mSentSize;
    private int mFirmwareVersion = -1;
    private boolean mQuerying;
    private boolean mRunning;
    private boolean mPaused;

    private final Runnable mInfoTimeout = () -> {
        mQuerying = false;
        EventListener listener = mListener;
        if (listener != null) listener.onOtaPrepared();
    };

    private final Runnable mAckTimeout = () -> fail(new OtaError(OtaError.ERROR_TIMEOUT, "The device did not answer"));

    /** Sends one packet to the device. */
    protected abstract void sendData(byte[] data);

    public void setEventListener(EventListener listener) {
        mListener = listener;
    }

    /** The firmware image to send. */
    public void setOtaData(byte[] data) {
        if (data == null || data.length == 0) throw new IllegalArgumentException("OTA data is empty");
        mOtaData = data;
    }

    /** Bytes of firmware per packet (MTU minus headers). */
    public void setPacketSize(int packetSize) {
        if (packetSize > 0) mPacketSize = packetSize;
    }

    public int getFirmwareVersion() {
        return mFirmwareVersion;
    }

    public boolean isOtaRunning() {
        return mRunning;
    }

    /** Asks the device for its firmware version and earbud state. */
    public void queryInfo() {
        mQuerying = true;
        sendData(new byte[]{0x01});
        mHandler.postDelayed(mInfoTimeout, INFO_TIMEOUT_MS);
    }

    public void startOTA() {
        if (mOtaData == null) {
            fail(new OtaError(OtaError.ERROR_NO_DATA, "No OTA data"));
            return;
        }
        if (mRunning) return;
        mRunning = true;
        mPaused = false;
        mOffset = 0;
        CRC32 crc = new CRC32();
        crc.update(mOtaData);
        long value = crc.getValue();
        int length = mOtaData.length;
        sendWithAck(new byte[]{0x02,
                (byte) (length >>> 24), (byte) (length >>> 16), (byte) (length >>> 8), (byte) length,
                (byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value});
    }

    public void pauseOTA() {
        if (!mRunning || mPaused) return;
        mPaused = true;
        mHandler.removeCallbacks(mAckTimeout);
        dispatch(listener -> listener.onOtaPause());
    }

    public void continueOTA() {
        if (!mRunning || !mPaused) return;
        mPaused = false;
        dispatch(listener -> listener.onOtaContinue());
        sendNextPacket();
    }

    public void stopOTA() {
        mRunning = false;
        mPaused = false;
        mHandler.removeCallbacks(mAckTimeout);
    }

    public void release() {
        stopOTA();
        mQuerying = false;
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
    }

    /** Passes one notification of the device to the engine. */
    public void handleData(byte[] data) {
        if (data == null || data.length == 0) return;
        mHandler.post(() -> onDeviceData(data));
    }

    private void onDeviceData(byte[] data) {
        int command = data[0] & 0xFF;
        int status = data.length > 1 ? data[1] & 0xFF : 0;
        switch (command) {
            case 0x81:
                if (data.length < 4) return;
                mHandler.removeCallbacks(mInfoTimeout);
                mFirmwareVersion = ((data[1] & 0xFF) << 8) | (data[2] & 0xFF);
                int flags = data[3] & 0xFF;
                final int version = mFirmwareVersion;
                dispatch(listener -> {
                    listener.onReceiveVersion(version);
                    listener.onReceiveTwsInfo((flags & 0x01) != 0, (flags & 0x02) != 0);
                    listener.onReceiveChannel((flags & 0x04) != 0);
                });
                if (mQuerying) {
                    mQuerying = false;
                    dispatch(EventListener::onOtaPrepared);
                }
                break;
            case 0x82:
                if (!mRunning) return;
                mHandler.removeCallbacks(mAckTimeout);
                if (status != 0) {
                    fail(new OtaError(OtaError.ERROR_REFUSED, "The device refused the upgrade (" + status + ")"));
                    return;
                }
                dispatch(EventListener::onOtaStart);
                sendNextPacket();
                break;
            case 0x83:
                if (!mRunning) return;
                mHandler.removeCallbacks(mAckTimeout);
                if (status != 0) {
                    fail(new OtaError(OtaError.ERROR_DEVICE, "The device rejected a packet (" + status + ")"));
                    return;
                }
                mOffset += mSentSize;
                final int progress = (int) (mOffset * 100L / mOtaData.length);
                dispatch(listener -> listener.onOtaProgress(progress));
                if (!mPaused) sendNextPacket();
                break;
            case 0x84:
                if (!mRunning) return;
                mHandler.removeCallbacks(mAckTimeout);
                mRunning = false;
                if (status != 0) {
                    fail(new OtaError(OtaError.ERROR_DEVICE, "The device could not verify the firmware (" + status + ")"));
                    return;
                }
                dispatch(listener -> {
                    listener.onOtaWaitFinish();
                    listener.onOtaFinish();
                });
                break;
            case 0x85:
                pauseOTA();
                break;
            case 0x86:
                continueOTA();
                break;
            default:
                break;
        }
    }

    private void sendNextPacket() {
        if (!mRunning || mPaused) return;
        if (mOffset >= mOtaData.length) {
            sendWithAck(new byte[]{0x04});
            return;
        }
        int size = Math.min(mPacketSize, mOtaData.length - mOffset);
        byte[] packet = new byte[5 + size];
        packet[0] = 0x03;
        packet[1] = (byte) (mOffset >>> 24);
        packet[2] = (byte) (mOffset >>> 16);
        packet[3] = (byte) (mOffset >>> 8);
        packet[4] = (byte) mOffset;
        System.arraycopy(mOtaData, mOffset, packet, 5, size);
        mSentSize = size;
        sendWithAck(packet);
    }

    private void sendWithAck(byte[] packet) {
        sendData(packet);
        mHandler.removeCallbacks(mAckTimeout);
        mHandler.postDelayed(mAckTimeout, ACK_TIMEOUT_MS);
    }

    private void fail(OtaError error) {
        stopOTA();
        dispatch(listener -> listener.onOtaError(error));
    }

    private interface Event {
        void send(EventListener listener);
    }

    private void dispatch(Event event) {
        Runnable runnable = () -> {
            EventListener listener = mListener;
            if (listener != null) event.send(listener);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else mHandler.post(runnable);
    }
}
