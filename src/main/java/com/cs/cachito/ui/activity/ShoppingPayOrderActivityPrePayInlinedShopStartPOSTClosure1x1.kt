package com.cs.cachito.ui.activity

import com.cs.cachito.data.WxPay
import com.google.gson.reflect.TypeToken

/**
 * Type-token wrapper for deserializing [WxPay] via Gson's [TypeToken].
 */
class ShoppingPayOrderActivityPrePayInlinedShopStartPOSTClosure1x1 : TypeToken<WxPay>()
