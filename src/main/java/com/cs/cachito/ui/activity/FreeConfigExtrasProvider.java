/*
 * Lazily reads one launch extra of the free-config control screen, chosen by a fixed index: the
 * remote flag, the remote code, or the device id list.
 */
package com.cs.cachito.ui.activity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class FreeConfigExtrasProvider implements Function0 {
    public final FreeConfigControlActivity activity;
    public final int index;

    public FreeConfigExtrasProvider(FreeConfigControlActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(){
        switch(index) {
            case 0:
                // A missing "is_remote" extra counts as false, and the value is returned as a
                // boxed Boolean.
                boolean isRemote = this.activity.getIntent().getBooleanExtra("is_remote", false);
                return isRemote;
            case 1:
                String remoteCode = this.activity.getIntent().getStringExtra("remote_code");
                // A missing string or list extra becomes "" or a new empty list, so indices 1 and
                // above never return null.
                if (remoteCode == null) {
                    remoteCode = "";
                }

                return remoteCode;
            default:
                ArrayList deviceIds = this.activity.getIntent().getIntegerArrayListExtra("deviceIds");
                if (deviceIds == null) {
                    deviceIds = new ArrayList<Integer>();
                }

                return deviceIds;
        }
    }
}
