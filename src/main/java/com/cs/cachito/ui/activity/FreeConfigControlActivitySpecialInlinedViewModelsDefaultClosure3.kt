/*
 * Resolves the CreationExtras used to build a ViewModel: the optional producer is tried first, and
 * when it is absent or returns null the activity's default extras are used instead.
 */
package com.cs.cachito.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// 优先使用传入的 CreationExtras，否则使用 Activity 默认值
class FreeConfigControlActivitySpecialInlinedViewModelsDefaultClosure3(
    private val function: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Copying the property into a local lets the null check smart-cast it to a callable
        // function.
        val function = function
        if (function != null) {
            val extras = function()
            if (extras != null) {
                return extras
            }
        }
        return activity.defaultViewModelCreationExtras
    }
}
