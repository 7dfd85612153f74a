package com.galnodor.otalib.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

/** BLE scan of the OTA library: hands every result to the PhyScanCallback the app set. */
public class PhyScan {
    @SuppressLint("StaticFieldLeak")
    private static volatile PhyScan mInstance;
    private final Context mContext;
    private PhyScanCallback mPhyScanCallback;
    private boolean isScanning;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (mPhyScanCallback != null) {
                mPhyScanCallback.onScanResult(result);
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            if (mPhyScanCallback != null) {
                mPhyScanCallback.onBatchScanResults(results);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            isScanning = false;
            if (mPhyScanCallback != null) {
                mPhyScanCallback.onScanFailed("scan failed: " + errorCode);
            }
        }
    };

    private PhyScan(Context context) {
        mContext = context.getApplicationContext();
    }

    public static PhyScan getInstance(Context context) {
        if (mInstance == null) {
            synchronized (PhyScan.class) {
                if (mInstance == null) {
                    mInstance = new PhyScan(context);
                }
            }
        }
        return mInstance;
    }

    public void setPhyScanCallback(PhyScanCallback callback) {
        mPhyScanCallback = callback;
    }

    public boolean isScanning() {
        return isScanning;
    }

    private BluetoothLeScanner getScanner() {
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
    }

    private boolean hasScanPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || mContext.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("MissingPermission")
    public void startScan() {
        BluetoothLeScanner scanner = getScanner();
        if (scanner == null || !hasScanPermission()) {
            if (mPhyScanCallback != null) {
                mPhyScanCallback.onScanFailed("Bluetooth is off or the scan permission is missing");
            }
            return;
        }
        if (isScanning) {
            scanner.stopScan(scanCallback);
        }
        isScanning = true;
        scanner.startScan(scanCallback);
    }

    @SuppressLint("MissingPermission")
    public void stopScan() {
        BluetoothLeScanner scanner = getScanner();
        isScanning = false;
        if (scanner != null && hasScanPermission()) {
            scanner.stopScan(scanCallback);
        }
    }
}
