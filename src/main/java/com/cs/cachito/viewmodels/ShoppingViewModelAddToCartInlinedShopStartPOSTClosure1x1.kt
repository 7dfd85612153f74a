/*
 * Subclassing TypeToken keeps Result's full type available to Gson at runtime.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Result
import com.google.gson.reflect.TypeToken

class ShoppingViewModelAddToCartInlinedShopStartPOSTClosure1x1 : TypeToken<Result>()
