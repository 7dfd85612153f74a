/*
 * Adapts a FreeConfigModeXgFragment to a no-argument function whose invoke switches on kind and
 * takes its results from the view model on every call. It returns a Boolean for whether the view
 * model's device ids hold 14, the manager for the fragment's device id, or the first
 * FreeConfigXgFragment among the control fragments.
 */
package com.cs.cachito.ui.fragment.free;

import androidx.fragment.app.Fragment;

import com.cs.cachito.viewmodels.FreeConfigControlViewModel;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class FreeConfigModeXgState
implements Function0 {
    /**
     * Selects the invoke branch; 0 and 1 are explicit and every other value, for example 7, runs
     * the search.
     */
    public final int kind;
    public final FreeConfigModeXgFragment fragment;

    public FreeConfigModeXgState(FreeConfigModeXgFragment freeConfigModeXgFragment, int n) {
        this.kind = n;
        this.fragment = freeConfigModeXgFragment;
    }

    @Override
    public final Object invoke() {
        Object object = this.fragment;
        switch (this.kind) {
            case 0: {
                FreeConfigModeXgFragment.Companion companion = FreeConfigModeXgFragment.Companion;
                // Returns a boxed Boolean, since invoke is declared to return Object.
                return ((FreeConfigControlViewModel)((FreeConfigModeXgFragment)object).getViewModel()).getDeviceIds().contains(14);
            }
            case 1: {
                FreeConfigModeXgFragment.Companion companion = FreeConfigModeXgFragment.Companion;
                object = ((FreeConfigModeXgFragment)object).getViewModel();
                int n = ((FreeConfigModeXgFragment)this.fragment).getDeviceId();
                ((FreeConfigControlViewModel)object).getClass();
                // Only n is passed to the static getManager; the getClass call just before it
                // still throws NullPointerException for a null view model.
                return FreeConfigControlViewModel.getManager(n);
            }
            default: {
                FreeConfigModeXgFragment.Companion companion = FreeConfigModeXgFragment.Companion;
                Iterator<Fragment> iterator = ((FreeConfigControlViewModel)((FreeConfigModeXgFragment)object).getViewModel()).getControlFragments().iterator();
                // first control fragment of the matching type, or null
                while (iterator.hasNext()) {
                    Object object2 = iterator.next();
                    if (object2 instanceof FreeConfigXgFragment) {
                        return (FreeConfigXgFragment)object2;
                    }
                }
                return null;
            }
        }
    }
}
