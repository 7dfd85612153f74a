/*
 * Wraps a FreeConfigSk4Fragment as a no-argument function whose invoke uses kind to pick its
 * result, with nothing cached between calls. Kind 0 returns the manager for the fragment's device
 * id, kind 1 a Boolean for whether the control view model's device ids contain 14, and any other
 * kind the first FreeConfigModeSk4Fragment among the mode fragments.
 */
package com.cs.cachito.ui.fragment.free;

import androidx.fragment.app.Fragment;

import com.cs.cachito.viewmodels.FreeConfigControlViewModel;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class FreeConfigSk4State
implements Function0 {
    public final int kind;
    public final FreeConfigSk4Fragment fragment;

    public FreeConfigSk4State(FreeConfigSk4Fragment freeConfigSk4Fragment, int n) {
        this.kind = n;
        this.fragment = freeConfigSk4Fragment;
    }

    @Override
    public final Object invoke() {
        Object object = this.fragment;
        switch (this.kind) {
            default: {
                FreeConfigSk4Fragment.Companion companion = FreeConfigSk4Fragment.Companion;
                Iterator<Fragment> iterator = ((FreeConfigSk4Fragment)object).getControlViewModel().getModeFragments().iterator();
                // first mode fragment of the matching type, or null
                while (iterator.hasNext()) {
                    Object object2 = iterator.next();
                    if (object2 instanceof FreeConfigModeSk4Fragment) {
                        return (FreeConfigModeSk4Fragment)object2;
                    }
                }
                return null;
            }
            case 1: {
                FreeConfigSk4Fragment.Companion companion = FreeConfigSk4Fragment.Companion;
                return ((FreeConfigSk4Fragment)object).getControlViewModel().getDeviceIds().contains(14);
            }
            // Case 0 has no body, so control leaves the switch and runs the manager lookup after
            // it.
            case 0: 
        }
        FreeConfigSk4Fragment.Companion companion = FreeConfigSk4Fragment.Companion;
        object = ((FreeConfigSk4Fragment)object).getControlViewModel();
        int n = ((FreeConfigSk4Fragment)this.fragment).getDeviceId();
        ((FreeConfigControlViewModel)object).getClass();
        // A null control view model throws NullPointerException at the getClass call before the
        // static lookup by id.
        return FreeConfigControlViewModel.getManager(n);
    }
}
