/*
 * Turns BaseResult into a Gson TypeToken so it can be read as a runtime Type.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.google.gson.reflect.TypeToken

@Suppress("unused")
class ShoppingAddAddressActivitySaveAddressInlinedShopStartPOSTClosure1x1 : TypeToken<BaseResult>()
