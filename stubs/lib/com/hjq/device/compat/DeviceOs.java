// Stand-in for DeviceCompat (com.github.getActivity:DeviceCompat): tells whether the app runs in HarmonyOS NEXT's
// Android compatibility layer. This build targets Android only, so it never does.
package com.hjq.device.compat;

public final class DeviceOs {

    private DeviceOs() {
    }

    public static boolean isHarmonyOsNextAndroidCompatible() {
        return false;
    }
}
