/*
 * Subclassing TypeToken keeps WxPay as a runtime Type that Gson can parse into.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.WxPay
import com.google.gson.reflect.TypeToken

class ShoppingOrderDetailActivityPrePayInlinedShopStartPOSTClosure1x1 : TypeToken<WxPay>()
