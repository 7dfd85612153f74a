// Stand-in for Android-BLE 3.x (cn.com.superLei:blelibrary) cn.com.heaton.blelibrary.ble.Ble: scans with Android's
// BluetoothLeScanner, connects with BluetoothDevice.connectGatt, finds the service/characteristics named in Options,
// writes to the write characteristic and turns on notifications (CCCD) of the notify characteristic. Callbacks run on
// the main thread. Under Robolectric the Bluetooth shadows play the radio.
package cn.com.heaton.blelibrary.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleStatusCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

@SuppressLint("MissingPermission")
public final class Ble<T extends BleDevice> {

    private static final String TAG = "Ble";
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static Options sOptions = new Options();
    @SuppressLint("StaticFieldLeak")
    private static volatile Ble<?> sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private Options mOptions = sOptions;
    private BluetoothAdapter mAdapter;

    private final Map<String, T> mDevices = new LinkedHashMap<>();
    private final Map<String, BluetoothGatt> mGatts = new HashMap<>();
    private final List<T> mConnectedDevices = new ArrayList<>();
    private final Map<String, BleConnectCallback<T>> mConnectCallbacks = new HashMap<>();
    private final Map<String, List<BleNotifyCallback<T>>> mNotifyCallbacks = new HashMap<>();
    private final Map<String, BleWriteCallback<T>> mWriteCallbacks = new HashMap<>();
    private final Map<String, Runnable> mConnectTimeouts = new HashMap<>();
    private final Set<String> mUserDisconnects = new HashSet<>();

    private BleScanCallback<T> mScanCallback;
    private boolean mScanning;
    private final Set<String> mSeenInScan = new HashSet<>();
    private final Runnable mScanTimeout = this::stopScan;

    private BleStatusCallback mStatusCallback;
    private BroadcastReceiver mStatusReceiver;

    public interface InitCallback {
        void success();

        void failed(int failedCode);
    }

    private Ble() {
    }

    /** The options the next create() uses. */
    public static Options options() {
        return sOptions;
    }

    @SuppressWarnings("unchecked")
    public static <T extends BleDevice> Ble<T> getInstance() {
        if (sInstance == null) {
            synchronized (Ble.class) {
                if (sInstance == null) sInstance = new Ble<T>();
            }
        }
        return (Ble<T>) sInstance;
    }

    public static <T extends BleDevice> Ble<T> create(Context context, InitCallback callback) {
        return create(context, options(), callback);
    }

    static <T extends BleDevice> Ble<T> create(Context context, Options options, InitCallback callback) {
        Ble<T> ble = getInstance();
        ble.init(context, options, callback);
        return ble;
    }

    private void init(Context context, Options options, InitCallback callback) {
        mContext = context.getApplicationContext();
        mOptions = options;
        BleLog.init(options);
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        mAdapter = manager == null ? null : manager.getAdapter();
        if (mAdapter == null || !isSupportBle(mContext)) {
            BleLog.e(TAG, "init failed: BLE is not supported");
            if (callback != null) callback.failed(BleStates.NotSupportBLE);
            return;
        }
        if (callback != null) callback.success();
    }

