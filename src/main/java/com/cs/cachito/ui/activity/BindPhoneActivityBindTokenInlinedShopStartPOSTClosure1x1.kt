/*
 * Captures BindToken as a runtime type for Gson generic deserialization.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BindToken
import com.google.gson.reflect.TypeToken

class BindPhoneActivityBindTokenInlinedShopStartPOSTClosure1x1 : TypeToken<BindToken>()
