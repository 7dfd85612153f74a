/*
 * Returns the given activity's default ViewModel factory each time it is invoked, for places that
 * expect a factory producer function.
 */
package com.cs.cachito.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// 提供 ViewModel 的默认工厂
class FreeConfigControlActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
