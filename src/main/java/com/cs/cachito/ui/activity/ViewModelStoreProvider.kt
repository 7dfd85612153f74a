/*
 * Function value returning the activity's ViewModelStore, read on each call.
 */
package com.cs.cachito.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(val activity: ComponentActivity) : () -> ViewModelStore {
    operator override fun invoke() = activity.viewModelStore
}
