/*
 * Returns the hosting activity's ViewModelStore, so view models are scoped to the activity.
 */
package com.cs.cachito.ui.fragment.control

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ControlShiKongFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // requireActivity throws when no activity is attached.
        val activity = fragment.requireActivity()
        return activity.viewModelStore
    }
}
