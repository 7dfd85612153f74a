/*
 * Captures the Self type for Gson's type-aware fromJson call.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Self
import com.google.gson.reflect.TypeToken

internal class SelfTypeToken : TypeToken<Self>()
