/*
 * Exposes a FreeConfigSkFragment as a no-argument function whose invoke returns a result by kind,
 * querying the view model again on each call. Kind 0 gives the manager for the fragment's device
 * id, kind 1 a Boolean telling whether the device ids contain 14, and any other kind the first
 * FreeConfigModeSkFragment in the mode fragments.
 */
package com.cs.cachito.ui.fragment.free;

import androidx.fragment.app.Fragment;

import com.cs.cachito.viewmodels.FreeConfigControlViewModel;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class FreeConfigSkState
implements Function0 {
    public final int kind;
    public final FreeConfigSkFragment fragment;

    public FreeConfigSkState(FreeConfigSkFragment freeConfigSkFragment, int n) {
        this.kind = n;
        this.fragment = freeConfigSkFragment;
    }

    @Override
    public final Object invoke() {
        Object object = this.fragment;
        switch (this.kind) {
            // Listed first but taken only for kinds other than 0 and 1; kind 0 matches the empty
            // case 0 below and drops out of the switch to the manager lookup.
            default: {
                FreeConfigSkFragment.Companion companion = FreeConfigSkFragment.Companion;
                Iterator<Fragment> iterator = ((FreeConfigSkFragment)object).getViewModel().getModeFragments().iterator();
                // first mode fragment of the matching type, or null
                while (iterator.hasNext()) {
                    Object object2 = iterator.next();
                    if (object2 instanceof FreeConfigModeSkFragment) {
                        return (FreeConfigModeSkFragment)object2;
                    }
                }
                return null;
            }
            case 1: {
                FreeConfigSkFragment.Companion companion = FreeConfigSkFragment.Companion;
                return ((FreeConfigSkFragment)object).getViewModel().getDeviceIds().contains(14);
            }
            case 0: 
        }
        FreeConfigSkFragment.Companion companion = FreeConfigSkFragment.Companion;
        object = ((FreeConfigSkFragment)object).getViewModel();
        int n = ((FreeConfigSkFragment)this.fragment).getDeviceId();
        ((FreeConfigControlViewModel)object).getClass();
        // The getClass call makes a null view model throw before getManager runs.
        return FreeConfigControlViewModel.getManager(n);
    }
}
