/*
 * An anonymous TypeToken subclass that keeps the generic Type of Integral available to Gson at
 * runtime.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Integral
import com.google.gson.reflect.TypeToken

class ShoppingPayOrderActivityGetIntegralInlinedShopStartGETClosure1x1 : TypeToken<Integral>()
