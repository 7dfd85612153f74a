/*
 * Yields the CreationExtras used to build a view model: a caller-supplied producer takes
 * precedence, otherwise the host activity's default extras are used.
 */
package com.cs.cachito.ui.fragment.control

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ControlDaXiuFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {
    /**
     * The activity is looked up only when the producer is null, so only then can a detached
     * fragment make this throw.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
