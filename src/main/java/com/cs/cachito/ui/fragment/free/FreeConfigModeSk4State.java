/*
 * Wraps a FreeConfigModeSk4Fragment as a no-argument function whose invoke picks its result by
 * kind and reads the fragment's view model afresh on each call. Kind 0 gives a Boolean for whether
 * the device id list contains 14, kind 1 the manager for the fragment's own device id, and
 * anything else the first FreeConfigSk4Fragment among the control fragments.
 */
package com.cs.cachito.ui.fragment.free;

import androidx.fragment.app.Fragment;

import com.cs.cachito.viewmodels.FreeConfigControlViewModel;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class FreeConfigModeSk4State
implements Function0 {
    /**
     * Fixed at construction; values other than 0 and 1 all fall to the default search.
     */
    public final int kind;
    public final FreeConfigModeSk4Fragment fragment;

    public FreeConfigModeSk4State(FreeConfigModeSk4Fragment freeConfigModeSk4Fragment, int n) {
        this.kind = n;
        this.fragment = freeConfigModeSk4Fragment;
    }

    @Override
    public final Object invoke() {
        Object object = this.fragment;
        switch (this.kind) {
            case 0: {
                FreeConfigModeSk4Fragment.Companion companion = FreeConfigModeSk4Fragment.Companion;
                return ((FreeConfigControlViewModel)((FreeConfigModeSk4Fragment)object).getViewModel()).getDeviceIds().contains(14);
            }
            case 1: {
                FreeConfigModeSk4Fragment.Companion companion = FreeConfigModeSk4Fragment.Companion;
                object = ((FreeConfigModeSk4Fragment)object).getViewModel();
                int n = ((FreeConfigModeSk4Fragment)this.fragment).getDeviceId();
                ((FreeConfigControlViewModel)object).getClass();
                // Only the id n reaches the static getManager, but the preceding getClass call
                // makes a null view model fail with NullPointerException first.
                return FreeConfigControlViewModel.getManager(n);
            }
            default: {
                FreeConfigModeSk4Fragment.Companion companion = FreeConfigModeSk4Fragment.Companion;
                Iterator<Fragment> iterator = ((FreeConfigControlViewModel)((FreeConfigModeSk4Fragment)object).getViewModel()).getControlFragments().iterator();
                // first control fragment of the matching type, or null
                while (iterator.hasNext()) {
                    Object object2 = iterator.next();
                    if (object2 instanceof FreeConfigSk4Fragment) {
                        return (FreeConfigSk4Fragment)object2;
                    }
                }
                return null;
            }
        }
    }
}
