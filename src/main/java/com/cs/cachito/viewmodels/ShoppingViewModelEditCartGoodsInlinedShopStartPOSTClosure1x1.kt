package com.cs.cachito.viewmodels

import com.cs.cachito.data.Result
import com.google.gson.reflect.TypeToken

/**
 * 修改购物车类型
 */
class ShoppingViewModelEditCartGoodsInlinedShopStartPOSTClosure1x1 : TypeToken<Result>()
