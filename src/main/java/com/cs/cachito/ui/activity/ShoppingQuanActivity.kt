package com.cs.cachito.ui.activity

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.util.b
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.CouponList
import com.cs.cachito.databinding.ActivityShoppingYouhuiBinding
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.getUserToken
import com.cs.cachito.net.CsGO
import com.cs.cachito.net.Response
import com.cs.cachito.ui.adapter.CouponListAdapter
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

class ShoppingQuanActivity : BaseViewBindingActivity<ActivityShoppingYouhuiBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val couponList by lazy {
        intent.getParcelableArrayListExtra<CouponList>("coupon") ?: emptyList<CouponList>()
    }
    var couponSelected = false

    val adapter by lazy {
        CouponListAdapter()
    }

    override fun getViewBinding(): ActivityShoppingYouhuiBinding {
        return ActivityShoppingYouhuiBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        with(binding as ActivityShoppingYouhuiBinding) {
            ivBack.setOnDebouncedClick {
                finish()
            }
        }
        adapter.b { _, _, _ ->
            finish()
        }
    }

    override fun initView() {
        with(binding as ActivityShoppingYouhuiBinding) {
            rvCoupon.apply {
                layoutManager = LinearLayoutManager(this@ShoppingQuanActivity)
                this.adapter = this@ShoppingQuanActivity.adapter
            }
        }
        with(adapter) {
            isStateViewEnable = true
            isUseStateViewSize = true
        }
        if (couponList.isEmpty()) {
            adapter.q(this, R.layout.view_loading)
            val response = object : Response<CouponList>() {
                override fun success(result: CouponList) {
                    val coupons = result.data
                    if (!coupons.isNullOrEmpty()) {
                        adapter.r(coupons)
                    }
                }

                override fun fail(msg: String) {
                    Toast.makeText(
                        this@ShoppingQuanActivity,
                        msg,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            lifecycleScope.launch(Dispatchers.IO) {
                val type = object : TypeToken<CouponList>() {}.type
                val token = getUserToken()
                val account = getUserAccount()
                flow {
                    val httpResponse = CsGO.client.get("${CsGO.shop_host}/cachito/api/user/coupon/list") {
                        // The session token and the user id are sent as two separate cookie headers
                        header(
                            HttpHeaders.Cookie,
                            "SESS" + "=".plus(token)
                        )
                        header(HttpHeaders.Cookie, "user_id=$account")
                    }
                    if (!httpResponse.status.isSuccess()) {
                        throw Exception("failed with status: ${httpResponse.status}")
                    }
                    emit(httpResponse.body<String>())
                }.map {
                    var resultData: CouponList? = null
                    try {
                        resultData = GsonFactory.getSingletonGson().fromJson<CouponList>(it, type)
                    } catch (e: Exception) {
                    }

                    resultData
                }.catch {
                    it.printStackTrace()
                    emit(null)
                }.collect {
                    if (it != null && it.code == 0) {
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
        } else {
            couponSelected = true
            adapter.setSelectCoupon(couponSelected)
            adapter.r(couponList)
        }
    }

}
