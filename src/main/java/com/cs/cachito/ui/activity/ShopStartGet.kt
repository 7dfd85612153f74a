/*
 * Sends GET requests with session cookies to the shop host and reports the outcome to a Response
 * callback on the main thread. The body arrives as a string and is decoded into a result object.
 * Any exception, or a body that cannot be parsed, becomes null, which is reported as fail with an
 * empty message. A decoded result with code 0 goes to success. Any other code goes to fail with
 * the result's message, or an empty string if it has none.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.data.ShopDetail
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.google.gson.reflect.TypeToken
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

suspend fun shopStartGET( path:String,response: Response<BaseResult>){
    // Gson needs the full generic Type, and this anonymous TypeToken subclass captures it at
    // runtime.
    val type= object : TypeToken<BaseResult>() {}.type
    userToken.let { token->
        userAccount.let { account->
            flow<String> {
                CsGO.client.request(CsGO.shop_host+path) {
                    method = HttpMethod.Get
                    header(HttpHeaders.Cookie, "SESS=$token")
                    header(HttpHeaders.Cookie, "user_id=$account")
                }.let { httpResponse ->
                    if (!httpResponse.status.isSuccess()) {
                        // Non-2xx statuses throw here, so the catch below turns them into null and
                        // they end in fail("").
                        throw Exception("failed with status: ${httpResponse.status}")
                    }
                    emit(httpResponse.body<String>())
                }
            }.let { upstream ->
                // Decode each JSON body into a BaseResult, null when it can't be parsed
                flow<BaseResult?> { upstream.collect(DecodingCollector(this, type)) }
            }.catch { e->
                e.printStackTrace()
                // Request and status errors become null here, the same value a failed decode
                // produces, so both kinds of error reach the same fail("") branch.
                emit(null)
            }.collect(object :FlowCollector<BaseResult?>{
                override suspend fun emit(value: BaseResult?) {
                    value?.let { r->
                        if (r.code == 0) {
                            // Callbacks run on the main dispatcher; GainCouponResponse, for
                            // example, dismisses a loading view and shows a toast from them.
                            withContext(Dispatchers.Main){
                                response.success(r)
                            }
                        }else {
                            withContext(Dispatchers.Main){
                                response.fail(r.message ?: "")
                            }
                        }
                    }?:withContext(Dispatchers.Main){
                        response.fail("")
                    }
                }
            })
        }
    }
}

// 商品详情：按 ShopDetail 解析（JVM 名另取，与上面的 BaseResult 版本同名重载）
@JvmName("shopStartGETShopDetail")
suspend fun shopStartGET(path : String, callback: Response<ShopDetail>) {
    // Both overloads erase to the same JVM signature, which is why the JvmName above is needed.
    // This token targets ShopDetail instead of BaseResult.
    val type = object : TypeToken<ShopDetail?>() {}.type
    val source = flow { emit(shopDetailRequest(path, userToken, userAccount)) }
    ShopDetailDecodingFlow(source, type)
        .catch { e -> e.printStackTrace(); emit(null) }
        .collect { result ->
            if (result != null && result.code == 0) {
                withContext(Dispatchers.Main) {
                    callback.success(result)
                }
            } else {
                withContext(Dispatchers.Main) {
                    // Both a null result and a nonzero code land here. A null result sends an
                    // empty message.
                    callback.fail(result?.message ?: "")
                }
            }
        }
}

// 带会话 Cookie 的商城 GET，返回响应正文
private suspend fun shopDetailRequest(path: String, token: String, account: String): String =
    CsGO.shopGet(path, token, account).first()
