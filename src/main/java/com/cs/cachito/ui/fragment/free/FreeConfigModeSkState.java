/*
 * Turns a FreeConfigModeSkFragment into a no-argument function whose invoke returns one of three
 * results by kind, querying the view model again on each call. It gives a Boolean for whether the
 * view model's device ids include 14, the manager for the fragment's device id, or the first
 * FreeConfigSkFragment in the view model's control fragment list.
 */
package com.cs.cachito.ui.fragment.free;

import androidx.fragment.app.Fragment;

import com.cs.cachito.viewmodels.FreeConfigControlViewModel;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class FreeConfigModeSkState
implements Function0 {
    /**
     * Chooses the branch of invoke; for example, kind 3 behaves exactly like kind 2 and runs the
     * control fragment search.
     */
    public final int kind;
    public final FreeConfigModeSkFragment fragment;

    public FreeConfigModeSkState(FreeConfigModeSkFragment freeConfigModeSkFragment, int n) {
        this.kind = n;
        this.fragment = freeConfigModeSkFragment;
    }

    @Override
    public final Object invoke() {
        Object object = this.fragment;
        switch (this.kind) {
            case 0: {
                FreeConfigModeSkFragment.Companion companion = FreeConfigModeSkFragment.Companion;
                return ((FreeConfigControlViewModel)((FreeConfigModeSkFragment)object).getViewModel()).getDeviceIds().contains(14);
            }
            case 1: {
                FreeConfigModeSkFragment.Companion companion = FreeConfigModeSkFragment.Companion;
                object = ((FreeConfigModeSkFragment)object).getViewModel();
                int n = ((FreeConfigModeSkFragment)this.fragment).getDeviceId();
                ((FreeConfigControlViewModel)object).getClass();
                // The view model is dereferenced by getClass, so a null one throws
                // NullPointerException; the manager lookup itself is static and keyed only by the
                // device id.
                return FreeConfigControlViewModel.getManager(n);
            }
            default: {
                FreeConfigModeSkFragment.Companion companion = FreeConfigModeSkFragment.Companion;
                Iterator<Fragment> iterator = ((FreeConfigControlViewModel)((FreeConfigModeSkFragment)object).getViewModel()).getControlFragments().iterator();
                // first control fragment of the matching type, or null
                while (iterator.hasNext()) {
                    Object object2 = iterator.next();
                    if (object2 instanceof FreeConfigSkFragment) {
                        return (FreeConfigSkFragment)object2;
                    }
                }
                return null;
            }
        }
    }
}
