/*
 * Wraps the BaseResult type in a Gson TypeToken for deserializing responses.
 */
package com.cs.cachito.net

import com.cs.cachito.data.BaseResult
import com.google.gson.reflect.TypeToken

/**
 * TypeToken reads BaseResult from this subclass's generic supertype at runtime.
 */
class ApiServiceShopStartGETTypeClosure1x1 : TypeToken<BaseResult>()
