/*
 * Supplies the default ViewModelProvider.Factory of the wrapped fragment's host activity, looked
 * up afresh on every invoke call.
 */
package com.cs.cachito.ui.fragment.control

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ControlDaXiuFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    /**
     * requireActivity throws when the fragment has no attached activity, so this must not run
     * before attachment.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
