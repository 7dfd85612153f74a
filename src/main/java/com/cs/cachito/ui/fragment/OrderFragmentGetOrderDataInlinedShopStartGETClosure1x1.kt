/*
 * Subclasses TypeToken so its type property yields Order at runtime for Gson decoding.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.Order
import com.google.gson.reflect.TypeToken

class OrderFragmentGetOrderDataInlinedShopStartGETClosure1x1 : TypeToken<Order>()
