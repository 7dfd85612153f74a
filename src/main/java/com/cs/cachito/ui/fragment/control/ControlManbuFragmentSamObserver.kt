/*
 * Wraps a one-argument function as a LiveData Observer that passes each changed value to that
 * function.
 */
package com.cs.cachito.ui.fragment.control

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * 将函数适配为 LiveData 的 Observer
 */
internal class ControlManbuFragmentSamObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equality and hashCode follow the wrapped function, so two wrappers of the same function
        // count as one observer.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
