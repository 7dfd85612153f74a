/*
 * Captures the PreCompute type through TypeToken for Gson parsing.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.PreCompute
import com.google.gson.reflect.TypeToken

class ShoppingPayOrderActivityPreComputeInlinedShopStartPOSTClosure1x1 : TypeToken<PreCompute>()
