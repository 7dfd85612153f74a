/*
 * Runs over-the-air firmware upgrades for a queue of BLE devices using two protocols. One is a
 * command, notify and data exchange on the 5833FF02/03/04 characteristics, fed from .hex, .hex16,
 * .hexe16 or .res files (SHB). The other is a framed message protocol on FED5, FED7 and FED8, fed
 * from .bin files (SLB). A caller fills the device list, sets the key and file, and calls
 * startUpgrade; each connection then goes connect, service discovery, optional characteristic
 * read, MTU request and notify enable, and onDescriptorWrite starts whichever protocol matches the
 * device's ready state. Later steps are driven by write-complete and notification callbacks in
 * BleGattCallback, which shares the device list, the connected-address list, the parsed file and
 * the static MTU, key and random string with the outer class. Each disconnect runs
 * connectNextDevice, which connects or reconnects the next candidate, or starts a rescan once
 * every pending device has left app mode.
 */
package com.galnodor.otalib.ble;

import static com.galnodor.otalib.model.DataType.RX;
import static com.galnodor.otalib.model.DataType.TX;
import static com.galnodor.otalib.model.LogType.LOG_D;
import static com.galnodor.otalib.model.LogType.LOG_E;
import static com.galnodor.otalib.model.LogType.LOG_I;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.galnodor.otalib.R;
import com.galnodor.otalib.model.ConnectState;
import com.galnodor.otalib.model.DataType;
import com.galnodor.otalib.model.LogType;
import com.galnodor.otalib.model.OTAType;
import com.galnodor.otalib.model.Partition;
import com.galnodor.otalib.model.PhyDevice;
import com.galnodor.otalib.model.PhyLog;
import com.galnodor.otalib.model.ReadType;
import com.galnodor.otalib.model.SHBContext;
import com.galnodor.otalib.model.SHBFile;
import com.galnodor.otalib.model.SLBContext;
import com.galnodor.otalib.model.SLBFile;
import com.galnodor.otalib.scan.PhyScan;
import com.galnodor.otalib.scan.PhyScanCallback;
import com.galnodor.otalib.utils.AESTool;
import com.galnodor.otalib.utils.BleUtils;
import com.galnodor.otalib.utils.FileUtils;
import com.galnodor.otalib.utils.HexString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Holds all upgrade state for one session; progress, state changes, failures and log lines reach
 * the registered OTACallback as positions in the devices list, so reordering or replacing that
 * list changes which device an index refers to.
 */
public class OTACore {
    public static final String TAG = "OTACore";
    /**
     * Timer names, stored on the device by the timeout listeners and compared when a timer fires
     * or is cancelled, to tell which wait expired.
     */
    private static final String CONNECTING_LISTENER = "connectingListener";
    private static final String DISCOVER_SERVICES_LISTENER = "discoverServicesListener";
    private static final String ENABLE_LISTENER = "enableListener";
    private static final String SLB22_LISTENER = "slb22Listener";
    /**
     * Seconds before a connection attempt or a service discovery counts as timed out;
     * addTimeoutListener multiplies it by 1000 for its CountDownTimer.
     */
    private static final int TIMEOUT = 10;
    /**
     * Seconds to wait for the 0x23 reply after each 0x22 upgrade request before
     * addSlb22TimeoutListener resends it.
     */
    private static final int TIMEOUT_SLB_22 = 5;
    /**
     * Seconds to wait for the notify-enable descriptor write to finish before enabling is retried
     * once.
     */
    private static final int TIMEOUT_ENABLE = 3;
    /**
     * Disconnect counter limit; onConnectionStateChange raises the counter only while it is below
     * this value and otherwise marks the device DeviceConnectFail, so a device gets at most this
     * many counted reconnects.
     */
    private static final int MAX_RECONNECT_TIME = 4;
    // 最大允许连接设备数量（可根据设备能力调整）
    private static final int MAX_CONNECTED_NUM = 6;
    @SuppressLint("StaticFieldLeak")
    private static volatile OTACore mInstance;
    @SuppressLint("StaticFieldLeak")
    private final Context mContext;
    private final BleGattCallback mBleGattCallback;
    private final BluetoothLeScanner mScanner;
    // ============ 设备队列和连接列表 ============
    private final List<PhyDevice> devices = new ArrayList<>();  // 待升级设备队列
    /**
     * Filled in connect before the GATT call and emptied in the disconnect callback, so its size
     * counts attempts still in progress as well as open links when compared against
     * MAX_CONNECTED_NUM.
     */
    private final List<String> connectList = new ArrayList<>();  // 当前已连接设备MAC地址列表
    /**
     * Handles the user-facing device scan; the rescan after app mode uses mScanner and
     * scanCallback instead.
     */
    private final PhyScan phyScan;
    // ============ 辅助变量 ============
    private int completeChangeOtaNum = 0;  // OTA模式切换完成的设备数量
    private boolean shouldDisconnected = false;
    /**
     * Version hex text copied into the 0x22 upgrade request when the SLB file has no resource
     * config address.
     */
    private String mVersion = "";  // SLB版本号
    /**
     * Listens during the rescan that follows an SHB app-mode switch: a device that rebooted into
     * OTA mode is matched to its queue entry, rebound to the new BluetoothDevice and address, and
     * counted; once the count reaches the number of devices still pending, the rescan stops and
     * startUpgrade connects them.
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Results without an advertised name are skipped, since the name is copied into the
            // device as its real name.
            if (result.getScanRecord() == null || result.getScanRecord().getDeviceName() == null || result.getScanRecord().getDeviceName().isEmpty()) {
                return;
            }
            String address = result.getDevice().getAddress();
            printLog(LOG_D, String.format(Locale.getDefault(), mContext.getString(R.string.the_device_address_can_be_scanned_twice), address));
            String scanDeviceName = result.getScanRecord().getDeviceName();
            for (PhyDevice device : devices) {
                // 如果扫描到的mac和设备列表里面对应的mac相同，且当前设备处于App模式结束状态，更新设备信息
                if (BleUtils.compareMac(device.getMacAddress(), address) && device.getOtaType() == OTAType.SBHAppOver) {
                    device.setDevice(result.getDevice());
                    device.setRealName(scanDeviceName);

                    // The old address is kept before overwriting, because later lookups
                    // (updateDeviceState, getPhyDevice, the disconnect callback) match on the
                    // current address only.
                    device.setOriginalMacAddress(device.getMacAddress());
                    device.setMacAddress(address);

                    // 修改当前设备的状态为OTA模式切换完成
                    if (device.getOtaType().ordinal() < OTAType.OTAComplete.ordinal()) {
                        device.setOtaType(OTAType.SBHOTAChangeComplete);
                        completeChangeOtaNum += 1;
                        printLog(LOG_D, String.format(Locale.getDefault(), mContext.getString(R.string.the_device_address_was_scanned_and_updated), device.getMacAddress(), completeChangeOtaNum));
                    }
                    break;
                }
            }
            // 完成模式切换的设备数量等于待升级的设备数量，停止重新扫描，开始升级
            if (completeChangeOtaNum == devices.size() - noOtaNum) {
                printLog(LOG_D, mContext.getString(R.string.complete_ota_mode_switchover_ota_starts));
                // Cleared before startUpgrade so a later rescan round counts from zero.
                completeChangeOtaNum = 0;
                stopRescan();
                startUpgrade();
            }
        }
    };
    /**
     * Keeps startScan and stopScan from being called twice on the shared scanCallback.
     */
    private boolean isRescanning;
    /**
     * Passed back unchanged with each value read in onCharacteristicRead, so the app can tell what
     * the read was for.
     */
    private ReadType readType;  // 当前读取的类型
    // ============ 读取特征配置（用于预处理） ============
    private boolean readFlag;  // 是否启用预读操作
    private String readServiceUUID;  // 预读服务UUID
    private String readCharacteristicUUID;  // 预读特征UUID
    /**
     * May be null; every report checks it first, so upgrades proceed silently without a callback.
     */
    private OTACallback mOtaCallback;
    /**
     * Devices whose state is ordered after OTAComplete; recounted from zero at the start of
     * connectNextDevice and connectNextDevices, so an early return there leaves only the devices
     * walked so far in the count.
     */
    private int noOtaNum = 0;
    // ============ 文件解析结果缓存 ============
    private SHBFile mSHBFile;  // 解析后的SBH文件
    private SLBFile mSLBFile;  // 解析后的SLB文件
    // ============ 升级配置 ============
    private String mFilePath;  // 升级文件路径
    // ============ 安全认证相关 ============
    private static String mKey;  // AES加密密钥（SBH和SLB共用）
    /**
     * A single value for all devices, overwritten each time an SHB or SLB handshake starts; SLB
     * keeps its own copy per device in slbRandomMap because its later steps need the value that
     * device was sent.
     */
    private static String randomStr;  // 每次生成的随机字符串（用于AES）
    /**
     * Keyed by device address, read back in the 0x29 and 0x2B security steps.
     */
    private final Map<String, String> slbRandomMap = new HashMap<>();  // 每台SLB设备各自的随机字符串
    // ============ SLB特定变量 ============
    private String slb22Cmd;  // 保存0x22指令内容
    // ============ 升级状态 ============
    private boolean otaUpgrade;  // 是否正在升级
    // ============ MTU相关 ============
    private static int MTU;  // 设备协商后的MTU大小
    /**
     * The SLB header is message number, command id, frame byte and data length, one byte each.
     */
    private static final int MESSAGE_HEADER_SIZE = 4;

    /**
     * Tags the message as DataType.OTHER; RX and TX tags are used only for raw data traffic.
     */
    private void printLog(LogType logType, String msg) {
        printLog(logType, DataType.OTHER, msg);
    }

    /**
     * Each message goes to logcat at the matching level and then to the callback as a PhyLog, so
     * the app sees the same lines as logcat; a level absent from the switch still reaches the
     * callback.
     */
    private void printLog(LogType logType, DataType dataType, String msg) {
        switch (logType) {
            case LOG_D:
                Log.d(TAG, msg);
                break;
            case LOG_I:
                Log.i(TAG, msg);
                break;
            case LOG_W:
                Log.w(TAG, msg);
                break;
            case LOG_E:
                Log.e(TAG, msg);
                break;
        }
        if (mOtaCallback != null) {
            mOtaCallback.onLogOutput(new PhyLog(logType, dataType, msg));
        }
    }

    /**
     * The scanner is taken from the adapter once here and reused by every rescan.
     */
    public OTACore(Context context) {
        mContext = context;
        mBleGattCallback = new BleGattCallback();
        final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        mScanner = bluetoothManager.getAdapter().getBluetoothLeScanner();
        phyScan = PhyScan.getInstance(context);
    }

    /**
     * Called before reconnecting during an upgrade, so the transfer restarts from the beginning: a
     * present SHB context is replaced with an empty data list and zero progress and finished size,
     * a present SLB context is replaced and progress zeroed. A device with neither context is left
     * unchanged, and only the protocol it already used gets a new context.
     */
    private static void resetUpgradeFileInfo(PhyDevice device) {
        if (device.getShbContext() != null) {
            device.setShbContext(new SHBContext(0, 0, 0));
            device.getShbContext().setDataList(new ArrayList<>());
            device.getShbContext().setDataIndex(0);
            device.setProcess(0);
            device.setFinishSize(0);
        }
        if (device.getSlbContext() != null) {
            device.setSlbContext(new SLBContext(1, 0, 0));
            device.setProcess(0);
        }
    }

