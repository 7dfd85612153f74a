/*
 * Wraps a FreeConfigMzFragment as a no-argument function whose invoke returns, by kind, either the
 * manager for the fragment's device id or the first FreeConfigModeMzFragment among the view
 * model's mode fragments. The view model is read anew on each call.
 */
package com.cs.cachito.ui.fragment.free;

import androidx.fragment.app.Fragment;

import com.cs.cachito.viewmodels.FreeConfigControlViewModel;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class FreeConfigMzState
implements Function0 {
    public final int kind;
    public final FreeConfigMzFragment fragment;

    public FreeConfigMzState(FreeConfigMzFragment freeConfigMzFragment, int n) {
        this.kind = n;
        this.fragment = freeConfigMzFragment;
    }

    @Override
    public final Object invoke() {
        Object object = this.fragment;
        switch (this.kind) {
            // The default label comes first but only matches when no case does. Kind 0 hits the
            // empty case 0, leaves the switch and reaches the manager lookup below, while kind 1
            // or 2 searches the mode fragments.
            default: {
                FreeConfigMzFragment.Companion companion = FreeConfigMzFragment.Companion;
                Iterator<Fragment> iterator = ((FreeConfigControlViewModel)((FreeConfigMzFragment)object).getViewModel()).getModeFragments().iterator();
                // first mode fragment of the matching type, or null
                while (iterator.hasNext()) {
                    Object object2 = iterator.next();
                    if (object2 instanceof FreeConfigModeMzFragment) {
                        return (FreeConfigModeMzFragment)object2;
                    }
                }
                return null;
            }
            case 0: 
        }
        FreeConfigMzFragment.Companion companion = FreeConfigMzFragment.Companion;
        object = ((FreeConfigMzFragment)object).getViewModel();
        int n = ((FreeConfigMzFragment)this.fragment).getDeviceId();
        ((FreeConfigControlViewModel)object).getClass();
        return FreeConfigControlViewModel.getManager(n);
    }
}
