/*
 * Gson TypeToken that captures the Address type for deserializing the shop response.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.Address
import com.google.gson.reflect.TypeToken

class ShoppingPayOrderActivityLoadAdsListInlinedShopStartGETClosure1x1 : TypeToken<Address>() {
}
