/*
 * TypeToken subclass that captures Integral as a Type for Gson.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Integral
import com.google.gson.reflect.TypeToken

class MyActivityGetIntegralInlinedShopStartGETClosure1x1 :TypeToken<Integral>()
