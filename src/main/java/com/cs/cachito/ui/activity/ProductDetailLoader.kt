/*
 * Fetches product details for the request JSON with the stored user token and account, parses the
 * response, and reports the outcome to response.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult

import com.cs.cachito.data.ShopDetail
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import java.lang.reflect.Type

internal suspend fun loadProductDetail(
  json: String,
  response: Response<BaseResult>
) {
  // The TypeToken captures ShopDetail so Gson parses the response into that class.
  val type: Type = object : TypeToken<ShopDetail>() {}.type

  val flow = flow<Any?> {
    emitAll(
      productDetailFlow(json, userToken, userAccount)
    )
  }

  flow
    .run { ProductDetailFlow(flow = this, type = type) }
    .catch { cause ->
      cause.printStackTrace()
      // Exceptions still escaping upstream, such as from fetching, are printed and become a null
      // emission, which the result collector reports as fail with an empty message.
      emit(value = null)
    }
    // Collecting the whole flow...
    .collect(collector = ProductDetailResultCollector(response = response))
}
