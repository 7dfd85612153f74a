/*
 * Captures CartListResult as a Gson TypeToken so that its full type reaches the parser.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.CartListResult
import com.google.gson.reflect.TypeToken

class ShoppingViewModelGetCartCountInlinedShopStartGETClosure1x1 : TypeToken<CartListResult>() {
}
