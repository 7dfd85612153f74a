/*
 * Supplies CreationExtras for activity-scoped ViewModel lookups made from a Fragment. A
 * caller-given producer wins; when it is null, the host activity's default extras are used.
 */
package com.cs.cachito.ui.fragment.control

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ControlManbuFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // requireActivity throws IllegalStateException while the fragment is detached, so invoke
        // only after attachment.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
