/*
 * Adapts a plain function into a LiveData Observer that forwards each changed value to that
 * function.
 */
package com.cs.cachito.ui.fragment.control

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ControlCommonFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters that wrap the same function compare equal, and hashCode uses the same delegate,
     * so equal adapters hash alike.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
