/*
 * Fetches the integral records tied to the stored token and account from the shop host and shows
 * them in a vertical list. initView starts the request. The HTTP call, JSON parsing and error
 * handling run as a flow on the IO dispatcher. The result is then handed to a Response callback on
 * the main thread, which binds the adapter. A network, status or parse failure, or a reply code
 * other than defaultCode, goes to the callback's fail path instead.
 */
package com.cs.cachito.ui.activity

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.Integral
import com.cs.cachito.databinding.ActivityShoppingJifenBinding
import com.cs.cachito.ext.userAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.cs.cachito.ui.adapter.JifenListAdapter
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JifenActivity : BaseViewBindingActivity<ActivityShoppingJifenBinding>() {

    companion object {
        /**
         * Reply code that marks success; any other code is sent to fail.
         */
        const val defaultCode: Int = 0;
    }

    override fun getViewBinding(): ActivityShoppingJifenBinding =
        ActivityShoppingJifenBinding.inflate(layoutInflater)

    override fun initListener() {
        binding.backBtn.setOnClickListener {
            finish()
        }
    }

    override fun initView() {
        // The list is filled only by this request, so the RecyclerView has no adapter until
        // success runs.
        getIntegral()
    }

    private fun getIntegral() {
        // success and fail are invoked only inside withContext(Dispatchers.Main) below, because
        // success touches views.
        val response = object : Response<Integral>() {
            override fun success(t: Integral) {
                // 加载数据到界面上
                val adapter = JifenListAdapter(t.data.records)
                val layoutManager = LinearLayoutManager(this@JifenActivity)
                layoutManager.orientation = (LinearLayoutManager.VERTICAL)
                binding.youhuiList.layoutManager =
                    layoutManager
                binding.youhuiList.adapter = adapter

                adapter.setOnItemClick { _, _ ->
                }
            }
        }
        val path = "/cachito/api/user/integral"
        lifecycleScope.launch(Dispatchers.IO) {
            val typeToken = object : TypeToken<Integral>() {}.type
            // Token and account are read once before the flow starts, so both cookie headers of
            // this request use the same values.
            val token = userToken
            val account = userAccount
            flow {
                // Session and user id are both sent as cookie headers
                val httpResponse = CsGO.client.get(CsGO.shop_host + path) {
                    header(HttpHeaders.Cookie, "SESS=$token")
                    header(HttpHeaders.Cookie, "user_id=$account")
                }
                // A non-2xx status throws inside the flow, so the catch below turns it into a null
                // result.
                if (!httpResponse.status.isSuccess()) {
                    throw Exception("failed with status: " + httpResponse.status)
                }
                emit(httpResponse.body<String>())
            }.map {
                // Malformed JSON yields null instead of throwing, so it reaches the same fail
                // branch as a network error.
                try {
                    GsonFactory.getSingletonGson().fromJson<Integral>(it, typeToken)
                } catch (e: Exception) {
                    null
                }
            }.catch {
                it.printStackTrace()
                emit(null)
            }.collect {
                // Example: a parsed body with code 0 goes to success, while code 1 or a null
                // result goes to fail with the body's message if there is one.
                if (it != null && it.code == defaultCode) {
                    withContext(Dispatchers.Main) {
                        response.success(it)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        response.fail(it?.message ?: "")
                    }
                }
            }
        }
    }
}
