/*
 * Gson type token that captures Result for generic-aware deserialization.
 */
package com.cs.cachito.utils.ble

import com.cs.cachito.data.Result
import com.google.gson.reflect.TypeToken

class BLEConnectSendRemoteCommandInlinedStartPostClosure1x1 : TypeToken<Result>() {}
