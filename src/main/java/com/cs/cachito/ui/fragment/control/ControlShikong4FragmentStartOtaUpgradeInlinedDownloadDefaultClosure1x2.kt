/*
 * Type token that captures Result so its generic type can be read at runtime.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.Result
import com.google.gson.reflect.TypeToken

class ControlShikong4FragmentStartOtaUpgradeInlinedDownloadDefaultClosure1x2 : TypeToken<Result>()
