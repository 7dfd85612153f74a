/*
 * Exposes a FreeConfigModeThFragment as a no-argument function whose invoke switches on kind and
 * answers from the fragment's view model each time. It returns whether the device id list contains
 * 14, the manager for the fragment's device id, or the first FreeConfigThFragment found among the
 * control fragments.
 */
package com.cs.cachito.ui.fragment.free;

import androidx.fragment.app.Fragment;

import com.cs.cachito.viewmodels.FreeConfigControlViewModel;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class FreeConfigModeThState
implements Function0 {
    /**
     * Any kind other than 0 or 1 selects the search branch.
     */
    public final int kind;
    public final FreeConfigModeThFragment fragment;

    public FreeConfigModeThState(FreeConfigModeThFragment freeConfigModeThFragment, int n) {
        this.kind = n;
        this.fragment = freeConfigModeThFragment;
    }

    @Override
    public final Object invoke() {
        Object object = this.fragment;
        switch (this.kind) {
            case 0: {
                FreeConfigModeThFragment.Companion companion = FreeConfigModeThFragment.Companion;
                // The int 14 is boxed for contains, and the boolean result is boxed again because
                // invoke returns Object.
                return ((FreeConfigControlViewModel)((FreeConfigModeThFragment)object).getViewModel()).getDeviceIds().contains(14);
            }
            case 1: {
                FreeConfigModeThFragment.Companion companion = FreeConfigModeThFragment.Companion;
                object = ((FreeConfigModeThFragment)object).getViewModel();
                int n = ((FreeConfigModeThFragment)this.fragment).getDeviceId();
                ((FreeConfigControlViewModel)object).getClass();
                // A null view model throws NullPointerException at the getClass call before the
                // static getManager is reached with the id.
                return FreeConfigControlViewModel.getManager(n);
            }
            default: {
                FreeConfigModeThFragment.Companion companion = FreeConfigModeThFragment.Companion;
                Iterator<Fragment> iterator = ((FreeConfigControlViewModel)((FreeConfigModeThFragment)object).getViewModel()).getControlFragments().iterator();
                // first control fragment of the matching type, or null
                while (iterator.hasNext()) {
                    Object object2 = iterator.next();
                    if (object2 instanceof FreeConfigThFragment) {
                        return (FreeConfigThFragment)object2;
                    }
                }
                return null;
            }
        }
    }
}
