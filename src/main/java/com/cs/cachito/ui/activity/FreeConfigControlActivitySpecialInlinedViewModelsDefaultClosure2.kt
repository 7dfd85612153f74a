/*
 * Returns the given activity's ViewModelStore on each call, so ViewModels obtained through it
 * share that store's lifetime.
 */
package com.cs.cachito.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// 提供 ViewModel 所在的存储
class FreeConfigControlActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
