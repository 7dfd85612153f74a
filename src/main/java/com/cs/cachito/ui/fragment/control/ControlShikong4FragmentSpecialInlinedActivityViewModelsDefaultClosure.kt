/*
 * Supplies the host activity's ViewModelStore, so view models obtained through it are shared with
 * the activity.
 */
package com.cs.cachito.ui.fragment.control

import androidx.fragment.app.Fragment

class ControlShikong4FragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : () -> androidx.lifecycle.ViewModelStore {
    override fun invoke(): androidx.lifecycle.ViewModelStore = fragment.requireActivity().viewModelStore
}
