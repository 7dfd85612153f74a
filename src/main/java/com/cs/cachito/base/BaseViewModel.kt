/*
 * Empty ViewModel base that adds nothing to ViewModel itself.
 */
package com.cs.cachito.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
