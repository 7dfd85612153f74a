// Stand-in for Android-BLE 3.x (cn.com.superLei:blelibrary) cn.com.heaton.blelibrary.ble.BleStates:
// connection states and the error codes handed to the failure callbacks.
package cn.com.heaton.blelibrary.ble;

public final class BleStates {

    public static final int DISCONNECT = 2503;
    public static final int CONNECTING = 2504;
    public static final int CONNECTED = 2505;

    public static final int NotInitUnexpected = 2000;
    public static final int BlueToothNotOpen = 2001;
    public static final int NotSupportBLE = 2005;
    public static final int ScanFrequentlyError = 2020;
    public static final int ConnectedAlready = 2030;
    public static final int ConnectFailed = 2031;
    public static final int ConnectError = 2032;
    public static final int ConnectException = 2033;
    public static final int MaxConnectNumException = 2034;
    public static final int ConnectTimeOut = 2035;
    public static final int NotAvailable = 2040;

    private BleStates() {
    }
}
