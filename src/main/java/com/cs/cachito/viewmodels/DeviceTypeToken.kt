package com.cs.cachito.viewmodels

import com.cs.cachito.data.Device
import com.google.gson.reflect.TypeToken

/**
 * Captures Device as a Gson TypeToken, so its reflected type can be passed to fromJson.
 */
class DeviceTypeToken : TypeToken<Device>()
