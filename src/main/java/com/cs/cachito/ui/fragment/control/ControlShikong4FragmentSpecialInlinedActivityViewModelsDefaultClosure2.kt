/*
 * Supplies CreationExtras for an activity-scoped view model. It uses the given function's result
 * when a function is passed, and otherwise the host activity's default extras.
 */
package com.cs.cachito.ui.fragment.control

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ControlShikong4FragmentSpecialInlinedActivityViewModelsDefaultClosure2(private val function: (() -> CreationExtras)?,private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras = function?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
