/*
 * Gson type token that captures BaseResult for reflective parsing.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult
import com.google.gson.reflect.TypeToken

class OrderFragmentCancelOrderInlinedShopStartPOSTClosure1x1 : TypeToken<BaseResult>()
