package com.galnodor.otalib.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.galnodor.otalib.R;
import com.galnodor.otalib.model.OTAType;
import com.galnodor.otalib.model.Partition;
import com.galnodor.otalib.model.PhyDevice;
import com.galnodor.otalib.model.SHBContext;
import com.galnodor.otalib.model.SHBFile;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * GATT and byte helpers of the OTA library.
 * Single bank (SBH): service 5833FF01, commands written to FF02, answers notified on FF03, image packets written to FF04.
 * SLB: service FEB3, commands to FED5, image packets to FED7, answers on FED8.
 * SBH commands: 01 &lt;partition count&gt; 00 (answer 0081), 02 &lt;index&gt; &lt;flash address&gt; &lt;run address&gt; &lt;size&gt;
 * &lt;CRC16&gt; (answer 0084, then the packets; 0087 after each block of 16, 0085 after each partition, 0083 after the
 * last), 04 (reboot into the new image). Numbers are little endian.
 */
public class BleUtils {
    public static final UUID SHB_SERVICE = UUID.fromString("5833FF01-9B8B-5191-6142-22A4536EF123");
    public static final UUID SHB_CMD = UUID.fromString("5833FF02-9B8B-5191-6142-22A4536EF123");
    public static final UUID SHB_NOTIFY = UUID.fromString("5833FF03-9B8B-5191-6142-22A4536EF123");
    public static final UUID SHB_DATA = UUID.fromString("5833FF04-9B8B-5191-6142-22A4536EF123");
    public static final UUID SLB_SERVICE = UUID.fromString("0000FEB3-0000-1000-8000-00805F9B34FB");
    public static final UUID SLB_CMD = UUID.fromString("0000FED5-0000-1000-8000-00805F9B34FB");
    public static final UUID SLB_DATA = UUID.fromString("0000FED7-0000-1000-8000-00805F9B34FB");
    public static final UUID SLB_NOTIFY = UUID.fromString("0000FED8-0000-1000-8000-00805F9B34FB");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    public static String bytesToHex(byte[] bytes, int offset, int length, boolean withSpace) {
        StringBuilder builder = new StringBuilder();
        for (int i = offset; i < offset + length && i < bytes.length; i++) {
            builder.append(String.format(Locale.ROOT, "%02X", bytes[i] & 0xFF));
            if (withSpace) {
                builder.append(' ');
            }
        }
        return builder.toString().trim();
    }

    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (int i = Math.min(bytes.length, 4) - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24)};
    }

    public static byte[] hexToBytes(String hex) {
        return HexString.parseHexString(hex);
    }

    /** CRC-16 (polynomial 0xA001, as Partition.Make_CRC). */
    public static int calculateCRC16(int init, byte[] data) {
        int crc = init;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0xA001 : crc >> 1;
            }
        }
        return crc & 0xFFFF;
    }

    /** The same device: the address itself, or the address + 1 it advertises under in OTA mode. */
    public static boolean compareMac(String mac, String address) {
        if (mac == null || address == null) {
            return false;
        }
        if (mac.equalsIgnoreCase(address)) {
            return true;
        }
        try {
            long a = Long.parseLong(mac.replace(":", ""), 16);
            long b = Long.parseLong(address.replace(":", ""), 16);
            return b == a + 1;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static PhyDevice getPhyDevice(List<PhyDevice> devices, String address) {
        for (PhyDevice device : devices) {
            if (device.getMacAddress().equals(address)) {
                return device;
            }
        }
        return null;
    }

    /** 16 random bytes as hex text. */
    public static String getRandomStr() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        return HexString.parseStringHex(bytes);
    }

    /** The payload of a SLB message (4-byte header: number, command, frames, length). */
    public static byte[] getMessageData(byte[] value) {
        if (value == null || value.length < 4) {
            return null;
        }
        int length = Math.min(value[3] & 0xFF, value.length - 4);
        return Arrays.copyOfRange(value, 4, 4 + length);
    }

    /** "1.2.3" from the version bytes (major, minor, patch, …). */
    public static String getVersionCode(byte[] bytes) {
        return (bytes[0] & 0xFF) + "." + (bytes[1] & 0xFF) + "." + (bytes[2] & 0xFF);
    }

    public static int versionStringToCode(String version) {
        int code = 0;
        for (String part : version.split("\\.")) {
            code = code * 100 + Integer.parseInt(part);
        }
        return code;
    }

    public static BluetoothGattCharacteristic getReadCharacteristic(List<BluetoothGattService> services, String serviceUUID, String characteristicUUID) {
        for (BluetoothGattService service : services) {
            if (service.getUuid().toString().equalsIgnoreCase(serviceUUID)) {
                return service.getCharacteristic(UUID.fromString(characteristicUUID));
            }
        }
        return null;
    }

    public static OTAType getOTATypeForService(List<BluetoothGattService> services) {
        BluetoothGattService shb = null;
        BluetoothGattService slb = null;
        for (BluetoothGattService service : services) {
            if (SHB_SERVICE.equals(service.getUuid())) {
                shb = service;
            } else if (SLB_SERVICE.equals(service.getUuid())) {
                slb = service;
            }
        }
        if (shb != null && slb != null) {
            return OTAType.OTAServiceConfuse;
        }
        if (shb != null) {
            if (shb.getCharacteristic(SHB_CMD) == null || shb.getCharacteristic(SHB_NOTIFY) == null) {
                return OTAType.CharacteristicError;
            }
            // 应用模式只有指令特征，OTA模式另有数据特征
            return shb.getCharacteristic(SHB_DATA) == null ? OTAType.SBHAppConfirm : OTAType.SBHOTAConfirm;
        }
        if (slb != null) {
            if (slb.getCharacteristic(SLB_CMD) == null || slb.getCharacteristic(SLB_DATA) == null || slb.getCharacteristic(SLB_NOTIFY) == null) {
                return OTAType.CharacteristicError;
            }
            return OTAType.SLBOTAConfirm;
        }
        return OTAType.OTAServiceNotFound;
    }

    public static OTAType getOTATypeForNotifyEnable(OTAType otaType) {
        switch (otaType) {
            case SBHAppConfirm:
                return OTAType.SBHAppDeviceReady;
            case SBHOTAConfirm:
                return OTAType.SBHOTADeviceReady;
            case SLBOTAConfirm:
                return OTAType.SLBDeviceReady;
            default:
                return otaType.ordinal() < OTAType.ServicesDiscovering.ordinal() ? OTAType.NotifyEnableError : otaType;
        }
    }

    public static String getOTATypeInfo(Context context, OTAType otaType) {
        int id;
        switch (otaType) {
            case ServicesDiscovering:
                id = R.string.the_connection_is_successful_and_the_service_is_being_discovered;
                break;
            case SBHAppConfirm:
                id = R.string.feature_confirmed_sbh_app_mode;
                break;
            case SBHOTAConfirm:
                id = R.string.features_confirmed_sbh_ota_mode;
                break;
            case SLBOTAConfirm:
                id = R.string.feature_confirmed_slb_upgrade_mode;
                break;
            case SBHAppDeviceReady:
                id = R.string.feature_enable_successful_sbh_app_is_ready;
                break;
            case SBHOTADeviceReady:
                id = R.string.feature_enable_successful_sbh_ota_is_ready;
                break;
            case SLBDeviceReady:
                id = R.string.feature_enable_succeeds_the_slb_device_is_ready;
                break;
            case OTAServiceNotFound:
                id = R.string.device_is_missing_ota_bluetooth_service;
                break;
            case CharacteristicError:
                id = R.string.abnormal_characteristics;
                break;
            case NotifyEnableError:
                id = R.string.notify_enable_failed;
                break;
            case DeviceConnectFail:
                id = R.string.connection_fail;
                break;
            default:
                id = R.string.unknown_state;
                break;
        }
        return context.getString(id);
    }

    private static boolean noConnectPermission(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED;
    }

    /** Turns on the notifications of the device's answer characteristic (FF03 or FED8). */
    @SuppressLint("MissingPermission")
    public static boolean enableNotify(Context context, BluetoothGatt gatt, List<PhyDevice> devices) {
        if (gatt == null || noConnectPermission(context) || getPhyDevice(devices, gatt.getDevice().getAddress()) == null) {
            return false;
        }
        BluetoothGattCharacteristic characteristic = getCharacteristic(gatt, SHB_SERVICE, SHB_NOTIFY);
        if (characteristic == null) {
            characteristic = getCharacteristic(gatt, SLB_SERVICE, SLB_NOTIFY);
        }
        if (characteristic == null || !gatt.setCharacteristicNotification(characteristic, true)) {
            return false;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CCCD);
        if (descriptor == null) {
            return false;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        return gatt.writeDescriptor(descriptor);
    }

    private static BluetoothGattCharacteristic getCharacteristic(BluetoothGatt gatt, UUID service, UUID characteristic) {
        BluetoothGattService gattService = gatt.getService(service);
        return gattService == null ? null : gattService.getCharacteristic(characteristic);
    }

    @SuppressLint("MissingPermission")
    private static boolean write(Context context, BluetoothGatt gatt, UUID service, UUID uuid, String hex, int writeType) {
        if (gatt == null || hex == null || noConnectPermission(context)) {
            return false;
        }
        BluetoothGattCharacteristic characteristic = getCharacteristic(gatt, service, uuid);
        if (characteristic == null) {
            return false;
        }
        characteristic.setWriteType(writeType);
        characteristic.setValue(HexString.parseHexString(hex));
        return gatt.writeCharacteristic(characteristic);
    }

    public static boolean sendSHBCmd(Context context, BluetoothGatt gatt, String hex) {
        return write(context, gatt, SHB_SERVICE, SHB_CMD, hex, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
    }

    public static boolean sendSHBData(Context context, BluetoothGatt gatt, String hex) {
        return write(context, gatt, SHB_SERVICE, SHB_DATA, hex, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
    }

    public static boolean sendSLBCmd(Context context, BluetoothGatt gatt, String hex) {
        return write(context, gatt, SLB_SERVICE, SLB_CMD, hex, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
    }

    public static boolean sendSLBData(Context context, BluetoothGatt gatt, String hex) {
        return write(context, gatt, SLB_SERVICE, SLB_DATA, hex, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
    }

    private static String littleEndian(long value, int bytes) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            builder.append(String.format(Locale.ROOT, "%02X", (value >>> (8 * i)) & 0xFF));
        }
        return builder.toString();
    }

    /** Command 01: the number of partitions; the upgrade starts at the first partition. */
    public static void sendPartitionCmd(Context context, PhyDevice device, SHBFile shbFile) {
        SHBContext shbContext = device.getShbContext();
        shbContext.setPartitionIndex(0);
        shbContext.setBlockIndex(0);
        shbContext.setFlashAddress(0);
        sendSHBCmd(context, device.getGatt(), "01" + littleEndian(shbFile.getList().size(), 1) + "00");
    }

    /** Command 02: the current partition; run addresses in flash (0x11000000-0x1107FFFF) are written in place. */
    public static void sendPartitionInfo(Context context, PhyDevice device, SHBFile shbFile, long flashAddress) {
        int index = device.getShbContext().getPartitionIndex();
        Partition partition = shbFile.getList().get(index);
        long runAddress = Long.parseLong(partition.getAddress(), 16);
        long flash = (285212672 <= runAddress && runAddress <= 285736959) ? runAddress : flashAddress;
        String crc = Partition.Make_CRC(0, HexString.parseHexString(partition.getData()));
        sendSHBCmd(context, device.getGatt(), "02" + littleEndian(index, 1) + littleEndian(flash, 4)
                + littleEndian(runAddress, 4) + littleEndian(partition.getPartitionLength(), 4) + crc.toUpperCase(Locale.ROOT));
    }

    /** Command 03: a resource image, written at its own address. */
    public static void sendResourceInfo(Context context, PhyDevice device, SHBFile shbFile) {
        int index = device.getShbContext().getPartitionIndex();
        Partition partition = shbFile.getList().get(index);
        long address = Long.parseLong(partition.getAddress(), 16);
        String crc = Partition.Make_CRC(0, HexString.parseHexString(partition.getData()));
        sendSHBCmd(context, device.getGatt(), "03" + littleEndian(index, 1) + littleEndian(address, 4)
                + littleEndian(address, 4) + littleEndian(partition.getPartitionLength(), 4) + crc.toUpperCase(Locale.ROOT));
    }
}
