/*
 * Adapts a plain Kotlin function to a lifecycle Observer, so each value the observer receives is
 * passed straight to that function.
 */
package com.cs.cachito.ui.fragment.control

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ControlShikong4FragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    // Two wrappers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashing the same delegate keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {
        function(value)
    }
}
