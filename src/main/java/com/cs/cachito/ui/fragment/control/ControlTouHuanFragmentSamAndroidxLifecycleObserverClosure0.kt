/*
 * Wraps a Kotlin lambda as a lifecycle Observer. Equality and hash follow the wrapped lambda, so
 * two wrappers around the same lambda are treated as the same observer.
 */
package com.cs.cachito.ui.fragment.control

import androidx.lifecycle.Observer
import kotlin.Function

import kotlin.jvm.internal.FunctionAdapter

internal class ControlTouHuanFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T?) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Both Observer and FunctionAdapter are required before delegates are compared.
     */
    override fun equals(other: Any?): Boolean {
        return if ((other is Observer<*>) && (other is FunctionAdapter)) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode() = functionDelegate.hashCode()
}
