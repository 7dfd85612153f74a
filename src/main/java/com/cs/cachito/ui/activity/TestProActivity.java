/*
 * Scans for BLE devices whose name contains "MB08", lists them, and sends fixed hex commands, each
 * with a checksum, to the one device the user picks. initView requests permissions, wires the
 * buttons, builds the list adapter and configures the shared Ble instance for service FFE0. Scan
 * hits become BleData rows. Clicking a row sets current, waits 1.5 s, then connects and enables
 * notifications. Notification bytes update that row's value. The send buttons route through
 * sendConnectCommand, which marks each written device in the "cachito_info" preferences; clearAll
 * wipes those marks.
 */
package com.cs.cachito.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;
import cn.com.heaton.blelibrary.ble.utils.UuidUtils;

import com.cs.cachito.base.BaseViewBindingActivity;
import com.cs.cachito.data.BleData;
import com.cs.cachito.databinding.ActivityTestProBinding;
import com.cs.cachito.ext.DataExtKt;
import com.cs.cachito.ext.PermissionExtKt;
import com.cs.cachito.ui.adapter.OtaListAdapter;
import com.cs.cachito.utils.permission.PermissionDescription;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.base.IPermission;
import com.hjq.toast.Toaster;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TestProActivity extends BaseViewBindingActivity<ActivityTestProBinding> {


    /**
     * Emptied by clearAll; its size is logged on every accepted scan hit.
     */
    Map<String, BleDevice> filterList;
    Map<String, BleDevice> endList;
    OtaListAdapter<BleData> testProListAdapter;
    private Ble ble;
    /**
     * Backing list handed to the adapter; restartScan swaps in a fresh empty one.
     */
    List<BleData> list;

    /**
     * Device chosen by the last row click, or null until then; the command senders refuse to write
     * while it is null.
     */
    BleDevice current = null;

    /**
     * Incremented on each rescan and reset to zero by clearAll.
     */
    private int count = 0;

    @Override
    public ActivityTestProBinding getViewBinding() {
        return ActivityTestProBinding.inflate(getLayoutInflater());
    }

    /**
     * Template "710006**-...-1e00000000" becomes "710006110000000003021e00000000" after
     * substitution; its byte sum is 113+6+17+3+2+30 = 171, so 171 is the checksum input.
     */
    private void sendCommand1E(View view) {
        if (current == null) {
            Toaster.show("请选择一个蓝牙");
            return;
        }
        sendConnectCommand(current, "710006**-0000-0000-0302-1e00000000");
    }

    /**
     * Same frame as the 1E command with 0x64 in place of 0x1E, giving a byte sum of 241.
     */
    private void sendCommand64(View view) {
        if (current == null) {
            Toaster.show("请选择一个蓝牙");
            return;
        }
        sendConnectCommand(current, "710006**-0000-0000-0302-6400000000");
    }

    /**
     * Drops every "YES" mark stored by sendConnectCommand's write callback, along with the
     * in-memory maps and the counter.
     */
    private void clearAll(View view) {
        getSharedPreferences("cachito_info", Context.MODE_PRIVATE).edit().clear().apply();
        filterList.clear();
        endList.clear();
        count = 0;
    }

    /**
     * Scanning stops first so no row is added while the list is sorted and redrawn; the order is
     * highest RSSI first, with null rows placed last.
     */
    private void sortList(View view) {
        ble.stopScan();
        testProListAdapter.getDeviceItems().sort(new Comparator<BleData>() {
            @Override
            public int compare(BleData o1, BleData o2) {
                if (o1 == null && o2 == null) {
                    return 0;
                }

                if (o1 == null) {
                    return 1;
                }

                if (o2 == null) {
                    return -1;
                }
                if (o1.getRssi() > o2.getRssi()) {
                    return -1;
                } else {
                    return 1;
                }
            }
        });
        testProListAdapter.notifyDataSetChanged();
    }

    /**
     * Zero-valued variant; the byte sum drops to 141.
     */
    private void sendCommand00(View view) {
        if (current == null) {
            Toaster.show("请选择一个蓝牙");
            return;
        }
        sendConnectCommand(current, "710006**-0000-0000-0302-0000000000");
    }

    /**
     * Disconnects everything and shows an empty list, then restarts the scan so that a full new
     * scan period begins.
     */
    private void restartScan(View view) {
        count++;
        ble.disconnectAll();
        list = new ArrayList<>();
        testProListAdapter.setDeviceItems(list);
        ble.stopScan();
        ble.startScan(callBack);
    }


    /**
     * Rows are added only for named devices whose name contains "MB08"; devices with a null name
     * are dropped.
     */
    private final BleScanCallback<BleDevice> callBack = new BleScanCallback<BleDevice>() {
        @Override
        public void onLeScan(BleDevice device, int rssi, byte[] scanRecord) {

            getSharedPreferences("cachito_info", Context.MODE_PRIVATE).getString(device.getBleName(), "");
            if (device.getBleName() == null || device.getBleName().indexOf("MB08") == -1) {
                return;
            }
            BleData bleData = new BleData();
            bleData.setDevice(device);
            bleData.setTest(false);
            bleData.setRssi(rssi);
            // A value of -1 is also what the connect callbacks pass, and it stays until a
            // notification supplies a parsed value.
            bleData.setPer(-1);
            testProListAdapter.addItem(bleData);
            Logger.e("产品数量", filterList.size() + "");
        }
    };

    @Override
    public void initView() {
        XXPermissions requester = XXPermissions.with(TestProActivity.this);
        requester.permissions(PermissionExtKt.getBLUETOOTH_PERMISSIONS());
        requester.description(new PermissionDescription());
        requester.request(new OnPermissionCallback() {
            @Override
            public void onResult(List<IPermission> allGrantedPermissions, List<IPermission> deniedForeverPermissions) {

            }
        });
        binding.startBle.setOnClickListener(v -> {
            sendCommand1E(v);
        });
        binding.startBle1.setOnClickListener(v -> {
            sendCommand64(v);
        });
        binding.clearBle.setOnClickListener(v -> {
            clearAll(v);
        });
        binding.biDui.setOnClickListener((v) -> {
            sortList(v);
        });
        binding.stopBle.setOnClickListener(v -> {
            sendCommand00(v);
        });

        filterList = new HashMap<>();
        endList = new HashMap<>();
        binding.refreshBle.setOnClickListener((v) -> {
            restartScan(v);
        });

        list = new ArrayList<>();
        testProListAdapter = new OtaListAdapter<>(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TestProActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.bleList.setLayoutManager(linearLayoutManager);
        binding.bleList.setAdapter(testProListAdapter);
        // Shown on each row click and hidden by either the failure callback or the
        // connection-change callback.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("链接中");
        testProListAdapter.setOnItemClick(new OtaListAdapter.OnItemClick() {
            @Override
            public void handleItemClick(int position, BleDevice bleDevice) {
                // Any earlier link is dropped before the clicked device becomes current.
                getBle(TestProActivity.this).disconnectAll();
                current = bleDevice;
                Logger.e("clickItem", bleDevice.getBleName() + position);
                dialog.show();
                // The no-argument Handler binds to the calling thread's Looper, so the connect
                // call starts 1500 ms later on the UI thread.
                new Handler().postDelayed(() -> {
                    binding.connectName.setText("当前链接设备：" + bleDevice.getBleName());
                    getBle(TestProActivity.this).connect(bleDevice, new BleConnectCallback<BleDevice>() {
                        @Override
                        public void onConnectFailed(BleDevice device, int errorCode) {
                            super.onConnectFailed(device, errorCode);
                            // The dialog and adapter are updated through runOnUiThread, whatever
                            // thread the library calls back on.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.hide();
                                    // The failed row is shown as not connected, with no value.
                                    testProListAdapter.notifyItem(position, false, -1);
                                }
                            });

                        }

                        @Override
                        public void onConnectionChanged(BleDevice device) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.hide();
                                    testProListAdapter.notifyItem(position, true, -1);
                                }
                            });

                        }

                        @Override
                        public void onReady(BleDevice device) {
                            super.onReady(device);

                            // Notifications are enabled only once the link reports ready; each
                            // change arrives as the characteristic's raw bytes.
                            getBle(TestProActivity.this).enableNotify(device, true, new BleNotifyCallback<BleDevice>() {
                                @Override
                                public void onChanged(BleDevice device, BluetoothGattCharacteristic characteristic) {
                                    BleLog.e("BleLog", "onChanged==uuid:" + characteristic.getUuid().toString());
                                    BleLog.e("BleLog", "onChanged==data:" + ByteUtils.toHexString(characteristic.getValue()));
                                    String data = ByteUtils.toHexString(characteristic.getValue());
                                    Logger.e("data", data);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Takes the hex characters at index 1 and 2 and reads
                                            // them as one byte; for text "0A3F", p is "A3" and per
                                            // is 163. Text shorter than three characters would
                                            // throw here.
                                            String p = data.substring(1, 3);
                                            int per = Integer.decode("0x" + p);
                                            testProListAdapter.notifyItem(position, true, per);
                                        }
                                    });
                                }
                            });
                        }
                    });
                }, 1500);
            }
        });
        // The library does not auto-connect, times out after 10 s, allows up to 7 links and scans
        // for 60 s. The 16-bit ids FFE0, FFE1 and FFE2 are expanded to 128-bit UUIDs for the
        // service, write and read characteristics.
        ble = Ble.options()
                .setLogBleEnable(true)
                .setThrowBleException(true)
                .setAutoConnect(false)
                .setIgnoreRepeat(true)
                .setConnectTimeout(10 * 1000)
                .setMaxConnectNum(7)
                .setScanPeriod(60 * 1000)
                .setUuidService(UUID.fromString(UuidUtils.uuid16To128("FFE0")))
                .setUuidWriteCha(UUID.fromString(UuidUtils.uuid16To128("FFE1")))
                .setUuidReadCha(UUID.fromString(UuidUtils.uuid16To128("FFE2")))
                .create(TestProActivity.this, new Ble.InitCallback() {
                    @Override
                    public void success() {
                        BleLog.e("MainApplication", "初始化成功");
                    }

                    @Override
                    public void failed(int failedCode) {
                        BleLog.e("MainApplication", "初始化失败：" + failedCode);
                    }
                });
    }

    /**
     * Left-pads with zeros to at least four hex digits, so 26 gives "001a"; longer values are kept
     * whole, and negative values give eight digits.
     */
    public String intToHexString(int value) {
        String hexValue = Integer.toHexString(value);
        while (hexValue.length() < 4) {
            hexValue = "0" + hexValue;
        }
        return hexValue;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the Ble instance set up in initView.
        ble.released();
    }

    public TestProActivity() {
        super();
    }

    /**
     * Static accessor the anonymous callbacks use to reach this activity's Ble instance.
     */
    public static Ble getBle(TestProActivity mainActivity) {
        return mainActivity.ble;
    }

    /**
     * Sums the text two hex digits at a time and keeps the total mod 256. A lone trailing digit
     * counts as a high nibble, so "abc" sums 0xab + 0xc0. The 1E frame gives 171.
     */
    private static String makeCheckSum(String Uid) {
        int CheckSum = 0;
        int uidLength = Uid.length();
        for (int i = 0; i < uidLength; i = i + 2) {
            String value = Uid.substring(i, Math.min(i + 2, uidLength));
            if (value.length() == 1) {
                CheckSum = CheckSum + (16 * Integer.parseInt(value, 16));
                continue;
            }
            CheckSum = CheckSum + (Integer.parseInt(value, 16));
        }
        return DataExtKt.toTwoHexString(CheckSum % 256, true);
    }

    public void sendConnectCommand(BleDevice device, String command) {
        if (!ble.isBleEnable()) {
            Toaster.show("请打开手机蓝牙");
        }
        Logger.e("sendConnectCommand", command);
        // Placeholders are replaced in this order, so "0400" can also match digits produced by the
        // "**" to "11" step.
        command = command.replace("####", "0431").replace("**", "11").replace("0400", "0000");

        //重新计算check sum
        String packageCommand = new StringBuilder(command).append(makeCheckSum(command.replace("-", ""))).toString();
        Logger.e("sendConnectCommand-End", packageCommand);
        // Dashes are stripped before the hex text is turned into bytes. The checksum text from
        // DataExtKt is appended as the last part of the frame.
        ble.write(device, ByteUtils.hexStr2Bytes(packageCommand.replace("-", "")), new BleWriteCallback() {

            @Override
            public void onWriteSuccess(Object data, BluetoothGattCharacteristic characteristic) {
                // Only a successful write stores "YES" under the device name.
                getSharedPreferences("cachito_info", Context.MODE_PRIVATE).edit().putString(device.getBleName(), "YES").apply();
            }
        });
    }


}