    public boolean isSupportBle(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBleEnable() {
        return mAdapter != null && mAdapter.isEnabled();
    }

    public boolean isScanning() {
        return mScanning;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return mAdapter;
    }

    public synchronized List<T> getConnectedDevices() {
        return new ArrayList<>(mConnectedDevices);
    }

    public synchronized T getBleDevice(String address) {
        return mDevices.get(address);
    }

    public synchronized BluetoothGatt getBluetoothGatt(String address) {
        return mGatts.get(address);
    }

    // ---------------------------------------------------------------- Bluetooth on/off

    /** Reports the phone's Bluetooth being switched on or off. */
    public void setBleStatusCallback(BleStatusCallback callback) {
        mStatusCallback = callback;
        if (mStatusReceiver == null && mContext != null) {
            mStatusReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                        if (state == BluetoothAdapter.STATE_OFF) onBluetoothOff();
                        BleStatusCallback statusCallback = mStatusCallback;
                        if (statusCallback != null) statusCallback.onBluetoothStatusChanged(state == BluetoothAdapter.STATE_ON);
                    }
                }
            };
            ContextCompat.registerReceiver(mContext, mStatusReceiver,
                    new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED), ContextCompat.RECEIVER_EXPORTED);
        }
    }

    private void onBluetoothOff() {
        mScanning = false;
        mHandler.removeCallbacks(mScanTimeout);
        List<T> dropped;
        synchronized (this) {
            dropped = new ArrayList<>(mConnectedDevices);
            mConnectedDevices.clear();
            for (BluetoothGatt gatt : mGatts.values()) gatt.close();
            mGatts.clear();
        }
        for (T device : dropped) {
            device.setConnectionState(BleStates.DISCONNECT);
            BleConnectCallback<T> callback = mConnectCallbacks.get(device.getBleAddress());
            if (callback != null) callback.onConnectionChanged(device);
        }
    }

    // ---------------------------------------------------------------- scan

    public void startScan(BleScanCallback<T> callback) {
        startScan(callback, mOptions.scanPeriod);
    }

    /** Scans for scanPeriod ms (0 or less: until stopScan), reporting each device seen to the callback. */
    public void startScan(BleScanCallback<T> callback, long scanPeriod) {
        if (callback == null) return;
        if (!isBleEnable()) {
            callback.onScanFailed(BleStates.BlueToothNotOpen);
            return;
        }
        BluetoothLeScanner scanner = mAdapter.getBluetoothLeScanner();
        if (scanner == null) {
            callback.onScanFailed(BleStates.BlueToothNotOpen);
            return;
        }
        if (mScanning) stopScan();
        mScanCallback = callback;
        mSeenInScan.clear();
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        try {
            scanner.startScan(null, settings, mLeScanCallback);
        } catch (SecurityException e) {
            BleLog.e(TAG, "startScan: " + e.getMessage());
            mScanCallback = null;
            callback.onScanFailed(BleStates.NotAvailable);
            return;
        }
        mScanning = true;
        callback.onStart();
        if (scanPeriod > 0) mHandler.postDelayed(mScanTimeout, scanPeriod);
    }

    public void stopScan() {
        mHandler.removeCallbacks(mScanTimeout);
        if (!mScanning) return;
        mScanning = false;
        BluetoothLeScanner scanner = mAdapter == null ? null : mAdapter.getBluetoothLeScanner();
        if (scanner != null) {
            try {
                scanner.stopScan(mLeScanCallback);
            } catch (Exception e) {
                BleLog.e(TAG, "stopScan: " + e.getMessage());
            }
        }
        BleScanCallback<T> callback = mScanCallback;
        if (callback != null) callback.onStop();
    }

    private final ScanCallback mLeScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice remote = result.getDevice();
            String name = null;
            try {
                name = remote.getName();
            } catch (SecurityException ignored) {
                // no BLUETOOTH_CONNECT: the advertised name below
            }
            if (name == null && result.getScanRecord() != null) name = result.getScanRecord().getDeviceName();
            final T device = obtainDevice(remote.getAddress(), name);
            final byte[] record = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
            final int rssi = result.getRssi();
            runOnMain(() -> {
                BleScanCallback<T> callback = mScanCallback;
                if (callback == null || !mScanning) return;
                if (mOptions.ignoreRepeat && !mSeenInScan.add(device.getBleAddress())) return;
                callback.onLeScan(device, rssi, record);
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            runOnMain(() -> {
                mScanning = false;
                BleScanCallback<T> callback = mScanCallback;
                if (callback != null) callback.onScanFailed(errorCode);
            });
        }
    };

    @SuppressWarnings("unchecked")
    private synchronized T obtainDevice(String address, String name) {
        T device = mDevices.get(address);
        if (device == null) {
            device = (T) new BleDevice(address, name);
            mDevices.put(address, device);
        } else if (name != null) {
            device.setBleName(name);
        }
        return device;
    }

    // ---------------------------------------------------------------- connect

    public void connect(String address, BleConnectCallback<T> callback) {
        connect(obtainDevice(address, null), callback);
    }

    /** Connects over GATT; onReady follows once the services are discovered. */
    public void connect(T device, BleConnectCallback<T> callback) {
        if (device == null) return;
        final String address = device.getBleAddress();
        if (callback != null) mConnectCallbacks.put(address, callback);
        if (!isBleEnable()) {
            if (callback != null) callback.onConnectFailed(device, BleStates.BlueToothNotOpen);
            return;
        }
        synchronized (this) {
            if (device.isConnected() || device.isConnecting()) {
                if (callback != null) callback.onConnectFailed(device, BleStates.ConnectedAlready);
                return;
            }
            if (mConnectedDevices.size() >= mOptions.maxConnectNum) {
                BleLog.e(TAG, "Maximum number of connections Exception");
                if (callback != null) callback.onConnectFailed(device, BleStates.MaxConnectNumException);
                return;
            }
        }
        mUserDisconnects.remove(address);
        device.setConnectionState(BleStates.CONNECTING);
        if (callback != null) callback.onConnectionChanged(device);
        BluetoothDevice remote;
        BluetoothGatt gatt;
        try {
            remote = mAdapter.getRemoteDevice(address);
            gatt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? remote.connectGatt(mContext, false, mGattCallback, BluetoothDevice.TRANSPORT_LE)
                    : remote.connectGatt(mContext, false, mGattCallback);
        } catch (Exception e) {
            BleLog.e(TAG, "connect: " + e.getMessage());
            device.setConnectionState(BleStates.DISCONNECT);
            if (callback != null) {
                callback.onConnectFailed(device, BleStates.ConnectException);
                callback.onConnectionChanged(device);
            }
            return;
        }
        if (gatt == null) {
            device.setConnectionState(BleStates.DISCONNECT);
            if (callback != null) callback.onConnectFailed(device, BleStates.ConnectFailed);
            return;
        }
        synchronized (this) {
            mGatts.put(address, gatt);
        }
        Runnable timeout = () -> onConnectTimeout(address);
        mConnectTimeouts.put(address, timeout);
        mHandler.postDelayed(timeout, mOptions.connectTimeout);
    }

    private void onConnectTimeout(String address) {
        mConnectTimeouts.remove(address);
        T device = getBleDevice(address);
        if (device == null || device.isConnected()) return;
        BluetoothGatt gatt;
        synchronized (this) {
            gatt = mGatts.remove(address);
        }
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
        device.setConnectionState(BleStates.DISCONNECT);
        BleConnectCallback<T> callback = mConnectCallbacks.get(address);
        if (callback != null) {
            callback.onConnectFailed(device, BleStates.ConnectTimeOut);
            callback.onConnectionChanged(device);
        }
    }

    /** Stops connecting to a device not connected yet. */
    public void cancelConnecting(T device) {
        if (device == null || !device.isConnecting()) return;
        String address = device.getBleAddress();
        cancelTimeout(address);
        BluetoothGatt gatt;
        synchronized (this) {
            gatt = mGatts.remove(address);
        }
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
        device.setConnectionState(BleStates.DISCONNECT);
        BleConnectCallback<T> callback = mConnectCallbacks.get(address);
        if (callback != null) {
            callback.onConnectCancel(device);
            callback.onConnectionChanged(device);
        }
    }

    public void disconnect(T device) {
        if (device == null) return;
        if (device.isConnecting()) {
            cancelConnecting(device);
            return;
        }
        String address = device.getBleAddress();
        mUserDisconnects.add(address);
        BluetoothGatt gatt = getBluetoothGatt(address);
        if (gatt != null) gatt.disconnect();
    }

    public void disconnectAll() {
        List<T> devices;
        synchronized (this) {
            devices = new ArrayList<>(mDevices.values());
        }
        for (T device : devices) {
            if (device.isConnected() || device.isConnecting()) disconnect(device);
        }
    }

    private void cancelTimeout(String address) {
        Runnable timeout = mConnectTimeouts.remove(address);
        if (timeout != null) mHandler.removeCallbacks(timeout);
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            runOnMain(() -> handleConnectionState(gatt, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            runOnMain(() -> handleServicesDiscovered(gatt, status));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            characteristic.setValue(value);
            runOnMain(() -> dispatchChanged(gatt, characteristic));
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            runOnMain(() -> dispatchChanged(gatt, characteristic));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            runOnMain(() -> {
                String address = gatt.getDevice().getAddress();
                T device = getBleDevice(address);
                BleWriteCallback<T> callback = mWriteCallbacks.remove(address);
                if (callback == null || device == null) return;
                if (status == BluetoothGatt.GATT_SUCCESS) callback.onWriteSuccess(device, characteristic);
                else callback.onWriteFailed(device, status);
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (!CLIENT_CHARACTERISTIC_CONFIG.equals(descriptor.getUuid())) return;
            runOnMain(() -> {
                String address = gatt.getDevice().getAddress();
                T device = getBleDevice(address);
                if (device == null || status != BluetoothGatt.GATT_SUCCESS) return;
                for (BleNotifyCallback<T> callback : notifyCallbacksOf(address)) callback.onNotifySuccess(device);
            });
        }
    };

    private void handleConnectionState(BluetoothGatt gatt, int status, int newState) {
        String address = gatt.getDevice().getAddress();
        T device = obtainDevice(address, null);
        BleConnectCallback<T> callback = mConnectCallbacks.get(address);
        if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
            cancelTimeout(address);
            synchronized (this) {
                mGatts.put(address, gatt);
                if (!mConnectedDevices.contains(device)) mConnectedDevices.add(device);
            }
            device.setConnectionState(BleStates.CONNECTED);
            if (callback != null) callback.onConnectionChanged(device);
            gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
            cancelTimeout(address);
            boolean wasConnected = device.isConnected();
            synchronized (this) {
                mConnectedDevices.remove(device);
                mGatts.remove(address);
            }
            gatt.close();
            device.setConnectionState(BleStates.DISCONNECT);
            mWriteCallbacks.remove(address);
            boolean byUser = mUserDisconnects.remove(address);
            if (!wasConnected && status != BluetoothGatt.GATT_SUCCESS && callback != null) {
                callback.onConnectFailed(device, status);
            }
            if (callback != null) callback.onConnectionChanged(device);
            if (wasConnected && !byUser && mOptions.autoConnect && isBleEnable()) {
                BleLog.d(TAG, "auto reconnect " + address);
                connect(device, callback);
            }
        }
    }

    private void handleServicesDiscovered(BluetoothGatt gatt, int status) {
        String address = gatt.getDevice().getAddress();
        T device = getBleDevice(address);
        BleConnectCallback<T> callback = mConnectCallbacks.get(address);
        if (device == null || callback == null) return;
        if (status != BluetoothGatt.GATT_SUCCESS) {
            BleLog.e(TAG, "onServicesDiscovered failed: " + status);
            return;
        }
        callback.onServicesDiscovered(device, gatt);
        callback.onReady(device);
    }

    private void dispatchChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        T device = getBleDevice(gatt.getDevice().getAddress());
        if (device == null) return;
        for (BleNotifyCallback<T> callback : notifyCallbacksOf(device.getBleAddress())) {
            callback.onChanged(device, characteristic);
        }
    }

    private synchronized List<BleNotifyCallback<T>> notifyCallbacksOf(String address) {
        List<BleNotifyCallback<T>> callbacks = mNotifyCallbacks.get(address);
        return callbacks == null ? new ArrayList<>() : new ArrayList<>(callbacks);
    }

    // ---------------------------------------------------------------- characteristics

    private BluetoothGattCharacteristic findCharacteristic(BluetoothGatt gatt, UUID uuid, int properties) {
        if (mOptions.uuidService != null && uuid != null) {
            BluetoothGattService service = gatt.getService(mOptions.uuidService);
            if (service != null) {
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
                if (characteristic != null) return characteristic;
            }
        }
        for (BluetoothGattService service : gatt.getServices()) {
            if (uuid != null) {
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
                if (characteristic != null) return characteristic;
                continue;
            }
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                if ((characteristic.getProperties() & properties) != 0) return characteristic;
            }
        }
        return null;
    }

    /** Turns notifications of the notify characteristic on or off; the callback gets every notified value. */
    @SuppressWarnings("deprecation")
    public void enableNotify(T device, boolean enable, BleNotifyCallback<T> callback) {
        if (device == null) return;
        String address = device.getBleAddress();
        BluetoothGatt gatt = getBluetoothGatt(address);
        if (gatt == null || !device.isConnected()) {
            BleLog.e(TAG, "enableNotify: device not connected");
            return;
        }
        UUID uuid = mOptions.uuidNotifyCha != null ? mOptions.uuidNotifyCha : mOptions.uuidReadCha;
        BluetoothGattCharacteristic characteristic = findCharacteristic(gatt, uuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE);
        if (characteristic == null) {
            BleLog.e(TAG, "enableNotify: notify characteristic not found");
            return;
        }
        if (callback != null) {
            synchronized (this) {
                List<BleNotifyCallback<T>> callbacks = mNotifyCallbacks.get(address);
                if (callbacks == null) {
                    callbacks = new ArrayList<>();
                    mNotifyCallbacks.put(address, callbacks);
                }
                if (enable && !callbacks.contains(callback)) callbacks.add(callback);
            }
        }
        gatt.setCharacteristicNotification(characteristic, enable);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        byte[] value = !enable ? BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                : (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
        if (descriptor != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                gatt.writeDescriptor(descriptor, value);
            } else {
                descriptor.setValue(value);
                gatt.writeDescriptor(descriptor);
            }
        } else if (enable && callback != null) {
            callback.onNotifySuccess(device);
        }
        if (!enable && callback != null) {
            synchronized (this) {
                List<BleNotifyCallback<T>> callbacks = mNotifyCallbacks.get(address);
                if (callbacks != null) callbacks.remove(callback);
            }
            callback.onNotifyCanceled(device);
        }
    }

    /** Writes the bytes to the write characteristic; the callback (may be null) gets the outcome. */
    @SuppressWarnings("deprecation")
    public boolean write(T device, byte[] data, BleWriteCallback<T> callback) {
        if (device == null || data == null) return false;
        String address = device.getBleAddress();
        BluetoothGatt gatt = getBluetoothGatt(address);
        if (gatt == null || !device.isConnected()) {
            if (callback != null) callback.onWriteFailed(device, BleStates.NotAvailable);
            return false;
        }
        BluetoothGattCharacteristic characteristic = findCharacteristic(gatt, mOptions.uuidWriteCha,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE);
        if (characteristic == null) {
            BleLog.e(TAG, "write: write characteristic not found");
            if (callback != null) callback.onWriteFailed(device, BleStates.NotAvailable);
            return false;
        }
        int properties = characteristic.getProperties();
        int writeType = (properties & BluetoothGattCharacteristic.PROPERTY_WRITE) == 0
                && (properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
                ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
        if (callback != null) mWriteCallbacks.put(address, callback);
        boolean started;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            started = gatt.writeCharacteristic(characteristic, data, writeType) == android.bluetooth.BluetoothStatusCodes.SUCCESS;
        } else {
            characteristic.setWriteType(writeType);
            characteristic.setValue(data);
            started = gatt.writeCharacteristic(characteristic);
        }
        if (!started) {
            mWriteCallbacks.remove(address);
            if (callback != null) callback.onWriteFailed(device, BleStates.NotAvailable);
        }
        return started;
    }

    // ---------------------------------------------------------------- callbacks and release

    /** Forgets the given scan/connect/notify/write/status callback. */
    public synchronized void cancelCallback(Object callback) {
        if (callback == null) return;
        if (callback == mScanCallback) mScanCallback = null;
        if (callback == mStatusCallback) mStatusCallback = null;
        mConnectCallbacks.values().removeIf(value -> value == callback);
        mWriteCallbacks.values().removeIf(value -> value == callback);
        for (List<BleNotifyCallback<T>> callbacks : mNotifyCallbacks.values()) callbacks.remove(callback);
    }

    /** Stops scanning, drops every connection and callback; the next create() starts afresh. */
    public void released() {
        stopScan();
        List<BluetoothGatt> gatts;
        synchronized (this) {
            gatts = new ArrayList<>(mGatts.values());
            mGatts.clear();
            mConnectedDevices.clear();
            for (T device : mDevices.values()) device.setConnectionState(BleStates.DISCONNECT);
            mDevices.clear();
            mConnectCallbacks.clear();
            mNotifyCallbacks.clear();
            mWriteCallbacks.clear();
        }
        for (Iterator<Runnable> it = mConnectTimeouts.values().iterator(); it.hasNext(); ) {
            mHandler.removeCallbacks(it.next());
            it.remove();
        }
        for (BluetoothGatt gatt : gatts) {
            gatt.disconnect();
            gatt.close();
        }
        if (mStatusReceiver != null && mContext != null) {
            try {
                mContext.unregisterReceiver(mStatusReceiver);
            } catch (Exception ignored) {
                // not registered any more
            }
        }
        mStatusReceiver = null;
        mStatusCallback = null;
        mScanCallback = null;
        synchronized (Ble.class) {
            if (sInstance == this) sInstance = null;
        }
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else mHandler.post(runnable);
    }
}
