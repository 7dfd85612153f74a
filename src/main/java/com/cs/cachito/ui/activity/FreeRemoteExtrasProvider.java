/*
 * Lazily reads one launch extra of the free-config remote screen: index 0 gives the "remote_code"
 * string and any other index gives the "deviceIds" integer list.
 */
package com.cs.cachito.ui.activity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class FreeRemoteExtrasProvider implements Function0 {
    public final FreeConfigRemoteActivity activity;
    public final int index;

    public FreeRemoteExtrasProvider(FreeConfigRemoteActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                String remoteCode = this.activity.getIntent().getStringExtra("remote_code");
                // Both branches replace a missing extra with an empty value, so the result is
                // never null. The list fallback is a new ArrayList on every call.
                String result = remoteCode != null ? remoteCode : "";
                return result;
            default:
                ArrayList deviceIds = this.activity.getIntent().getIntegerArrayListExtra("deviceIds");
                ArrayList ids = deviceIds != null ? deviceIds : new ArrayList<Integer>();
                return ids;
        }
    }
}
