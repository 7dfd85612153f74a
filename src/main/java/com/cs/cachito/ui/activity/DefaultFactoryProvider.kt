/*
 * Function value that returns the activity's default ViewModelProvider.Factory, read from the
 * activity on each call.
 */
package com.cs.cachito.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    operator override fun invoke() = activity.defaultViewModelProviderFactory
}
