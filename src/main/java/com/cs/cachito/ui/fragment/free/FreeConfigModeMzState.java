/*
 * Wraps a FreeConfigModeMzFragment as a no-argument function whose invoke returns one of three
 * results chosen by kind. Each result is read from the fragment's view model on every call, with
 * nothing cached: whether its device id list holds 14, the manager for the fragment's device id,
 * or the first FreeConfigMzFragment among its control fragments.
 */
package com.cs.cachito.ui.fragment.free;

import androidx.fragment.app.Fragment;

import com.cs.cachito.viewmodels.FreeConfigControlViewModel;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class FreeConfigModeMzState
implements Function0 {
    /**
     * Branch selector for invoke: 0 and 1 are explicit, and any other value, such as 2 or -1, runs
     * the fragment search.
     */
    public final int kind;
    public final FreeConfigModeMzFragment fragment;

    public FreeConfigModeMzState(FreeConfigModeMzFragment freeConfigModeMzFragment, int n) {
        this.kind = n;
        this.fragment = freeConfigModeMzFragment;
    }

    @Override
    public final Object invoke() {
        Object object = this.fragment;
        switch (this.kind) {
            case 0: {
                FreeConfigModeMzFragment.Companion companion = FreeConfigModeMzFragment.Companion;
                return ((FreeConfigControlViewModel)((FreeConfigModeMzFragment)object).getViewModel()).getDeviceIds().contains(14);
            }
            case 1: {
                FreeConfigModeMzFragment.Companion companion = FreeConfigModeMzFragment.Companion;
                object = ((FreeConfigModeMzFragment)object).getViewModel();
                int n = ((FreeConfigModeMzFragment)this.fragment).getDeviceId();
                ((FreeConfigControlViewModel)object).getClass();
                // getManager is static and uses only the id, but the getClass call before it still
                // makes a null view model throw NullPointerException.
                return FreeConfigControlViewModel.getManager(n);
            }
            default: {
                FreeConfigModeMzFragment.Companion companion = FreeConfigModeMzFragment.Companion;
                Iterator<Fragment> iterator = ((FreeConfigControlViewModel)((FreeConfigModeMzFragment)object).getViewModel()).getControlFragments().iterator();
                // first control fragment of the matching type, or null
                while (iterator.hasNext()) {
                    Object object2 = iterator.next();
                    if (object2 instanceof FreeConfigMzFragment) {
                        return (FreeConfigMzFragment)object2;
                    }
                }
                return null;
            }
        }
    }
}
