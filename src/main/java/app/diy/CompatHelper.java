/*
 * Wraps platform calls that take newer typed or extended parameters, each as one static method, so
 * callers depend only on these signatures. The methods hold no state, need no call order, and pass
 * their arguments straight to the platform API.
 */
package app.diy;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.icu.text.DateFormat;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.cs.cachito.data.DiyItem;

/**
 * Compatibility helpers for newer platform APIs.
 */
public final class CompatHelper {

  /**
   * Returns the constant's position in the HourCycle enum's declaration order, not an hour count.
   * These values are only meaningful when compared with other ordinals of the same enum.
   */
  public static int getHour11CycleOrdinal() {
    return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
  }

  public static int getHour12CycleOrdinal() {
    return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
  }

  public static int getHour23CycleOrdinal() {
    return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
  }

  public static int getHour24CycleOrdinal() {
    return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
  }

  public static PackageManager.ResolveInfoFlags getDefaultOnlyResolveFlags() {
    return PackageManager.ResolveInfoFlags.of((long) PackageManager.MATCH_DEFAULT_ONLY);
  }

  /**
   * A plain cast: null comes back as null, and an object that is not an OnBackInvokedCallback
   * throws ClassCastException.
   */
  public static OnBackInvokedCallback asBackInvokedCallback(Object obj) {
    return (OnBackInvokedCallback) obj;
  }

  public static Object getDiyItemExtra(Intent intent) {
    // Uses the typed extra lookup, which yields null when the key is absent or the stored value is
    // not a DiyItem.
    return intent.getParcelableExtra("mode_info", DiyItem.class);
  }

  public static Object getDiyItemFromBundle(Bundle bundle) {
    return bundle.getParcelable("mode_info", DiyItem.class);
  }

  public static void writeCharacteristicNoResponse(
      BluetoothGatt gatt,
      BluetoothGattCharacteristic characteristic,
      byte[] value) {
    gatt.writeCharacteristic(
        characteristic, value, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
  }

  public static void writeDescriptorValue(
      BluetoothGatt gatt,
      BluetoothGattDescriptor descriptor,
      byte[] value) {
    gatt.writeDescriptor(descriptor, value);
  }

  public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
    // PRIORITY_OVERLAY places the callback ahead of callbacks registered at default priority.
    dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
  }
}
