/*
 * Captures ShopDetail as a reflective Type for Gson parsing.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.ShopDetail
import com.google.gson.reflect.TypeToken

class ShoppingViewModelGetProductModelsLambdaInlinedShopStartGETClosure0x1x1 : TypeToken<ShopDetail>()
