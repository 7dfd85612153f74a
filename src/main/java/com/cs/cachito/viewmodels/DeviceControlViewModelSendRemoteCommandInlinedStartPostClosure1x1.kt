/*
 * Gson type token that captures BaseResult for generic-aware decoding.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.google.gson.reflect.TypeToken

class DeviceControlViewModelSendRemoteCommandInlinedStartPostClosure1x1 : TypeToken<BaseResult>()
