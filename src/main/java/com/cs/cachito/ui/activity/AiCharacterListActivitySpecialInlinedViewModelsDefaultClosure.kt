/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, so ViewModel
 * creation can take the factory as a lambda.
 */
package com.cs.cachito.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class AiCharacterListActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
