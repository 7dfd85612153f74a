/*
 * Adapts a plain function to a LiveData Observer, passing each onChanged value straight to it. Two
 * adapters are equal, with matching hash codes, when they wrap the same function, so a second
 * adapter around that function compares equal to the first.
 */
package com.cs.cachito.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// 将函数包装为 LiveData 的 Observer，按所包装的函数判等
internal class FreeConfigControlActivitySamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