    /**
     * Marks the device CONNECTING, opens a GATT link with autoConnect off over LE transport with
     * the 2M PHY preferred, and arms the connect timer, whose expiry runs the disconnect path to
     * schedule a reconnect. All links share mBleGattCallback, which tells devices apart by
     * address.
     */
    private void connect(PhyDevice device) {
        printLog(LOG_I, String.format(Locale.getDefault(), mContext.getString(R.string.number_of_connected_devices), connectList.size()));
        connectList.add(device.getMacAddress());
        device.setConnectState(ConnectState.CONNECTING);

        BluetoothGatt bluetoothGatt;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && mContext.checkSelfPermission(android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // 获取设备的BluetoothGatt对象
        bluetoothGatt = device.getDevice().connectGatt(mContext, false, mBleGattCallback, BluetoothDevice.TRANSPORT_LE, BluetoothDevice.PHY_LE_2M_MASK);
        // 增加连接超时监听（防止长时间无回调）
        mBleGattCallback.addTimeoutListener(CONNECTING_LISTENER, device, bluetoothGatt);
    }

    /**
     * Only requests the disconnect; closing the gatt and choosing a reconnect or completion happen
     * in onConnectionStateChange when STATE_DISCONNECTED arrives.
     */
    private void disconnectTargetDevice(BluetoothGatt bluetoothGatt) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && mContext.checkSelfPermission(android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        bluetoothGatt.disconnect();
    }

    // ========== 私有工具方法 ==========

    /**
     * 生成SLB指令数据包
     *
     * @param device      目标设备
     * @param cmdId       指令ID
     * @param data        指令数据
     * @param packetSize  帧总数
     * @param frameNumber 帧号
     * @return 格式化的指令字符串
     */
    private String generateSlbData(PhyDevice device, int cmdId, byte[] data, int packetSize, int frameNumber) {
        // 计算最大数据长度 = MTU - 消息头 - ATT头
        int maxDataLength = MTU - MESSAGE_HEADER_SIZE - 3;
        // MTU must be set before any frame is built: longer data is cut to the limit, for example
        // a 300-byte payload at MTU 247 keeps 240 bytes, and MTU 0 gives a limit of -7.
        int validDataLength = Math.min(data.length, maxDataLength);

        // message头4字节 + 数据
        byte[] bs = new byte[MESSAGE_HEADER_SIZE + validDataLength];
        // 包号
        bs[0] = (byte) ((device.getSlbContext().getMessageNumber() & 0xF));
        // 指令ID
        bs[1] = (byte) cmdId;
        // 高4位为帧总数减1，低4位为帧序号
        bs[2] = (byte) (packetSize - 1);
        // Only the low four bits of packetSize minus one survive the shift; example: packetSize 3
        // and frameNumber 2 give (2 << 4) | 2 = 0x22.
        bs[2] = (byte) ((bs[2] & 0xF) << 4);
        int temp = frameNumber & 0xF;
        bs[2] = (byte) (bs[2] | temp);
        // 数据长度
        bs[3] = (byte) validDataLength;
        // 数据
        System.arraycopy(data, 0, bs, 4, validDataLength);
        // The message number grows by one per frame built for this device and wraps at 16 to fit
        // its four-bit field, so 15 is followed by 0.
        device.getSlbContext().setMessageNumber(device.getSlbContext().getMessageNumber() + 1);
        device.getSlbContext().setMessageNumber(device.getSlbContext().getMessageNumber() % 0x10);

        // Returned as hex text, the form sendSLBCmd and sendSLBData take.
        return BleUtils.bytesToHex(bs, 0, bs.length, false);
    }

    /**
     * Clamps the offset into the file and returns at most length bytes; example: a 1000-byte file
     * with offset 960 and length 240 returns the last 40 bytes, and an offset past the end returns
     * an empty array.
     */
    private byte[] getBinsData(int offset, int length) {
        byte[] binData = mSLBFile.getBinData();
        int start = Math.max(0, Math.min(offset, binData.length));
        int dataLength = binData.length - start;
        return Arrays.copyOfRange(binData, start, start + Math.max(0, Math.min(dataLength, length)));
    }

    /**
     * Only the context from the first call is kept; later calls return the same instance whatever
     * context they pass.
     */
    public static OTACore getInstance(Context context) {
        if (mInstance == null) {
            synchronized (OTACore.class) {
                if (mInstance == null) {
                    mInstance = new OTACore(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Logs on every call but starts scanning only once; without BLUETOOTH_SCAN on Android 12+ the
     * flag is still set although no scan starts.
     */
    private void startRescan() {
        printLog(LOG_D, mContext.getString(R.string.secondary_scan));
        // 只启动一次
        if (!isRescanning) {
            isRescanning = true;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || mContext.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED) {
                mScanner.startScan(scanCallback);
            }
        }
    }

    /**
     * Clears the flag first so a scan result arriving during the stop cannot start the upgrade a
     * second time through this path.
     */
    private void stopRescan() {
        if (isRescanning) {
            isRescanning = false;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || mContext.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED) {
                mScanner.stopScan(scanCallback);
            }
        }
    }

    /**
     * Sends the command that ends app mode, chosen by file extension: 0103 for .res and 0102 for
     * .hex and .hex16; once such a write completes, handleSHBWrite disconnects and marks the
     * device SBHAppOver for the rescan. For .hexe16, a key check command 05 with the AES-encrypted
     * random string is sent instead and the 71/72/73 replies carry on in handleSHBWrite.
     */
    private void startSHBApp(PhyDevice device) {
        String cmd = null;
        // 根据文件类型选择指令
        if (mFilePath.endsWith(".res")) {
            // 资源升级指令（res）
            cmd = "0103";
        } else if (mFilePath.endsWith(".hex") || mFilePath.endsWith(".hex16")) {
            // SHB升级指令（hex）
            cmd = "0102";
        } else if (mFilePath.endsWith(".hexe16")) {
            // handleSHBWrite stops at a missing SHB context, so one must exist before the key
            // check replies arrive.
            if (device.getShbContext() == null) {
                device.setShbContext(new SHBContext(0, 0, 0));
            }
            // The random string is shared; a second device starting here replaces the value the
            // first device's later steps use.
            randomStr = BleUtils.getRandomStr();
            cmd = "05" + AESTool.encrypt(randomStr, mKey);
            updateDeviceState(device.getMacAddress(), device.getOtaType(), mContext.getString(R.string.start_key_verification), LOG_I);
            BleUtils.sendSHBCmd(mContext, device.getGatt(), cmd);
            return;
        }
        BleUtils.sendSHBCmd(mContext, device.getGatt(), cmd);
    }

    /**
     * Uses the total file length as the progress denominator, so mSHBFile must already be parsed,
     * either by parseFile with a known MTU or by handleMtu for the first device. Encrypted files
     * start with the 06 handshake, which ends in the partition command when 8D arrives; other
     * files send the partition command at once.
     */
    private void startSHBOTA(PhyDevice device) {
        printLog(LOG_D, String.format(Locale.getDefault(), mContext.getString(R.string.start_the_single_bank_ota_upgrade), device.getMacAddress()));
        // 设置总大小
        device.setTotalSize(mSHBFile.getLength());
        // handleSHBChange and handleSHBWrite read block, partition and data indexes from this
        // context.
        if (device.getShbContext() == null) {
            device.setShbContext(new SHBContext(0, 0, 0));
        }
        if (mFilePath.endsWith(".hexe16")) {
            randomStr = BleUtils.getRandomStr();
            // 加密升级指令（hexe16）
            String cmd = "06" + AESTool.encrypt(randomStr, mKey);
            BleUtils.sendSHBCmd(mContext, device.getGatt(), cmd);
        } else {
            BleUtils.sendPartitionCmd(mContext, device, mSHBFile);
        }
    }

    /**
     * Asks the device for its firmware version with a single-frame 0x20 message carrying one zero
     * byte; the 0x21 reply is handled by sendUpgradeRequestCmd, either from the notification or
     * from the 0x20 write confirmation, whichever comes second.
     */
    private void startSLBOTA(PhyDevice device) {
        // After the security exchange the context has been set to null, so a new one is made here.
        if (device.getSlbContext() == null) {
            device.setSlbContext(new SLBContext(1, 0, 0));
        }
        final byte[] data = {0x00};
        String cmd = generateSlbData(device, 0x20, data, 1, 0x00);

        updateDeviceState(device.getMacAddress(), device.getOtaType(), mContext.getString(R.string.get_firmware_version), LOG_I);
        BleUtils.sendSLBCmd(mContext, device.getGatt(), cmd);
    }

    /**
     * First step of the SLB key exchange: the random string encrypted under mKey is sent as 0x27,
     * and the plain random string is kept per address for the 0x29 and 0x2B steps.
     */
    private void startSecuritySLB(PhyDevice device) {
        if (device.getSlbContext() == null) {
            device.setSlbContext(new SLBContext(1, 0, 0));
        }
        randomStr = BleUtils.getRandomStr();
        slbRandomMap.put(device.getMacAddress(), randomStr);
        String encrypt = AESTool.encrypt(randomStr, mKey);
        // Stops with a NullPointerException instead of sending a frame built from a null string.
        Objects.requireNonNull(encrypt);
        String cmd = generateSlbData(device, 0x27, HexString.parseHexString(encrypt), 1, 0x00);
        updateDeviceState(device.getMacAddress(), device.getOtaType(), mContext.getString(R.string.slb_key_verification_first_step), LOG_I);
        BleUtils.sendSLBCmd(mContext, device.getGatt(), cmd);
    }

    /**
     * Disconnects only the device whose address is first in connectList, then empties the queue;
     * with the queue empty the disconnect callback finds no entry to update and connectNextDevice
     * has nothing to connect.
     */
    public void backDisconnect() {
        // 返回后断开第一个已连接设备
        if (!connectList.isEmpty()) {
            for (int i = 0; i < devices.size(); i++) {
                if (connectList.get(0).equals(devices.get(i).getMacAddress())) {
                    printLog(LOG_D, String.format(Locale.getDefault(), mContext.getString(R.string.disconnect_after_return), devices.get(i).getMacAddress()));
                    disconnectTargetDevice(devices.get(i).getGatt());
                }
            }
        }
        devices.clear();
    }

    /**
     * Disconnects every queued device that is in connectList, then empties the queue and turns
     * upgrading off, which also clears MTU, key, file and parsed data; the resulting disconnect
     * callbacks find no devices, so no reconnect follows.
     */
    public void cancelUpgrade() {
        for (int i = 0; i < connectList.size(); i++) {
            for (int j = 0; j < devices.size(); j++) {
                if (connectList.get(i).equals(devices.get(j).getMacAddress())) {
                    printLog(LOG_D, mContext.getString(R.string.cancel_the_upgrade_disconnect));
                    disconnectTargetDevice(devices.get(j).getGatt());
                }
            }
        }
        devices.clear();
        setUpgrade(false);
    }

    // ========== 公共API方法 ==========

    /**
     * 连接单个设备（带连接数量上限控制）
     */
    public void connectDevice(PhyDevice device) {
        // At the cap the request is dropped; nothing queues it, and the device is reached again
        // only when connectNextDevice or startUpgrade next selects it.
        if (connectList.size() < MAX_CONNECTED_NUM) {
            // 若未达上限，建立新连接
            updateDeviceState(device.getMacAddress(), OTAType.DeviceConnecting, mContext.getString(R.string.connecting), LOG_I);
            connect(device);
        }
    }

    /**
     * Runs after each disconnect and walks the queue in order: the first never-connected device or
     * the first device awaiting reconnect within the limit is connected and the walk ends. Devices
     * that finished the OTA-mode switch are connected without ending the walk, and devices left in
     * app mode are counted. If every device still in play is in app mode, the rescan starts.
     */
    public void connectNextDevice() {
        noOtaNum = 0;
        int appOverNum = 0;
        for (int i = 0; i < devices.size(); i++) {
            PhyDevice device = devices.get(i);
            // Counts devices placed after OTAComplete in enum order, used here and in scanCallback
            // as those no longer taking part.
            if (device.getOtaType().ordinal() > OTAType.OTAComplete.ordinal()) {
                noOtaNum += 1;
            }
            if (device.getOtaType() == OTAType.None) {
                // 第一次连接：连接未连接过的设备
                printLog(LOG_I, mContext.getString(R.string.normal_connection));
                updateDeviceState(device.getMacAddress(), OTAType.DeviceConnecting, String.format(Locale.getDefault(), mContext.getString(R.string.the_connection), device.getDisconnectTimes()), LOG_I);
                connectDevice(device);
                return;
            } else if (device.getOtaType() == OTAType.Reconnection) {
                // Allows up to four counted disconnects; the disconnect callback marks a device
                // DeviceConnectFail instead of Reconnection once the counter reaches four.
                if (device.getDisconnectTimes() <= MAX_RECONNECT_TIME) {
                    // 异常断开后重连（最多重试MAX_RECONNECT_TIME次）
                    if (otaUpgrade) {
                        // 如果正在升级中，重置升级进度
                        resetUpgradeFileInfo(device);
                        printLog(LOG_E, String.format(Locale.getDefault(), mContext.getString(R.string.connection_after_abnormal_disconnection), device.getDisconnectTimes()));
                    }
                    reconnectDevice(device);
                    return;
                }
            } else if (device.getOtaType() == OTAType.SBHAppOver) {
                printLog(LOG_I, String.format(Locale.getDefault(), mContext.getString(R.string.the_device_meets_the_conditions), ++appOverNum));
            } else if (device.getOtaType() == OTAType.SBHOTAChangeComplete) {
                // OTA模式切换完成的设备：连接以进行升级
                updateDeviceState(device.getMacAddress(), OTAType.DeviceConnecting, String.format(Locale.getDefault(), mContext.getString(R.string.the_connection), device.getDisconnectTimes()), LOG_I);
                connectDevice(device);
            }
        }
        // 所有待升级设备都处于SBHAppOver状态时，启动重新扫描
        if (!devices.isEmpty() && appOverNum == devices.size() - noOtaNum && devices.size() != noOtaNum) {
            startRescan();
        } else {
            // Reported to logcat only, not to the callback.
            Log.d(TAG, "connectNextDevice: 无法重新扫描");
        }
    }

    /**
     * Picks the next device by connection state instead of OTA state: the first disconnected
     * device below the reconnect limit and placed before OTAComplete is connected; the rescan
     * starts only with no open links and at least one device in app mode.
     */
    public void connectNextDevices() {
        noOtaNum = 0;
        boolean b = false;
        for (int i = 0; i < devices.size(); i++) {
            PhyDevice device = devices.get(i);
            if (device.getConnectState() == ConnectState.DISCONNECTED && device.getDisconnectTimes() < MAX_RECONNECT_TIME && device.getOtaType().ordinal() < OTAType.OTAComplete.ordinal()) {
                if (otaUpgrade) {
                    // Same restart of transfer progress as in connectNextDevice.
                    resetUpgradeFileInfo(device);
                }
                connectDevice(device);
                return;
            } else if (device.getOtaType().ordinal() > OTAType.OTAComplete.ordinal()) {
                noOtaNum += 1;
            } else if (device.getOtaType() == OTAType.SBHAppOver) {
                b = true;
            }
        }
        if (connectList.isEmpty() && b) {
            startRescan();
        }
    }

    /**
     * Returns an empty list when BLUETOOTH_CONNECT is missing on Android 12+, and otherwise one
     * new PhyDevice per bonded device.
     */
    public List<PhyDevice> getBondedDevice() {
        List<PhyDevice> deviceList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && mContext.checkSelfPermission(android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return deviceList;
        }
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        final Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
        if (!bondedDevices.isEmpty()) {
            for (BluetoothDevice bondedDevice : bondedDevices) {
                deviceList.add(new PhyDevice(bondedDevice, true, 0));
            }
        }
        return deviceList;
    }

    /**
     * Returns the internal list itself, so changes made by the caller change the upgrade queue.
     */
    public List<PhyDevice> getDevices() {
        return devices;
    }

    // ========== 状态查询和配置方法 ==========

    public SLBFile getSLBFile() {
        return mSLBFile;
    }

    /**
     * Resets the same fields as setUpgrade(false); the callback, read configuration, SLB version,
     * per-device random map and disconnect counters held by devices are kept.
     */
    public void init() {
        otaUpgrade = false;
        MTU = 0;
        noOtaNum = 0;
        completeChangeOtaNum = 0;
        mKey = null;
        randomStr = null;
        mFilePath = null;
        mSHBFile = null;
        mSLBFile = null;
        devices.clear();
    }

    public boolean isScanning() {
        return phyScan.isScanning();
    }

    public boolean isUpgrade() {
        return otaUpgrade;
    }

    /**
     * 本地读取特征值回调（Callback/命令接收）
     * 在onCharacteristicRead回调中被调用
     * <p>
     * 流程：
     * 1. 根据设备MAC地址找到对应的设备
     * 2. 回调值到OTACallback，让应用层进行处理
     */
    public void localReadCharacteristic(String address, byte[] value) {
        if (!devices.isEmpty()) {
            // 根据MAC地址找到对应的设备
            for (int i = 0; i < devices.size(); i++) {
                // Addresses must match exactly; the callback gets the device's position in the
                // queue, and a read from an address not queued is dropped.
                if (devices.get(i).getMacAddress().equals(address)) {
                    if (mOtaCallback != null) {
                        // 调用应用层的回调，让应用知道读取完成了
                        mOtaCallback.onCharacteristicRead(i, value, readType);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 打开/关闭预读功能
     * 必须在setReadCharacteristic后调用
     */
    public void openRead(boolean flag) {
        // With either UUID missing the flag stays off and the log shows which one is null; turning
        // it off needs no UUIDs.
        if (flag) {
            if (readServiceUUID == null || readCharacteristicUUID == null) {
                printLog(LOG_I, "ServiceUUID：" + readServiceUUID + "，CharacteristicUUID：" + readCharacteristicUUID);
                readFlag = false;
            } else {
                readFlag = true;
            }
            return;
        }
        readFlag = flag;
    }

    /**
     * 解析SLB升级文件
     * 对.bin文件进行解析
     */
    public void parseFastSlbFile(String filePath) {
        // The path is stored for any extension, which lets startUpgrade pass its file check, but
        // only .bin files are parsed here.
        if (filePath == null) {
            printLog(LOG_E, "filePath is Null!!!");
            return;
        }
        mFilePath = filePath;
        if (filePath.endsWith(".bin")) {
            // SLB文件
            mSLBFile = FileUtils.parseSLBFile(filePath);
        }
    }

    /**
     * 解析升级文件
     */
    public void parseFile(String filePath) {
        if (filePath == null) {
            printLog(LOG_E, "filePath is Null!!!");
            return;
        }
        mFilePath = filePath;
        // SLB data is cut into frames when sent, so the .bin can be parsed before any MTU is
        // known.
        if (filePath.endsWith(".bin")) {
            // SLB文件
            mSLBFile = FileUtils.parseSLBFile(filePath);
        } else {
            // SHB files are segmented by MTU; with no MTU yet the path is kept and handleMtu
            // parses the file for the first device that reaches an OTA confirm state.
            if (MTU == 0) {
                return;
            }
            mSHBFile = FileUtils.parseSBHFile(filePath, MTU);
        }
    }

    /**
     * 重新连接设备
     * 类似于connectDevice，但记录为重连
     */
    public void reconnectDevice(PhyDevice device) {
        // Same cap as connectDevice, but the device keeps its OTA state, and during an upgrade the
        // message shows the disconnect count.
        if (connectList.size() < MAX_CONNECTED_NUM) {
            // 显示重连次数
            updateDeviceState(device.getMacAddress(), device.getOtaType(), otaUpgrade ? String.format(Locale.getDefault(), mContext.getString(R.string.reconnecting_for_the_second_time), device.getDisconnectTimes()) : mContext.getString(R.string.reconnecting), LOG_I);
            connect(device);
        }
    }

    /**
     * Resets the caller's own PhyDevice objects to None and NOT_CONNECTED before copying the
     * references; disconnect counters and protocol contexts are not reset.
     */
    public void setDevices(List<PhyDevice> devices) {
        for (PhyDevice device : devices) {
            device.setOtaType(OTAType.None);
            device.setConnectState(ConnectState.NOT_CONNECTED);
        }
        this.devices.clear();
        this.devices.addAll(devices);
    }

    /**
     * Only the first device is connected now; the rest wait for startUpgrade or for
     * connectNextDevice after a disconnect.
     */
    public void setDevicesConnectFirst(List<PhyDevice> devices) {
        setDevices(devices);
        if (!devices.isEmpty()) {
            connectDevice(devices.get(0));
        }
    }

    public void setDevicesNoConnect(List<PhyDevice> devices) {
        setDevices(devices);
    }

    /**
     * Static, so it applies to every instance, and init or setUpgrade erase it.
     */
    public void setKey(String key) {
        mKey = key;
    }

    public void setOtaCallback(OTACallback otaCallback) {
        mOtaCallback = otaCallback;
    }

    public void setPhyScanCallback(PhyScanCallback callback) {
        phyScan.setPhyScanCallback(callback);
    }

    public void setReadCharacteristic(String serviceUUID, String characteristicUUID, ReadType readType) {
        this.readServiceUUID = serviceUUID;
        this.readCharacteristicUUID = characteristicUUID;
        this.readType = readType;
    }

    public void setShouldDisconnected(boolean shouldDisconnected) {
        this.shouldDisconnected = shouldDisconnected;
    }

    public void setSlbVersion(String mVersion) {
        this.mVersion = mVersion;
    }

    /**
     * Besides setting the flag this clears the queue, MTU, key and file, so it has to come before
     * setDevices, setKey and the parse calls, or it erases them.
     */
    public void setUpgrade(boolean otaUpgrade) {
        this.otaUpgrade = otaUpgrade;
        MTU = 0;
        noOtaNum = 0;
        completeChangeOtaNum = 0;
        mKey = null;
        randomStr = null;
        mFilePath = null;
        mSHBFile = null;
        mSLBFile = null;
        devices.clear();
    }

    public void startScan() {
        phyScan.startScan();
    }

    /**
     * 开始升级流程
     * 1. 验证设备列表和升级文件
     * 2. 根据设备状态启动对应的升级流程
     * 3. 支持多设备同时升级（自动管理连接队列）
     */
    public void startUpgrade() {
        // 验证1：检查是否有设备
        if (devices.isEmpty()) {
            printLog(LOG_E, mContext.getString(R.string.no_upgrade_device));
            return;
        }
        // 验证2：检查是否有升级文件
        if (mFilePath == null) {
            printLog(LOG_E, mContext.getString(R.string.no_upgrade_file));
            return;
        }
        // Set before the loop so devices connected below start their protocol in onDescriptorWrite
        // once notify is enabled.
        otaUpgrade = true;
        // 遍历所有设备，启动升级
        for (PhyDevice device : devices) {

            // 分支1：SLB设备准备就绪 + .hexe16.bin文件 → 启动安全SLB升级
            if (device.getOtaType() == OTAType.SLBDeviceReady && mFilePath.endsWith("hexe16.bin")) {
                startSecuritySLB(device);
            }

            // 分支2：SLB设备准备就绪 + .bin文件 → 启动SLB固件版本号查询
            else if (device.getOtaType() == OTAType.SLBDeviceReady && mFilePath.endsWith(".bin")) {
                startSLBOTA(device);
            }
            // 分支3：SBH App模式设备准备就绪 + 升级文件 → 启动SBH APP升级
            else if (device.getOtaType() == OTAType.SBHAppDeviceReady && (mFilePath.endsWith(".hex") || mFilePath.endsWith(".hex16") || mFilePath.endsWith(".res") || mFilePath.endsWith(".hexe16"))) {
                //  SBH App升级（hex、hex16、res、hexe16 文件）
                startSHBApp(device);
            }
            // 分支4：SBH OTA模式设备准备就绪 + 升级文件 → 启动单区OTA升级
            else if (device.getOtaType() == OTAType.SBHOTADeviceReady && (mFilePath.endsWith(".hex") || mFilePath.endsWith(".hex16") || mFilePath.endsWith(".res") || mFilePath.endsWith(".hexe16"))) {
                // Devices not yet ready fall through to the connection branch below.
                startSHBOTA(device);
            } else {
                // Reaching the cap ends the walk; devices earlier in the list that were already
                // ready have been started, and later ones wait for connectNextDevice.
                if (connectList.size() == MAX_CONNECTED_NUM) {
                    printLog(LOG_D, mContext.getString(R.string.the_maximum_number_of_connections_is_reached));
                    break;
                }
                // Devices already connecting or connected but not yet ready are skipped, so no
                // second link is opened for them.
                if (device.getConnectState() == ConnectState.NOT_CONNECTED || device.getConnectState() == ConnectState.DISCONNECTED) {
                    if (connectList.size() < MAX_CONNECTED_NUM) {
                        connectDevice(device);
                        // Stops once the last free slot is used, avoiding further cap checks.
                        if (connectList.size() == MAX_CONNECTED_NUM) {
                            return;
                        }
                    }
                }
            }
        }
    }

    public void stopScan() {
        phyScan.stopScan();
    }

    /**
     * Updates state and message on the first queued device with that address, reports the change
     * by index, and for failure states also calls onFailed; the log line is written even when no
     * device matches.
     */
    public void updateDeviceState(String mac, OTAType otaType, String msg, LogType logType) {
        printLog(logType, "address: " + mac + "，otaType：" + otaType + "，msg：" + msg);
        if (!devices.isEmpty()) {
            for (int i = 0; i < devices.size(); i++) {
                PhyDevice device = devices.get(i);
                if (device.getMacAddress().equals(mac)) {
                    device.setOtaType(otaType);
                    device.setOtaMsg(msg);
                    if (mOtaCallback != null) {
                        mOtaCallback.onDeviceStateChange(i);

                        // Only failure states trigger onFailed; success is reported later through
                        // upgradeComplete, when a device in OTAComplete disconnects.
                        switch (otaType) {
                            case DeviceConnectFail:
                            case OTAServiceNotFound:
                            case CharacteristicError:
                            case OTAServiceConfuse:
                            case NotifyEnableError:
                            case MTUConflict:
                            case OTAResponseError:
                            case FirmwareCheckFailed:
                                mOtaCallback.onFailed(i);
                                break;
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * Only reports the value; callers store the device's own progress field themselves.
     */
    public void updateProcess(String mac, int process) {
        printLog(LOG_D, String.format(Locale.getDefault(), mContext.getString(R.string.progress_value), process, mac));
        if (!devices.isEmpty()) {
            for (int i = 0; i < devices.size(); i++) {
                if (devices.get(i).getMacAddress().equals(mac)) {
                    if (mOtaCallback != null) {
                        mOtaCallback.onProgress(i, process);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Reports completion with the device's position and the device object itself.
     */
    public void upgradeComplete(PhyDevice phyDevice) {
        if (devices.isEmpty()) {
            return;
        }
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getMacAddress().equals(phyDevice.getMacAddress())) {
                if (mOtaCallback != null) {
                    mOtaCallback.onComplete(i, phyDevice);
                }
                return;
            }
        }
    }

    // 内部类：BLE连接状态回调
    public class BleGattCallback extends BluetoothGattCallback {
        /**
         * Set by every SHB notification and cleared when FF02 write handling ends, so 0081 and
         * 0084 are acted on once each; it is one flag shared by all devices.
         */
        private boolean isResponse;  // 标记：当前命令是否收到响应
        /**
         * Shared by all devices; holds the hex text of the last completed write from any device.
         */
        private String writeData;  // 最后写入的数据
        /**
         * Shared by all devices; holds the hex text of the last notification from any device,
         * which handleSHBWrite reads when a later write completes.
         */
        private String receiveData;  // 最后接收的数据

        /**
         * 延迟断开连接
         * 目的：给设备时间来处理最后的写入命令
         */
        private void delayedDisconnect(BluetoothGatt bluetoothGatt) {
            // Each call starts its own thread; the Handler made in onLooperPrepared is bound to
            // that thread's looper, and quitSafely ends the thread once the delayed disconnect has
            // run.
            new HandlerThread("DelayedDisconnectThread") {
                @Override
                protected void onLooperPrepared() {
                    Handler handler = new Handler();
                    // 延迟400毫秒再断开（给设备处理时间）
                    handler.postDelayed(() -> {
                        // 打印日志
                        printLog(LOG_D, mContext.getString(R.string.delay_disconnection_after_writing_to_0102_or_0103));
                        // 执行断开
                        disconnectTargetDevice(bluetoothGatt);
                        quitSafely();
                    }, 400);
                }
            }.start();
        }

        /**
         * MTU处理
         * 目的：验证是否支持所有协商出的MTU相同
         * 为什么重要：分段升级文件时必须用固定的MTU大小
         */
        private void handleMtu(int mtu, PhyDevice device) {
            // Acts only in OTA confirm states: the first such device fixes the shared MTU, and a
            // later device with a different value is marked MTUConflict and reported as failed.
            // Example: first device 247, second device 185 gives a conflict for the second.
            if (device.getOtaType() == OTAType.SBHOTAConfirm || device.getOtaType() == OTAType.SLBOTAConfirm) {
                if (MTU == 0) {
                    // 首次协商MTU，记录这个值
                    MTU = mtu;
                    // 用第一个设备的MTU来分段文件
                    if (device.getOtaType() == OTAType.SBHOTAConfirm && mSHBFile == null && mFilePath != null) {
                        printLog(LOG_D, mContext.getString(R.string.first_device_for_file_segmentation));
                        mSHBFile = FileUtils.parseSBHFile(mFilePath, MTU);
                    }
                } else if (MTU != mtu) {
                    // MTU不一致，拒绝升级这个设备
                    updateDeviceState(device.getMacAddress(), OTAType.MTUConflict, mContext.getString(R.string.the_device_is_not_supported_the_mtu_size_is_inconsistent), LOG_E);
                }
            }
        }

        /**
         * SBH通知处理
         * <p>
         * 0087 → 发送下一个block
         * 0085 → 发送下一个分区信息
         * 0083 → 发送04完成指令
         */
        private void handleSHBChange(BluetoothGatt gatt) {
            // Set before branching, so the next FF02 write completion knows a reply has come in.
            isResponse = true;  // 标记收到响应
            PhyDevice device = BleUtils.getPhyDevice(devices, gatt.getDevice().getAddress());

            // 0087 ends a block: the block index advances and the next block's first item is sent;
            // the remaining items go out one per FF04 write completion. When the partition has no
            // blocks left nothing is sent from here.
            if ("0087".equals(receiveData)) {
                // ============ block确认 ============
                // 当前block发完了，移动到下一个block
                device.getShbContext().setBlockIndex(device.getShbContext().getBlockIndex() + 1);
                device.getShbContext().setDataIndex(0);

                // 检查当前分区是否还有未发block
                if (device.getShbContext().getBlockIndex() < mSHBFile.getList().get(device.getShbContext().getPartitionIndex()).getBlocks().size()) {
                    // 继续发当前分区的下一个block
                    // 取本block中的第一条数据，发送给设备
                    device.getShbContext().setDataList(mSHBFile.getList().get(device.getShbContext().getPartitionIndex()).getBlocks().get(device.getShbContext().getBlockIndex()));
                    String cmd = device.getShbContext().getDataList().get(device.getShbContext().getDataIndex());
                    BleUtils.sendSHBData(mContext, device.getGatt(), cmd);
                }
            } else if ("0085".equals(receiveData)) {
                // ============ 发送分区信息 ============
                // 获取下一个分区
                device.getShbContext().setPartitionIndex(device.getShbContext().getPartitionIndex() + 1);
                device.getShbContext().setBlockIndex(0);

                // 检查是否还有更多分区
                if (device.getShbContext().getPartitionIndex() < mSHBFile.getList().size()) {
                    // For hex-family files the flash address moves past the partition just
                    // finished by its length plus 4 for hexe16 or plus 8 for the others, unless
                    // its start address falls inside the fixed range; example: address 0 after a
                    // 1000-byte .hex partition becomes 1008. Resource files keep the address.
                    if (mSHBFile.getPath().endsWith(".hex16") || mSHBFile.getPath().endsWith(".hex") || mSHBFile.getPath().endsWith(".hexe") || mSHBFile.getPath().endsWith("hexe16")) {
                        // Index minus one selects the partition that was just finished.
                        Partition partition = mSHBFile.getList().get(device.getShbContext().getPartitionIndex() - 1);
                        if (!(285212672 <= Long.parseLong(partition.getAddress(), 16) && Long.parseLong(partition.getAddress(), 16) <= 285736959)) {
                            if (mSHBFile.getPath().endsWith("hexe16")) {
                                device.getShbContext().setFlashAddress(device.getShbContext().getFlashAddress() + ((long) partition.getPartitionLength() + 4));
                            } else {
                                device.getShbContext().setFlashAddress(device.getShbContext().getFlashAddress() + ((long) partition.getPartitionLength() + 8));
                            }
                        }
                    }
                    BleUtils.sendPartitionInfo(mContext, device, mSHBFile, device.getShbContext().getFlashAddress());
                }
            } else if ("0083".equals(receiveData)) {
                // ============ 发送完成指令 ============
                // 所有分区都发完了，发送0x04命令
                BleUtils.sendSHBCmd(mContext, gatt, "04");
                updateDeviceState(device.getMacAddress(), OTAType.OTAComplete, mContext.getString(R.string.upgrade_complete_wait_for_disconnect), LOG_I);
            } else if ("6887".equals(receiveData)) {
                printLog(LOG_D, "handleSbhChanged: 6887");
            } else if ("0081".equals(receiveData) || "0084".equals(receiveData) || "0089".equals(receiveData)) {
                // 这几种响应在写回调中处理
                printLog(LOG_D, "handleSbhChanged: 0081 || 0084 || 0089" + " result: " + receiveData);
            } else if (receiveData.length() == 34 && (receiveData.startsWith("71"))) {
                device.setFirmwareData(receiveData.substring(2));
            } else if (receiveData.length() == 34 && (receiveData.startsWith("72") || receiveData.startsWith("73") || receiveData.startsWith("8B") || receiveData.startsWith("8C") || receiveData.startsWith("8D"))) {
                printLog(LOG_D, mContext.getString(R.string.encrypted_ota_intermediate_processing));
            } else {
                // 响应错误
                printLog(LOG_E, "error: " + receiveData);
                // 重连次数未达上限时断开连接以重连，否则标记响应错误
                if (device.getDisconnectTimes() < MAX_RECONNECT_TIME) {
                    printLog(LOG_E, mContext.getString(R.string.the_device_is_disconnected_when_the_number_of_reconnections_exceeds_the_maximum));
                    disconnectTargetDevice(gatt);
                } else {
                    updateDeviceState(device.getMacAddress(), OTAType.OTAResponseError, mContext.getString(R.string.ota_response_error), LOG_E);
                }
            }
        }

        /**
         * SHB特征写回调（数据发送成功）
         *
         * 5833FF02：命令写入完成，根据最后收到的响应发送下一条命令
         * 5833FF04：数据写入完成，更新进度并发送下一条数据
         */
        private void handleSHBWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            String uuid = characteristic.getUuid().toString().toUpperCase();
            PhyDevice device = BleUtils.getPhyDevice(devices, gatt.getDevice().getAddress());

            // A completed 0102 or 0103 write on either characteristic ends app mode: the link
            // drops after 400 ms and the device waits in SBHAppOver for the rescan. This runs
            // before the context check, so devices without an SHB context reach it too.
            if (writeData.equals("0102") || writeData.equals("0103")) {
                delayedDisconnect(gatt);
                updateDeviceState(device.getMacAddress(), OTAType.SBHAppOver, mContext.getString(R.string.the_app_mode_ends_wait_for_the_second_scan), LOG_I);
            }

            // Devices without an SHB context have no transfer state, so nothing below applies to
            // them.
            if (device.getShbContext() == null) {
                return;
            }

            // FF02 is the command characteristic; the next command depends on the last
            // notification received.
            if (uuid.equals("5833FF02-9B8B-5191-6142-22A4536EF123")) {
                if (receiveData == null) {
                    printLog(LOG_E, "receiveData is null");
                    return;
                }
                // 0081 starts the transfer: resource files send resource info, others send the
                // first partition's info at the current flash address and restart the block index.
                if (receiveData.equals("0081") && isResponse) {
                    // 收到0081
                    if (mFilePath.endsWith(".res")) {
                        BleUtils.sendResourceInfo(mContext, device, mSHBFile);
                    } else {
                        BleUtils.sendPartitionInfo(mContext, device, mSHBFile, device.getShbContext().getFlashAddress());
                        device.getShbContext().setBlockIndex(0);
                    }
                } else if (receiveData.equals("0084") && isResponse) {
                    // 0084 loads the current block's data list and sends its first item; later
                    // items go out from FF04 write completions.
                    device.getShbContext().setDataIndex(0);
                    device.getShbContext().setDataList(mSHBFile.getList().get(device.getShbContext().getPartitionIndex()).getBlocks().get(device.getShbContext().getBlockIndex()));
                    String cmd = device.getShbContext().getDataList().get(device.getShbContext().getDataIndex());
                    BleUtils.sendSHBData(mContext, device.getGatt(), cmd);
                } else if ("0089".equals(receiveData)) {
                    BleUtils.sendPartitionInfo(mContext, device, mSHBFile, device.getShbContext().getFlashAddress());
                    device.getShbContext().setBlockIndex(0);
                }
                // Key check replies of the app-mode path: 71 stores the device's data and answers
                // 06 with the random string; 72 decrypts the stored data with mKey and compares it
                // with the reply, and on a match encrypts it under the random string and then
                // under mKey and sends 07. A mismatch is only logged and no further command is
                // sent.
                if (receiveData != null && receiveData.length() == 34 && (receiveData.startsWith("71"))) {
                    device.setFirmwareData(receiveData.substring(2));
                    BleUtils.sendSHBCmd(mContext, device.getGatt(), "06" + randomStr);
                } else if (receiveData != null && receiveData.length() == 34 && (receiveData.startsWith("72"))) {
                    String decrypt = AESTool.decrypt(device.getFirmwareData(), mKey);
                    String substring = receiveData.substring(2);
                    if (substring.equals(decrypt)) {
                        String encrypt = AESTool.encrypt(decrypt, randomStr);
                        encrypt = AESTool.encrypt(encrypt, mKey);
                        BleUtils.sendSHBCmd(mContext, device.getGatt(), "07" + encrypt);
                    } else {
                        // 认证失败
                        printLog(LOG_E, mContext.getString(R.string.the_aes_encryption_authentication_fails_procedure));
                    }
                } else if (receiveData != null && receiveData.length() == 34 && (receiveData.startsWith("73"))) {
                    // Setting receiveData to 0102 makes this write's completion take the 0102/0103
                    // branch and disconnect.
                    BleUtils.sendSHBCmd(mContext, device.getGatt(), "0102");
                    receiveData = "0102";
                } else if (receiveData != null && receiveData.length() == 34 && (receiveData.startsWith("8B"))) {
                    device.setFirmwareData(receiveData.substring(2));
                    BleUtils.sendSHBCmd(mContext, device.getGatt(), "07" + randomStr);
                } else if (receiveData != null && receiveData.length() == 34 && (receiveData.startsWith("8C"))) {
                    String decrypt = AESTool.decrypt(device.getFirmwareData(), mKey);
                    String substring = receiveData.substring(2);
                    if (substring.equals(decrypt)) {
                        String encrypt = AESTool.encrypt(decrypt, randomStr);
                        encrypt = AESTool.encrypt(encrypt, mKey);
                        BleUtils.sendSHBCmd(mContext, device.getGatt(), "08" + encrypt);
                    } else {
                        // 认证失败
                        printLog(LOG_E, mContext.getString(R.string.the_aes_encryption_authentication_fails_procedure));
                    }
                } else if (receiveData != null && receiveData.length() == 34 && (receiveData.startsWith("8D"))) {
                    BleUtils.sendPartitionCmd(mContext, device, mSHBFile);
                } else if ("0102".equals(receiveData) || "0103".equals(receiveData)) {
                    printLog(LOG_D, mContext.getString(R.string.received_0102_disconnected));
                    // 断开连接
                    disconnectTargetDevice(gatt);
                } else if ("04".equals(writeData)) {
                    printLog(LOG_D, mContext.getString(R.string.write_succeeded_04));
                }
                // Cleared so a repeated write completion without a new reply does not resend the
                // 0081 or 0084 response.
                isResponse = false;
            } else if (uuid.equals("5833FF04-9B8B-5191-6142-22A4536EF123")) {
                // Progress counts bytes written; example: 2500 of 10000 bytes gives 25.0, reported
                // as 25.
                device.setFinishSize(device.getFinishSize() + characteristic.getValue().length);
                float process = device.getFinishSize() * 100 / (float) device.getTotalSize();
                device.setProcess(process);
                device.setOtaType(OTAType.OnOTAUpgrade);
                updateProcess(device.getMacAddress(), (int) device.getProcess());
                // Sends the next item of the current block; when the block is used up the code
                // waits for 0087.
                device.getShbContext().setDataIndex(device.getShbContext().getDataIndex() + 1);

                if (device.getShbContext().getDataIndex() < device.getShbContext().getDataList().size()) {
                    String cmd = device.getShbContext().getDataList().get(device.getShbContext().getDataIndex());
                    BleUtils.sendSHBData(mContext, device.getGatt(), cmd);
                }
            }
        }

        /**
         * SLB响应处理（Notify接收）
         * 根据指令ID分发到不同处理函数
         */
        private void handleSLBChange(BluetoothGatt gatt, byte[] value) {
            // Frames shorter than the 4-byte header are dropped, and nothing is handled while no
            // upgrade is running.
            PhyDevice device = BleUtils.getPhyDevice(devices, gatt.getDevice().getAddress());
            if (!otaUpgrade) {
                printLog(LOG_D, mContext.getString(R.string.no_upgrade_device_not_process));
                return;
            }
            if (value == null || value.length < MESSAGE_HEADER_SIZE) {
                Log.e(TAG, "handleSLBChange: invalid message length");
                return;
            }
            // Replies are acted on here only after the write of the request they answer has been
            // confirmed; otherwise the frame is just stored below, and handleSLBWrite runs the
            // matching handler when that write completes, so the order of write and notify
            // callbacks does not matter.
            if (device.getSlbContext().isSendOver()) {
                // Byte 1 of the header is the command id.
                switch (value[1]) {
                    case 0x21:  // 设备返回固件版本信息
                        sendUpgradeRequestCmd(device, value);
                        break;
                    case 0x24:  // 升级数据确认
                        Log.d(TAG, "handleSLBChange");
                        handlerNextData(device, value);
                        break;
                    case 0x26:  // 升级完成返回 01/02
                        handleSLBComplete(device, value);
                        break;
                    case 0x28:  // 密钥传输返回 AES(X)
                        handleSLBSecurity_One(device, value);
                        break;
                    case 0x2a:  // 密钥传输返回 AES(随机数)
                        handleSLBSecurity_Two(device, value);
                        break;
                    case 0x2c:  // 密钥认证结果
                        handleSLBSecurity_Three(device, value);
                        break;
                    case 0x23:  // 升级请求响应
                        handleUpgradeRequest(device, value);
                        break;
                }
            }
            // Every frame is stored, including ones handled above; handleSLBWrite looks at its
            // command id to decide whether a reply arrived early.
            device.getSlbContext().setReceiveData(value);
        }

        /**
         * SLB升级完成处理
         */
        private void handleSLBComplete(PhyDevice device, byte[] value) {
            // 01=完成，其他=校验失败，断开连接重新升级
            byte[] data = BleUtils.getMessageData(value);
            // A first data byte of 0x01 means success; otherwise the device is reported as
            // FirmwareCheckFailed, moved to Reconnection and disconnected, so the disconnect
            // callback handles it as a device to reconnect.
            if (data != null && data.length > 0 && 0x01 == data[0]) {
                updateDeviceState(device.getMacAddress(), OTAType.OTAComplete, mContext.getString(R.string.upgrade_complete_wait_for_disconnect), LOG_I);
            } else {
                printLog(LOG_E, mContext.getString(R.string.if_the_firmware_check_fails_disconnect_the_device_and_reconnect_the_device));
                updateDeviceState(device.getMacAddress(), OTAType.FirmwareCheckFailed, mContext.getString(R.string.firmware_check_failed), LOG_E);
                updateDeviceState(device.getMacAddress(), OTAType.Reconnection, mContext.getString(R.string.ready_to_reconnect), LOG_I);
                disconnectTargetDevice(device.getGatt());
            }
        }

        /**
         * SLB安全认证第一步
         * 流程：接收0x28 → 保存设备返回的数据 → 发送0x29（随机数）
         */
        private void handleSLBSecurity_One(PhyDevice device, byte[] value) {
            // The first 8 hex characters are the header; the rest is the device's encrypted data,
            // kept for the 0x2A comparison. The device's own random string is then sent as 0x29.
            String slbAccept = HexString.parseStringHex(value);
            device.setFirmwareData(slbAccept.substring(8));
            byte[] bytes = HexString.parseHexString(slbRandomMap.get(device.getMacAddress()));
            String s = generateSlbData(device, 0x29, bytes, 1, 0x00);
            updateDeviceState(device.getMacAddress(), device.getOtaType(), mContext.getString(R.string.slb_key_verification_step_two), LOG_I);
            BleUtils.sendSLBCmd(mContext, device.getGatt(), s);
        }

        /**
         * SLB安全认证第三步：验证认证结果
         */
        private void handleSLBSecurity_Three(PhyDevice device, byte[] value) {
            // The context is cleared so startSLBOTA builds a new one, restarting message numbers
            // and the stored reply before the 0x20 version request.
            printLog(LOG_D, mContext.getString(R.string.if_the_slb_key_is_verified_the_upgrade_starts));
            device.setSlbContext(null);
            updateDeviceState(device.getMacAddress(), device.getOtaType(), mContext.getString(R.string.if_the_slb_key_is_verified_the_upgrade_starts), LOG_I);
            startSLBOTA(device);
        }

        /**
         * SLB安全认证第二步：验证设备返回的数据
         * 流程：接收0x2A → 解密校验 → 加密后发送0x2B
         */
        private void handleSLBSecurity_Two(PhyDevice device, byte[] value) {
            // 前4个字节是消息头，后面的是数据
            String accept = HexString.parseStringHex(value);
            // Decrypting the data saved from 0x28 must give the payload of this 0x2A frame; on a
            // match the value is encrypted under this device's random string and then under mKey
            // and sent as 0x2B, and a mismatch is only logged.
            String decrypt = AESTool.decrypt(device.getFirmwareData(), mKey);
            String substring = accept.substring(8);
            if (substring.equals(decrypt)) {
                String encrypt = AESTool.encrypt(decrypt, slbRandomMap.get(device.getMacAddress()));
                encrypt = AESTool.encrypt(encrypt, mKey);
                String s = generateSlbData(device, 0x2b, HexString.parseHexString(encrypt), 1, 0x00);
                updateDeviceState(device.getMacAddress(), device.getOtaType(), mContext.getString(R.string.slb_key_verification_step_three), LOG_I);
                BleUtils.sendSLBCmd(mContext, device.getGatt(), s);
            } else {
                // 认证失败
                printLog(LOG_E, mContext.getString(R.string.the_aes_encryption_authentication_fails_procedure));
            }
        }

        /**
         * SLB特征写回调（Write确认）
         * 功能：
         * 1. 验证数据是否发送成功
         * 2. 配合Notify实现流控制
         * 3. 记录写入状态 (isSendOver标志用于流控)
         * <p>
         * SLB的写入是分包的，因为数据可能很大
         * 需要等上一个包发送完毕才能发下一个
         */
        private void handleSLBWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            String uuid = characteristic.getUuid().toString().toUpperCase();
            PhyDevice device = BleUtils.getPhyDevice(devices, gatt.getDevice().getAddress());
            byte[] value = characteristic.getValue();
            // A reply that came in before this write finished is held here and handled now.
            byte[] receivedValue = device.getSlbContext().getReceiveData();
            int messageId = value[1];
            // FED5 carries commands; each branch marks its write done, runs the handler if the
            // reply already arrived, and then clears the flag so that reply is not handled again.
            if (uuid.equals("0000FED5-0000-1000-8000-00805F9B34FB")) {
                if (messageId == 0x20) {
                    device.getSlbContext().setSendOver(true);
                    if (receivedValue != null && receivedValue[1] == 0x21) {
                        // 已收到0x21，执行0x21的处理
                        sendUpgradeRequestCmd(device, receivedValue);
                        device.getSlbContext().setSendOver(false);
                    }
                } else if (messageId == 0x22) {
                    device.getSlbContext().setSendOver(true);
                    // 已收到0x23但未处理，执行0x23的处理
                    if (receivedValue != null && receivedValue[1] == 0x23) {
                        handleUpgradeRequest(device, receivedValue);
                        device.getSlbContext().setSendOver(false);
                    }
                } else if (messageId == 0x2f) {
                    Log.e(TAG, "handleSLBWrite: !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                    if (receivedValue != null && receivedValue[1] == 0x24) {
                        handlerNextData(device, receivedValue);
                    }
                } else if (messageId == 0x25) {
                    device.getSlbContext().setSendOver(true);
                    printLog(LOG_D, String.format(Locale.getDefault(), mContext.getString(R.string.confirm_that_value_is_written_successfully), "0x25", device.getSlbContext().getDataIndex()));
                    if (receivedValue != null && receivedValue[1] == 0x26) {
                        handleSLBComplete(device, receivedValue);
                        device.getSlbContext().setSendOver(false);
                    }
                } else if (messageId == 0x27) {
                    device.getSlbContext().setSendOver(true);
                    printLog(LOG_D, String.format(Locale.getDefault(), mContext.getString(R.string.confirm_that_value_is_written_successfully), "0x27", device.getSlbContext().getDataIndex()));
                    // 已收到0x28，执行0x28的处理
                    if (receivedValue != null && receivedValue[1] == 0x28) {
                        handleSLBSecurity_One(device, receivedValue);
                        device.getSlbContext().setSendOver(false);
                    }
                } else if (messageId == 0x29) {
                    device.getSlbContext().setSendOver(true);
                    printLog(LOG_D, String.format(Locale.getDefault(), mContext.getString(R.string.confirm_that_value_is_written_successfully), "0x29", device.getSlbContext().getDataIndex()));
                    // 已收到0x2A，执行0x2A的处理
                    if (receivedValue != null && receivedValue[1] == 0x2A) {
                        handleSLBSecurity_Two(device, receivedValue);
                        device.getSlbContext().setSendOver(false);
                    }
                } else if (messageId == 0x2b) {
                    device.getSlbContext().setSendOver(true);
                    printLog(LOG_D, String.format(Locale.getDefault(), mContext.getString(R.string.confirm_that_value_is_written_successfully), "0x2B", device.getSlbContext().getDataIndex()));
                    // 已收到0x2C，执行0x2C的处理
                    if (receivedValue != null && receivedValue[1] == 0x2C) {
                        handleSLBSecurity_Three(device, receivedValue);
                        device.getSlbContext().setSendOver(false);
                    }
                }
            } else if (uuid.equals("0000FED7-0000-1000-8000-00805F9B34FB")) {
                // FED7 carries data: after each data frame the next frame of the current burst is
                // sent, and the burst's end switches to waiting for 0x24. Example: 9 frames in the
                // file and 4 per burst; at frame index 8 the burst holds one frame, so 0 % 1 == 0
                // and the code waits.
                if (value[1] == 0x2f) {
                    int packetSize = device.getSlbContext().getPacketSize();
                    int dataIndex = device.getSlbContext().getDataIndex();
                    // Position inside the current burst; example: frame index 6 with 4 per burst
                    // gives 2.
                    int messageSize = dataIndex % packetSize;
                    int fileMaxSize = MTU - MESSAGE_HEADER_SIZE - 3;
                    int firmwarePacketSize = (int) Math.ceil((double) mSLBFile.getBinData().length / fileMaxSize);
                    int messagePacketSize;
                    // The last burst is shortened to the frames left; example: 9 frames, index 6,
                    // position 2 gives 6 + 4 - 2 = 8, which is not above 9, so the burst stays 4.
                    if ((dataIndex + packetSize - messageSize) > firmwarePacketSize) {
                        messagePacketSize = firmwarePacketSize - dataIndex + messageSize;
                    } else {
                        messagePacketSize = packetSize;
                    }
                    // Zero when the burst start equals the frame count, for example 8 frames with
                    // index 8 and 4 per burst; returning here also avoids a modulo by zero below.
                    if (messagePacketSize == 0) {
                        Log.d(TAG, "handleSLBWrite: 不处理");
                        return;
                    }
                    if (messageSize % messagePacketSize == 0) {
                        if (!device.getSlbContext().isSendOver()) {
                            device.getSlbContext().setSendOver(true);
                        }
                    } else {
                        // Frames are cut at frame index times payload size, and the index goes in
                        // as the frame number, of which generateSlbData keeps the low four bits.
                        String data = generateSlbData(device, 0x2f, getBinsData(dataIndex * fileMaxSize, fileMaxSize), messagePacketSize, dataIndex);
                        BleUtils.sendSLBData(mContext, device.getGatt(), data);
                        device.getSlbContext().setDataIndex(device.getSlbContext().getDataIndex() + 1);
                    }
                }
            }
        }

        @SuppressLint("DefaultLocale")
        private void handleUpgradeRequest(PhyDevice device, byte[] value) {
            // A 0x23 reply stops the 0x22 retry timer.
            if (device.isRunTimer() && device.getTimerName().equalsIgnoreCase(SLB22_LISTENER)) {
                device.setRunTimer(false);
                if (device.getMyTimer() != null) {
                    device.getMyTimer().cancel();
                }
                if (device.getThread() != null) {
                    device.getThread().quitSafely();
                }
            }


            // Data layout: status, four bytes of file offset, then a byte whose low four bits plus
            // one give frames per burst.
            byte[] data = BleUtils.getMessageData(value);
            if (data == null || data.length < 6) {
                Log.e(TAG, "handleUpgradeRequest: invalid message data");
                return;
            }

            // 获取状态 状态为1可以升级
            byte status = data[0];
            // 获取固件的偏移量
            byte[] bytes = Arrays.copyOfRange(data, 1, 5);
            int fileOffset = BleUtils.bytesToInt(bytes);
            // 获取总包数
            byte packetSize = (byte) (data[5] & 0x0F);
            // Example: 0x03 gives 4 frames per burst; the largest value 0x0F gives 16.
            packetSize += 1;
            device.getSlbContext().setPacketSize(packetSize);
            // 可以升级
            if (status == 0x01) {
                updateDeviceState(device.getMacAddress(), device.getOtaType(), mContext.getString(R.string.start_upgrade), LOG_I);
                int fileMaxSize = MTU - MESSAGE_HEADER_SIZE - 3;
                // The first frame is cut at the offset the device reports; the frame index then
                // becomes 1, so later frames start at one payload size.
                String s = generateSlbData(device, 0x2f, getBinsData(fileOffset, fileMaxSize), packetSize, 0x00);
                BleUtils.sendSLBData(mContext, device.getGatt(), s);
                device.getSlbContext().setDataIndex(1);
            } else {
                // A status other than 0x01 only changes the message; the device keeps its state
                // and no further frame is sent.
                updateDeviceState(device.getMacAddress(), device.getOtaType(), mContext.getString(R.string.the_firmware_device_cannot_be_upgraded), LOG_E);
            }
        }

        /**
         * Handles the 0x24 acknowledgement: checks that the burst arrived whole and that the
         * confirmed length matches the frames sent, rewinds to the confirmed length otherwise, and
         * sends the next burst's first frame or the 0x25 finish command.
         */
        private void handlerNextData(PhyDevice device, byte[] receiveData) {
            // 消息数据
            byte[] messageData = BleUtils.getMessageData(receiveData);
            if (messageData == null || messageData.length < 5) {
                Log.e(TAG, "handlerNextData: invalid message data");
                return;
            }

            // 高4位与低4位相等表示本轮帧全部收到
            int packetNumber = messageData[0] & 0x0F;
            int receivedPacketNumber = (messageData[0] & 0xF0) >>> 4;
            // Equal high and low nibbles mean every frame of the burst arrived; 0x0F is then used
            // as a marker for that.
            if (receivedPacketNumber == packetNumber) {
                packetNumber = 0x0F;
            }
            Log.d(TAG, "收到0x24指令后，对比帧数: " + (packetNumber == 0x0F ? "正常" : "丢包"));

            // 字节 1-4: 已成功接收的升级字节大小
            byte[] bytes = Arrays.copyOfRange(messageData, 1, 5);
            int dataOffset = BleUtils.bytesToInt(bytes);
            Log.d(TAG, "confirmLength: " + dataOffset);
            if (dataOffset < 0 || dataOffset > mSLBFile.getBinData().length) {
                Log.e(TAG, "handlerNextData: invalid confirmLength");
                return;
            }

            int fileMaxSize = MTU - MESSAGE_HEADER_SIZE - 3;
            int dataIndex = device.getSlbContext().getDataIndex();
            // 验证包的长度是否正确
            if (!((packetNumber == 0x0F) && ((fileMaxSize * dataIndex == dataOffset) || (dataOffset == mSLBFile.getBinData().length)))) {
                Log.d(TAG, "帧数 长度不对: 丢包了");
                dataIndex = dataOffset / fileMaxSize;
                device.getSlbContext().setDataIndex(dataIndex);
            } else {
                Log.d(TAG, "帧数 长度 数据正常");
            }

            int firmwarePacketSize = (int) Math.ceil((double) mSLBFile.getBinData().length / fileMaxSize);
            int packetSize = device.getSlbContext().getPacketSize();
            // A packet size of zero means no 0x23 reply has set it yet, and the modulo below would
            // divide by zero.
            if (packetSize == 0) {
                Log.d(TAG, "未收到0x23");
                return;
            }

            // The burst is shortened near the end of the file as in handleSLBWrite.
            int messageSize = dataIndex % packetSize;
            if ((dataIndex + packetSize - messageSize) > firmwarePacketSize) {
                packetSize = firmwarePacketSize - dataIndex + messageSize;
            }
            if (dataOffset == (84480)) {
                Log.d(TAG, "帧数 长度不对: 丢包了 84480");
            }
            // Once the confirmed length reaches the file length, 0x25 with 0x01 is sent instead of
            // data; its 0x26 reply gives the result.
            if (dataOffset < mSLBFile.getBinData().length) {
                // 发送数据
                String slbData = generateSlbData(device, 0x2f, getBinsData(dataIndex * fileMaxSize, fileMaxSize), packetSize, messageSize % packetSize);
                BleUtils.sendSLBData(mContext, device.getGatt(), slbData);
                device.getSlbContext().setDataIndex(device.getSlbContext().getDataIndex() + 1);
            } else {
                String slbData = generateSlbData(device, 0x25, new byte[]{0x01}, 1, 0x00);
                // 数据发完了
                BleUtils.sendSLBCmd(mContext, device.getGatt(), slbData);
            }
            // Progress follows the length the device confirmed; example: 1680 of 2000 bytes gives
            // 84.
            int process = dataOffset * 100 / mSLBFile.getBinData().length;
            device.setProcess(process);
            device.setOtaType(OTAType.OnOTAUpgrade);
            updateProcess(device.getMacAddress(), process);
        }

        /**
         * Turns the 0x21 version reply into the 12-byte 0x22 upgrade request: a flag for whether a
         * resource config address exists, four bytes of that address or of mVersion, four bytes of
         * file length, two bytes taken from the CRC16 (started at 0xFFFF) over the whole file, and
         * a trailing zero. The frame is kept for resends, and the retry timer starts only if the
         * send was accepted.
         */
        private void sendUpgradeRequestCmd(PhyDevice device, byte[] value) {
            byte[] data = BleUtils.getMessageData(value);
            if (data == null || data.length < 4) {
                Log.e(TAG, "sendUpgradeRequestCmd: invalid message data");
                return;
            }
            byte[] bs = Arrays.copyOfRange(data, 1, 4);
            // Bytes 1 to 3 of the data hold the version; the added zero makes up the four bytes
            // getVersionCode takes, and the result is only shown in the state message.
            String version = BleUtils.getVersionCode(new byte[]{bs[0], bs[1], bs[2], 0x0});
            int versionCode = BleUtils.versionStringToCode(version);
            updateDeviceState(device.getMacAddress(), device.getOtaType(), String.format(Locale.getDefault(), mContext.getString(R.string.device_firmware_version), versionCode), LOG_I);
            // An empty file sends no 0x22, so the exchange stops here.
            if (mSLBFile.getBinData().length != 0) {
                int crc = BleUtils.calculateCRC16(0xffff, mSLBFile.getBinData());
                byte[] bytes = new byte[12];
                if (mSLBFile.getSlbResConfigAddress() == null) {
                    bytes[0] = 0x00;
                    // An empty mVersion sends four bytes from intToBytes(0).
                    System.arraycopy(mVersion.isEmpty() ? BleUtils.intToBytes(0) : BleUtils.hexToBytes(mVersion), 0, bytes, 1, 4);
                } else {
                    bytes[0] = 0x01;
                    System.arraycopy(BleUtils.hexToBytes(mSLBFile.getSlbResConfigAddress()), 0, bytes, 1, 4);
                }
                System.arraycopy(BleUtils.intToBytes(mSLBFile.getBinData().length), 0, bytes, 5, 4);
                // Copies only the first two of the four bytes intToBytes gives for the CRC.
                System.arraycopy(BleUtils.intToBytes(crc), 0, bytes, 9, 2);
                bytes[11] = 0x00;
                slb22Cmd = generateSlbData(device, 0x22, bytes, 1, 0x00);
                boolean b = BleUtils.sendSLBCmd(mContext, device.getGatt(), slb22Cmd);
                if (b) {
                    addSlb22TimeoutListener(SLB22_LISTENER, device, device.getGatt());
                }
            }
        }

        /**
         * Besides cancelling the timer and its thread, marks the device CONNECTED and stores the
         * gatt; returns null when the address is not queued, which makes the caller skip the
         * discovery timer.
         */
        private PhyDevice stopTimer(BluetoothGatt gatt) {
            String mAddress = gatt.getDevice().getAddress();
            for (PhyDevice device : devices) {
                if (device.getMacAddress().equals(mAddress)) {
                    device.setConnectState(ConnectState.CONNECTED);
                    device.setGatt(gatt);
                    if (device.getMyTimer() != null) {
                        device.getMyTimer().cancel();
                    }
                    if (device.getThread() != null) {
                        device.getThread().quitSafely();
                    }
                    return device;
                }
            }
            return null;
        }

        /**
         * Waits for the notify-enable descriptor write; if it has not arrived after three seconds,
         * enabling is retried once, and a failed retry moves the device to Reconnection and
         * disconnects it. The timer is built inside onLooperPrepared so its callbacks run on the
         * new thread, and timer, name and thread replace any stored on the device.
         */
        public void addEnableNotifyTimeoutListener(final String name, final PhyDevice device, BluetoothGatt gatt) {
            device.setGatt(gatt);
            device.setThread(new HandlerThread(name) {
                @Override
                protected void onLooperPrepared() {
                    CountDownTimer countDownTimer = new CountDownTimer(TIMEOUT_ENABLE * 1000L, 1000) {
                        @Override
                        public void onFinish() {
                            device.setRunTimer(false);
                            printLog(LOG_D, mContext.getString(R.string.re_enable_notify));
                            boolean b = BleUtils.enableNotify(mContext, gatt, devices);
                            if (!b) {
                                printLog(LOG_E, String.format(Locale.getDefault(), mContext.getString(R.string.enable_failed_disconnection), gatt.getDevice().getAddress()));
                                updateDeviceState(gatt.getDevice().getAddress(), OTAType.Reconnection, mContext.getString(R.string.enable_failed_reconnect), LOG_E);
                                disconnectTargetDevice(gatt);
                            }
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Keeps the running flag set while counting; other code checks it
                            // before cancelling the timer and quitting its thread.
                            device.setRunTimer(true);
                        }
                    };
                    device.setMyTimer(countDownTimer);
                    device.setTimerName(name);
                    device.getMyTimer().start();
                }
            });
            device.getThread().start();
        }

        /**
         * Resends the stored 0x22 request after each five-second wait, up to three resends;
         * example: a device that never answers gets four sends over about 20 seconds, then its
         * counter resets and it is moved to Reconnection and disconnected.
         */
        public void addSlb22TimeoutListener(final String name, final PhyDevice device, BluetoothGatt gatt) {
            device.setGatt(gatt);
            device.setThread(new HandlerThread(name) {
                @Override
                protected void onLooperPrepared() {
                    CountDownTimer countDownTimer = new CountDownTimer(TIMEOUT_SLB_22 * 1000L, 1000) {
                        @Override
                        public void onFinish() {
                            device.setRunTimer(false);
                            if (device.getSlbContext().getNoResponseNum() < 3) {
                                device.getSlbContext().setNoResponseNum(device.getSlbContext().getNoResponseNum() + 1);
                                boolean b = BleUtils.sendSLBCmd(mContext, device.getGatt(), slb22Cmd);
                                if (b) {
                                    addSlb22TimeoutListener(SLB22_LISTENER, device, device.getGatt());
                                }
                            } else {
                                device.getSlbContext().setNoResponseNum(0);
                                printLog(LOG_E, String.format(Locale.getDefault(), mContext.getString(R.string.write_22_device_does_not_respond_disconnected), gatt.getDevice().getAddress()));
                                updateDeviceState(gatt.getDevice().getAddress(), OTAType.Reconnection, mContext.getString(R.string.write_22_device_does_not_respond_disconnected_reconnect), LOG_E);
                                disconnectTargetDevice(gatt);
                            }
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                            device.setRunTimer(true);
                        }
                    };
                    device.setMyTimer(countDownTimer);
                    device.setTimerName(name);
                    device.getMyTimer().start();
                }
            });
            device.getThread().start();
        }

        /**
         * Shared by the connect and discovery waits: on expiry it sets Reconnection (for discovery
         * only if the device is still ServicesDiscovering) and calls onConnectionStateChange
         * directly with STATE_DISCONNECTED, so the gatt is closed and the reconnect logic runs
         * without waiting for a disconnect event from the stack.
         */
        public void addTimeoutListener(final String name, final PhyDevice device, BluetoothGatt gatt) {
            device.setGatt(gatt);
            device.setThread(new HandlerThread(name) {
                @Override
                protected void onLooperPrepared() {
                    CountDownTimer countDownTimer = new CountDownTimer(TIMEOUT * 1000L, 1000) {
                        @Override
                        public void onFinish() {
                            device.setRunTimer(false);
                            if (name.equals(CONNECTING_LISTENER)) {
                                updateDeviceState(device.getMacAddress(), OTAType.Reconnection, mContext.getString(R.string.the_device_timed_out_reconnect_the_device), LOG_I);
                            } else if (name.equals(DISCOVER_SERVICES_LISTENER) && device.getOtaType() == OTAType.ServicesDiscovering) {
                                updateDeviceState(device.getMacAddress(), OTAType.Reconnection, mContext.getString(R.string.the_service_timed_out_and_reconnect), LOG_I);
                            }
                            // The direct call also raises the disconnect counter, so repeated
                            // timeouts end in DeviceConnectFail like real drops.
                            onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                            device.setRunTimer(true);
                        }
                    };
                    device.setMyTimer(countDownTimer);
                    device.setTimerName(name);
                    device.getMyTimer().start();
                }
            });
            device.getThread().start();
        }

        /**
         * 当目标设备通过Notify发送数据时调用此方法。
         * 主要用于接收升级过程中的反馈数据和命令结果。
         *
         * @param gatt           BluetoothGatt实例，代表与远程设备的连接。
         * @param characteristic 发生变化的特征，包含接收到的数据。
         *                       <p>
         *                       处理逻辑分为两部分：
         *                       1. SBH设备：处理5833FF03特征的通知
         *                       2. SLB设备：处理FED8特征的通知
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // receiveData is set before dispatch because the SHB handlers read it from the field
            // rather than from the characteristic.
            byte[] value = characteristic.getValue();
            receiveData = HexString.parseStringHex(value);
            printLog(LOG_E, RX, String.format(Locale.getDefault(), mContext.getString(R.string.received_data), receiveData));
            String uuid = characteristic.getUuid().toString().toUpperCase();
            if ("5833FF03-9B8B-5191-6142-22A4536EF123".equals(uuid)) {
                handleSHBChange(gatt);
            } else if ("0000FED8-0000-1000-8000-00805F9B34FB".equals(uuid)) {
                handleSLBChange(gatt, value);
            }
        }

        /**
         * 目标设备的特征值读取结果回调
         * 在onServicesDiscovered()中执行预读操作后，会触发此回调
         *
         * @param gatt           BluetoothGatt实例，代表与远程设备的连接
         * @param characteristic 被读取的特征，包含返回的数据值
         * @param status         读取操作的状态码，0表示成功
         * <p>
         * 处理流程：
         * 1. 调用localReadCharacteristic()进行回调通知
         * 2. 请求更大的MTU（517字节）以优化后续数据传输
         */
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // The status is not checked; the MTU request comes only after the read finished, so
            // the two GATT operations do not overlap.
            localReadCharacteristic(gatt.getDevice().getAddress(), characteristic.getValue());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && mContext.checkSelfPermission(android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // 请求更大的MTU以提高数据传输效率
            // 517字节是Android允许的最大MTU值
            gatt.requestMtu(517);
        }

        /**
         * 目标设备的特征值写入结果回调
         * 当writeCharacteristic()写入操作完成时，触发此回调
         *
         * @param gatt           BluetoothGatt实例，代表与远程设备的连接
         * @param characteristic 被写入的特征，包含写入的数据值
         * @param status         写入操作的状态码，0表示成功
         * <p>
         * 处理逻辑分为两部分：
         * 1. SBH设备（.hex/.res固件）：监控5833FF02/5833FF04特征的写入结果
         * 2. SLB设备（.bin固件）：监控0xFED5/0xFED7关键特征的写入结果
         * <p>
         * SBH升级流程通过这些回调来触发下一步操作：
         * - 5833FF02：发送命令后根据响应继续
         * - 5833FF04：发送固件数据块后循环发送下一块
         * <p>
         * SLB升级流程通过这些回调进行流控和安全认证：
         * - 0xFED5（命令/控制）：处理各种升级命令和安全认证响应
         * - 0xFED7（数据）：处理固件数据的分包发送
         */
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // writeData is set before dispatch because handleSHBWrite tests it for the 0102, 0103
            // and 04 commands; the write status is not checked.
            byte[] value = characteristic.getValue();
            writeData = HexString.parseStringHex(value);
            printLog(LOG_D, TX, String.format(Locale.getDefault(), mContext.getString(R.string.data_write_success), writeData));
            switch (characteristic.getUuid().toString().toUpperCase()) {
                case "5833FF02-9B8B-5191-6142-22A4536EF123":
                case "5833FF04-9B8B-5191-6142-22A4536EF123":
                    // SBH设备的特征处理
                    handleSHBWrite(gatt, characteristic);
                    break;

                case "0000FED5-0000-1000-8000-00805F9B34FB":
                case "0000FED7-0000-1000-8000-00805F9B34FB":
                    // SLB设备的特征处理
                    handleSLBWrite(gatt, characteristic);
                    break;
            }
            // else: 未识别的特征，忽略处理
        }

        /**
         * 当目标BLE设备的连接状态发生变化时回调
         * <p>
         * 状态转移流程：
         * 已连接 (BluetoothProfile.STATE_CONNECTED)：
         * → 停止连接超时计时器
         * → 更新设备状态为"服务发现中"
         * → 启动服务发现超时计时器
         * → 若API<31或有BLUETOOTH_CONNECT权限，调用gatt.discoverServices()发现BLE服务
         * 未连接 (BluetoothProfile.STATE_DISCONNECTED)：
         * → 调用gatt.close()释放GATT资源
         * → 更新该设备为DISCONNECTED状态
         * → 停止相关的计时器
         * → 检查是否需要启动下一个设备的连接
         * <p>
         * 注意：
         * - BLUETOOTH_CONNECT权限检查：Android 12 (API31)+
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // The status argument is ignored, so real events and the synthetic call from the
            // timeout listener take the same path.
            String address = gatt.getDevice().getAddress();
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // 连接成功，准备进行服务发现
                PhyDevice device = stopTimer(gatt);
                updateDeviceState(address, OTAType.ServicesDiscovering, mContext.getString(R.string.the_connection_is_successful_discover_service), LOG_I);
                // 启动服务发现超时监听
                if (device != null) {
                    addTimeoutListener(DISCOVER_SERVICES_LISTENER, device, gatt);
                }
                // 检查蓝牙连接权限并发现服务
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && mContext.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                printLog(LOG_D, String.format(Locale.getDefault(), mContext.getString(R.string.disconnect_value), address));
                // 释放GATT资源（重要！）
                gatt.close();
                // 遍历设备列表，查找断开的设备
                for (PhyDevice device : devices) {
                    if (device.getMacAddress().equals(address)) {
                        device.setConnectState(ConnectState.DISCONNECTED);
                        // 停止该设备正在运行的计时器
                        if (device.isRunTimer()) {
                            device.setRunTimer(false);
                            if (device.getMyTimer() != null) {
                                device.getMyTimer().cancel();
                            }
                            if (device.getThread() != null) {
                                device.getThread().quitSafely();
                            }
                        }
                        if (device.getOtaType() == OTAType.SBHAppOver) {
                            // ===== 情况1：App模式结束，等待二次扫描 =====
                            printLog(LOG_D, mContext.getString(R.string.handover_ota_disconnect));
                        } else if (device.getOtaType() == OTAType.OTAComplete) {
                            // ===== 情况2：升级成功 =====
                            printLog(LOG_I, mContext.getString(R.string.upgrade_successfully_disconnected));
                            upgradeComplete(device);
                        } else if (device.getOtaType().ordinal() > OTAType.OTAComplete.ordinal()) {
                            // ===== 情况3：设备异常 =====
                            printLog(LOG_E, String.format(Locale.getDefault(), mContext.getString(R.string.the_device_is_abnormal), device.getOtaType()));
                        } else {
                            // ===== 情况4：连接断开，需要重连 =====
                            if (device.getDisconnectTimes() >= MAX_RECONNECT_TIME) {
                                // 重连次数用尽，放弃该设备
                                updateDeviceState(address, OTAType.DeviceConnectFail, mContext.getString(R.string.unable_to_connect_device), LOG_E);
                            } else {
                                // 递增断开次数，标记为待重连
                                device.setDisconnectTimes(device.getDisconnectTimes() + 1);
                                updateDeviceState(address, OTAType.Reconnection, mContext.getString(R.string.ready_to_reconnect), LOG_I);
                            }
                        }
                        break;
                    }
                }
                // 从已连接列表中移除
                printLog(LOG_D, "connectList remove: " + address);
                // Frees the slot before connectNextDevice picks the next device, so the cap check
                // there sees the lower count.
                connectList.remove(address);
                connectNextDevice();
            }
        }

        /**
         * 启用Notify操作的结果回调
         * <p>
         * 此回调在enableNotify()写入描述符后触发
         * 标志着Notify通知的订阅操作已完成
         *
         * @param gatt       BluetoothGatt实例，代表与远程设备的连接
         * @param descriptor 被写入的描述符（通常为CCCD描述符）
         * @param status     写入操作的状态码，0表示成功订阅Notify
         * <p>
         * 处理流程：
         * 1. 验证描述符UUID是否为CCCD（00002902-0000-1000-8000-00805F9B34FB）
         * 2. 检查写入是否成功（status == 0）
         * 3. 更新设备状态并判断就绪状态（SBH/SLB）
         * 4. 根据固件类型自动启动对应的升级流程：
         * - SBHAppDeviceReady → 开始SBH应用升级
         * - SLBDeviceReady → 根据固件名称开始SLB升级（普通或安全认证）
         * - SBHOTADeviceReady → 开始SBH单区OTA升级
         */
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Ends the connection set-up: after the CCCD write succeeds, the notify timer is
            // cancelled, the device's ready state is derived from its previous state, and during
            // an upgrade the matching protocol is started.
            String address = gatt.getDevice().getAddress();
            // 验证描述符是否为CCCD（Client Characteristic Configuration Descriptor）
            if (!"00002902-0000-1000-8000-00805F9B34FB".equalsIgnoreCase(descriptor.getUuid().toString())) {
                printLog(LOG_E, "onDescriptorWrite: onReady Failed");
                return;
            }
            // 检查Notify订阅是否成功
            if (status != 0) {
                // Notify订阅失败，断开连接并尝试重连
                printLog(LOG_E, mContext.getString(R.string.enable_disconnect_abnormally));
                // A failed enable disconnects, and the disconnect callback then counts it toward
                // the reconnect limit.
                disconnectTargetDevice(gatt);
                return;
            }
            PhyDevice device = BleUtils.getPhyDevice(devices, address);
            if (device.isRunTimer()) {
                device.setRunTimer(false);
                if (device.getMyTimer() != null) {
                    device.getMyTimer().cancel();
                }
                if (device.getThread() != null) {
                    device.getThread().quitSafely();
                }
            }
            // 根据文件类型和设备状态确定下一步操作
            OTAType otaType = BleUtils.getOTATypeForNotifyEnable(device.getOtaType());
            updateDeviceState(address, otaType, BleUtils.getOTATypeInfo(mContext, otaType), LOG_D);
            // Outside an upgrade the device stays connected in its ready state, and a later
            // startUpgrade starts it through the ready branches.
            if (!otaUpgrade) {
                printLog(LOG_D, mContext.getString(R.string.not_being_upgraded));
                return;
            }
            if (otaType == OTAType.SBHAppDeviceReady) {
                // SBH应用固件升级流程
                startSHBApp(device);
            } else if (otaType == OTAType.SLBDeviceReady) {
                // SLB固件升级流程（支持普通和安全认证两种模式）
                if (mFilePath.endsWith("hexe16.bin")) {
                    startSecuritySLB(device);
                } else {
                    startSLBOTA(device);
                }
            } else if (otaType == OTAType.SBHOTADeviceReady) {
                startSHBOTA(device);
            }
        }

        /**
         * MTU协商结果回调
         * <p>
         * 此回调在BluetoothGatt.requestMtu()完成后触发
         * 用于协商通信双方可接受的最大传输单元大小
         *
         * @param gatt   BluetoothGatt实例，代表与远程设备的连接
         * @param mtu    协商后的MTU值（单位：字节）
         * @param status 请求操作的状态码，0表示成功
         * <p>
         * 处理流程：
         * 1. 验证MTU请求是否成功（status == 0）
         * 2. 调用handleMtu()进行MTU兼容性检查和一致性验证
         * 3. 启用Notify通知以监听后续的设备反馈
         * <p>
         * MTU作用：
         * - 影响数据分段大小，值越大一次性传输的数据越多
         * - 本库会对比所有连接设备的MTU，不一致时拒绝升级
         */
        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            // A failed MTU request disconnects, and the disconnect callback schedules a reconnect.
            String address = gatt.getDevice().getAddress();

            // 检查MTU协商是否成功
            if (status != 0) {
                // MTU设置失败，断开连接并尝试重连
                printLog(LOG_E, mContext.getString(R.string.modifying_the_mtu_the_connection_is_disconnected_abnormally));
                disconnectTargetDevice(gatt);
                return;
            }
            PhyDevice device = BleUtils.getPhyDevice(devices, gatt.getDevice().getAddress());
            // A device still in ServicesDiscovering stops here with no notify enable and no timer;
            // onServicesDiscovered changes the state before requesting the MTU.
            if (device.getOtaType() == OTAType.ServicesDiscovering) {
                // 服务发现中不处理MTU变化
                Log.e(TAG, "onMtuChanged: " + device.getOtaType());
                return;
            }
            // 对MTU值进行兼容性检查
            handleMtu(mtu, device);
            // 启用Notify通知以监听目标设备的响应数据
            boolean b = BleUtils.enableNotify(mContext, gatt, devices);
            if (b) {
                addEnableNotifyTimeoutListener(ENABLE_LISTENER, device, gatt);
            } else {
                printLog(LOG_E, String.format(Locale.getDefault(), mContext.getString(R.string.enable_failed_disconnection), address));
                updateDeviceState(address, OTAType.Reconnection, mContext.getString(R.string.enable_failed_reconnect), LOG_E);
                disconnectTargetDevice(gatt);
            }
        }

        /**
         * BLE服务发现完成后触发
         * 这是BLE设备通信流程中的关键支点：
         * 1. connect() → 建立连接
         * 2. onConnectionStateChange(CONNECTED) → 连接成功，发现服务
         * 3. onServicesDiscovered() → 服务发现完成 ← 这里
         * 4. 判断OTA类型
         * 5. 预读特征或请求MTU
         *
         * @param gatt   BluetoothGatt实例，代表与远程设备的连接
         * @param status 服务发现操作的状态码，0表示成功
         * <p>
         * 处理流程：
         * 1. 检查服务发现是否成功（status == GATT_SUCCESS）
         * 2. 通过OTA服务UUID判断设备的固件类型
         * 3. 若启用预读，读取配置的特征值
         * 4. 否则请求更大的MTU
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A failed discovery disconnects, so the disconnect callback schedules a reconnect.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                // 服务发现失败，断开连接并尝试重连
                printLog(LOG_E, mContext.getString(R.string.the_service_is_disconnected_abnormally_procedure));
                disconnectTargetDevice(gatt);
                return;
            }

            // Cancels the discovery timer set when the link came up.
            stopTimer(gatt);

            // 根据Service UUID判断OTA类型（SHB或SLB）
            OTAType otaType = BleUtils.getOTATypeForService(gatt.getServices());
            updateDeviceState(gatt.getDevice().getAddress(), otaType, BleUtils.getOTATypeInfo(mContext, otaType), LOG_D);

            // States ordered after OTAComplete are failures found from the service list, such as a
            // missing or mixed OTA service, and the device is disconnected.
            if (otaType.ordinal() > OTAType.OTAComplete.ordinal()) {
                printLog(LOG_E, String.format(Locale.getDefault(), mContext.getString(R.string.the_device_is_abnormally_disconnected_error_message), otaType.name()));
                disconnectTargetDevice(gatt);
                return;
            }

            if (readFlag) {
                BluetoothGattCharacteristic characteristic = BleUtils.getReadCharacteristic(gatt.getServices(), readServiceUUID, readCharacteristicUUID);
                // If the configured characteristic is missing, no read and no MTU request follow,
                // so set-up stops here with the device still connected.
                if (characteristic == null) {
                    return;
                }
                // 读取目标特征的值
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && mContext.checkSelfPermission(android.Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                gatt.readCharacteristic(characteristic);
            } else {
                // 请求更大的MTU以减少数据分段
                // 517字节是Android允许的最大MTU值
                gatt.requestMtu(517);
            }
        }
    }
}
