/*
 * Captures the CreateOrder type as a runtime Type so that Gson can parse into it.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.CreateOrder
import com.google.gson.reflect.TypeToken

class ShoppingPayOrderActivityCreateOrderInlinedShopStartPOSTClosure1x1 :
    TypeToken<CreateOrder>()
