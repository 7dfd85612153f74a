/*
 * Returns the host activity's ViewModelStore, so view models are scoped to the activity, not the
 * fragment; requireActivity throws if the fragment is detached.
 */
package com.cs.cachito.ui.fragment.control

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ControlCommonFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
