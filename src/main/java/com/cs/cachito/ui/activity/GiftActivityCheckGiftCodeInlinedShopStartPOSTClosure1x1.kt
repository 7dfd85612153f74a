/*
 * Captures GiftData as a reflective Type for Gson parsing.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.GiftData
import com.google.gson.reflect.TypeToken

class GiftActivityCheckGiftCodeInlinedShopStartPOSTClosure1x1 : TypeToken<GiftData>()
