/*
 * Supplies Gson the generic ShopDetail type for deserialising shop details.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.ShopDetail
import com.google.gson.reflect.TypeToken

class ShopDetailTypeToken:TypeToken<ShopDetail>()
