// Stand-in for Alibaba NUI speech SDK (nuisdk-release.aar) com.alibaba.idst.nui.NativeNui: speech recognition is not
// rebuilt (no dialog ever runs), so stopping the dialog has nothing to stop and answers success.
package com.alibaba.idst.nui;

public class NativeNui {

    private static final NativeNui INSTANCE = new NativeNui();

    public static NativeNui GetInstance() {
        return INSTANCE;
    }

    /** Ends the running recognition dialog; 0 = success (Constants.NuiResultCode.SUCCESS). */
    public int stopDialog() {
        return 0;
    }
}
