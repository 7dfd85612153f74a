/*
 * Function value giving ViewModel creation extras: the producer's result when a producer is given,
 * otherwise the activity's default extras.
 */
package com.cs.cachito.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(val extrasProducer: (() -> CreationExtras)?, val activity: ComponentActivity) :
    () -> CreationExtras {
    operator override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
