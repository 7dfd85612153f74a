/*
 * Gives Gson the generic type GiftCode through a TypeToken subclass.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.GiftCode
import com.google.gson.reflect.TypeToken

class GiftActivityVerifyInlinedShopStartPOSTClosure1x1 : TypeToken<GiftCode>()
