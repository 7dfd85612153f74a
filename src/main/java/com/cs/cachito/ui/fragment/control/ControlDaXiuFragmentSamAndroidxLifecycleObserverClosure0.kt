package com.cs.cachito.ui.fragment.control

import androidx.lifecycle.Observer
import kotlin.Function

import kotlin.jvm.internal.FunctionAdapter

/**
 * Two wrappers around the same function compare equal, so a fresh wrapper can stand in for an
 * earlier one when an observer is looked up.
 */
internal class ControlDaXiuFragmentSamAndroidxLifecycleObserverClosure0<T : Any?>(private val function: (T) -> Unit) :
    Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T): Unit = function(value)

    /**
     * Returns the wrapped function.
     */
    public override fun getFunctionDelegate(): Function<*> = function

    /**
     * Returns `true` if [other] is an `Observer` that is also a [FunctionAdapter]
     * and wraps an equal function.
     */
    override fun equals(other: Any?): Boolean = (other is Observer<*> &&
             (other is FunctionAdapter) &&
             this.getFunctionDelegate() == other.getFunctionDelegate())

    /**
     * Hashes only the wrapped function, keeping equal wrappers in the same hash bucket.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
