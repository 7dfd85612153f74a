/*
 * Captures ShopInfo as a Gson type token for deserialization at runtime.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.ShopInfo
import com.google.gson.reflect.TypeToken

class MallFragmentLoadDataInlinedShopStartGETClosure1x1 : TypeToken<ShopInfo>()
