/*
 * Registration screen: on setup it starts a request for a random account, then wires its controls
 * to listener objects that each get this activity plus an index naming the control. The request
 * runs on the IO dispatcher as a cold flow that posts, checks the status and parses the JSON into
 * CachitoCode. It then hands one result to a RegisterActivityLoadRandomAccountClosure on the main
 * thread, counting it as success only when code is 0.
 */
package com.cs.cachito.ui.activity

import androidx.lifecycle.lifecycleScope
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.CachitoCode
import com.cs.cachito.databinding.ActivityRegisterBinding
import com.cs.cachito.ext.ReqData
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.net.CsGO
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class RegisterActivity : BaseViewBindingActivity<ActivityRegisterBinding>() {

    var account = ""

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getViewBinding(): ActivityRegisterBinding {
        return ActivityRegisterBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The fetch only launches a coroutine and returns at once, so the listeners below are
        // attached before any result arrives.
        loadRandomAccount()

        // The three buttons share one listener class and differ only by the index 0, 1 or 2.
        binding.btnRegister.setOnClickListener(RegisterClickListener(this, 0))
        binding.btnToLogin.setOnClickListener(RegisterClickListener(this, 1))
        binding.refreshAccount.setOnClickListener(RegisterClickListener(this, 2))
        binding.tvUserAgreement.setOnDebouncedClick(callback = DebouncedClickListener(this, 0))
        binding.tvUserPrivacy.setOnDebouncedClick(callback = DebouncedClickListener(this, 1))
    }

    fun loadRandomAccount() {
        val params = ReqData()
        // The callback holder is created here and captured by the coroutine, which calls it
        // exactly once per request.
        val response = RegisterActivityLoadRandomAccountClosure(this)

        lifecycleScope.launch(Dispatchers.IO) {
            // The TypeToken keeps the generic type at runtime for Gson's fromJson.
            val type = object : TypeToken<CachitoCode>() {}.type
            flow {
                val httpResponse = CsGO.client.post {
                    url(CsGO.baseUrl + "/user/app_random_account")
                    contentType(ContentType.Application.Json)
                    setBody(GsonFactory.getSingletonGson().toJsonTree(params))
                }
                // A non-2xx status is thrown so the catch below turns it into a null result.
                if (!httpResponse.status.isSuccess()) {
                    throw Exception("failed with status: ${httpResponse.status}")
                }
                emit(httpResponse.body<String>())
            }
                .map { json ->
                    // Unparseable responses are passed on as null
                    try {
                        GsonFactory.getSingletonGson().fromJson<CachitoCode>(json, type)
                    } catch (e: Exception) {
                        null
                    }
                }
                .catch { e ->
                    e.printStackTrace()
                    // Network errors and non-2xx statuses both arrive in collect as null, just
                    // like parse failures.
                    emit(null)
                }
                .collect { result ->
                    if (result != null && result.code == 0) {
                        // The callbacks may touch views, so both branches switch to Main.
                        withContext(Dispatchers.Main) {
                            response.success(result)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            // A null result, or a body with a non-zero code, reaches fail, with an
                            // empty message when none is present.
                            response.fail(result?.message ?: "")
                        }
                    }
                }
        }
    }
}
