package com.cs.cachito.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.AddressItem
import com.cs.cachito.data.BaseResult
import com.cs.cachito.data.BuyReq
import com.cs.cachito.data.CouponInfo
import com.cs.cachito.data.OrderGoodsItem
import com.cs.cachito.data.OrderItem
import com.cs.cachito.data.PreCompute
import com.cs.cachito.databinding.ActivityShoppingOrderPayBinding
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.ext.formatPrice
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.showLoading
import com.cs.cachito.net.Response
import com.cs.cachito.ui.adapter.OrderPayGoodsAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 创建订单页面
 */
class ShoppingPayOrderActivity : BaseViewBindingActivity<ActivityShoppingOrderPayBinding>() {

    val buyReq by lazy { BuyReq() }
    var couponDiscount = 0.0
    var totalPrice = 0.0
    var payType = 1 // 1.微信支付
    val productType by lazy { intent.getIntExtra("productType", 1) }

    companion object {
        private const val initialValue = 0
    }

    private val coupon by lazy { intent.getParcelableExtra<CouponInfo>("coupon") }

    private val goodsAdapter by lazy {
        OrderPayGoodsAdapter(arrayListOf())
    }

    private val goodsList by lazy {
        intent.getParcelableArrayListExtra<OrderGoodsItem>("goods") ?: arrayListOf()
    }

    private val couponLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val couponInfo =
                    it.data?.getParcelableExtra<CouponInfo>("data")
                buyReq.couponInstIds.clear()
                if (couponInfo != null) {
                    buyReq.couponInstIds.add(couponInfo.id)
                    binding.youhuiTv.text = "满${formatPrice(couponInfo.threshold)}减${formatPrice(couponInfo.discount)}"
                    couponDiscount = couponInfo.discount
                } else {
                    binding.youhuiTv.text = "不使用优惠券"
                    couponDiscount = 0.0
                }
                preCompute()
            }
        }

    @SuppressLint("SetTextI18n")
    private val addressLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val address =
                    it.data?.getParcelableExtra<AddressItem>("data") ?: return@registerForActivityResult// null说明是返回
                buyReq.addressId = address.id
                binding.addressName.text = address.receiver
                binding.addressPhone.text = address.phone
                binding.addressDetail.text = "${address.province},${address.city},${address.detail}"
            }
        }

    override val viewBinding: ViewBinding
        get() = ActivityShoppingOrderPayBinding.inflate(layoutInflater)

    override fun initListener() {

        binding.backBtn.setOnClickListener {
            finish()
        }

        binding.choiceAddress.setOnClickListener {
            addressLauncher.launch(Intent(this, AddressListActivity::class.java))
        }

        binding.payType.setOnClickListener {
            payType = 1
            binding.payType.text = "微信支付"
        }

        binding.rightNowBuyBtn.setOnDebouncedClick {
            if (productType == 2) {
                if (buyReq.addressId == initialValue) {
                    "请选择地址".toast()
                    return@setOnDebouncedClick
                }

                buyReq.useAllIntegral = binding.jifenTv.isChecked
                asyncStart("/cachito/api/order/createOrder", buyReq, object :
                    Response<BaseResult>() {
                    override fun fail(msg: String) {
                    }

                    override fun success(data: BaseResult) {
                        "兑换成功".toast()
                        cleanParams()
                        getFlowService<EventVM>().needRefreshOrderList.value = true
                        finish()
                    }

                })
                return@setOnDebouncedClick
            }


            if (buyReq.addressId == initialValue) {
                "请选择地址".toast()
                return@setOnDebouncedClick
            }

            buyReq.useAllIntegral = binding.jifenTv.isChecked
            emitPayRequestAndObserver(mockReq = {}, req = buyReq)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        payType = 1
        binding.payType.text = "微信支付"

        binding.jifenTv.setChecked(false)
        if (productType == 2) {
            binding.rlPayType.isVisible = false
            binding.rlYouhui.isVisible = false
            binding.yaoqingma.isVisible = false
            binding.jifenFlag.text = "积分余额"
            binding.waitPrice.text = "积分价格"
            binding.rightNowBuyBtn.text = "立即兑换"
            binding.jifenTv.setCheckMarkDrawable(null)
        }


        binding.rvGoods.layoutManager = LinearLayoutManager(this)
        binding.rvGoods.adapter = goodsAdapter
        goodsAdapter.productType = productType
        goodsAdapter.r(goodsList)

        buyReq.orderItems.addAll(goodsList.map {
            OrderItem(
                productId = it.productId, modelId = it.modelId, quantity = it.quantity
            )
        })

        buyReq.itemIds.addAll(goodsList.map { it.cartItemId })
        if (productType == 1) {
            if (coupon != null) {
                buyReq.couponInstIds.clear() // 默认抵扣一张券

                buyReq.couponInstIds.add(coupon!!.id)
                binding.youhuiTv.text =
                    "满${formatPrice(coupon!!.threshold)}减${formatPrice(coupon!!.discount)}"
                couponDiscount = coupon!!.discount
            }
        }


        post {
            preCompute()
        }
    }

    override fun payWXFail() {
        startActivity(Intent(this,ShoppingOrderListActivity::class.java))
        this.finish()
    }

    override fun payWXSuccess() {
        startActivity(Intent(this,ShoppingOrderListActivity::class.java))
        this.finish()
    }

    fun preCompute() {
        showLoading("核算价格中...")
        lifecycleScope.launch(
            Dispatchers.IO,
            block = ShoppingPayOrderActivityPreComputeInlinedShopStartPOSTClosure(
                "/cachito/api/order/preCompute",
                buyReq,
                object : Response<PreCompute>() {
                    override fun fail(msg: String) {
                        dismissLoading()
                        msg.toast()
                    }

                    override fun success(data: PreCompute) {
                        // 预处理价格逻辑
                        dismissLoading()
                       data.data?.let {
                           if (productType == 2) {
                               binding.rlYouhui.isVisible = false
                               // 积分商品
                               binding.productSumPrice.text = "积分${formatPrice(it.integral)}"
                           }else{
                               binding.rlYouhui.isVisible = true
                               val usableCoupons = it.usableCoupons
                               val found = usableCoupons.isNotEmpty()
                               if (couponDiscount <= 0) {

                                   binding.youhuiTv.text = if (found) "有可选优惠券" else "暂无可用优惠券"

                               }

                               binding.rlYouhui.setOnClickListener {
                                   if (found) {
                                       couponLauncher.launch(
                                           Intent(
                                               this@ShoppingPayOrderActivity,
                                               CouponListActivity::class.java
                                           ).putParcelableArrayListExtra(
                                               "coupon",
                                               ArrayList(usableCoupons)
                                           )
                                       )
                                   }

                               }
                               binding.productSumPrice.text = "￥${formatPrice(it.payPrice)}"
                           }


                           buyReq.orderPrice = it.orderPrice
                           buyReq.actualPrice = it.payPrice
                           buyReq.integral = it.integral
                       }
                    }
                })
        )
    }

    internal fun prePay(orderNo: String, payType: Int) {
        showLoading("调起支付中...")
        val params = mutableMapOf<String, Any>("orderNo" to orderNo, "payType" to payType)
        lifecycleScope.launch(
            Dispatchers.IO,
            block = ShoppingPayOrderActivityPrePayInlinedShopStartPOSTClosure(
                "/cachito/api/pay/preOrder",
                params,
                ShoppingPayOrderActivityPrePayClosure(payType, this)
            )
        )
    }
}
