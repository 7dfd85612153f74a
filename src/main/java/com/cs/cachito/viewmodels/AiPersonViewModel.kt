/*
 * Empty view model that inherits BaseViewModel and adds no state.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.base.BaseViewModel

class AiPersonViewModel:BaseViewModel() {
}
