/*
 * Builds an order-confirmation screen from the goods and the optional coupon passed in the Intent.
 * It fills one shared BuyReq with order items, cart item ids and coupon ids, asks the server to
 * pre-compute prices, and writes the returned totals back onto that same BuyReq. The screen has
 * two modes: cash goods (productType 1) and points goods (productType 2). Points mode hides the
 * payment, coupon and invite rows. Buying is refused until shippingAddressId differs from 0, and
 * after that a click handler takes over. prePay is the entry point that the order-creation
 * callback uses to start payment with the chosen payType.
 */
package com.cs.cachito.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cs.cachito.base.BaseViewBindingActivity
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
import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 创建订单页面
 */
class ShoppingPayOrderActivity : BaseViewBindingActivity<ActivityShoppingOrderPayBinding>() {

    /**
     * Shared request object: initView fills its items and coupons, preCompute sends it, and the
     * success callback of preCompute stores orderPrice, actualPrice and integral back into it.
     */
    val buyReq by lazy { BuyReq() }
    var couponDiscount = 0.0
    var totalPrice = 0.0
    var payType = 1 // 1.微信支付
    /**
     * Defaults to 1 when the extra is missing; a value of 2 switches initView, preCompute and
     * order creation to points redemption.
     */
    val productType by lazy { intent.getIntExtra("product_type", 1) }

    companion object {
        /**
         * A shippingAddressId equal to this value means that no address has been chosen yet.
         */
        private const val initialValue = 0
    }

    /**
     * Optional coupon applied on entry; initView reads it only for productType 1.
     */
    private val coupon by lazy { intent.getParcelableExtra<CouponInfo>("auto_select_coupon") }

    private val goodsAdapter by lazy {
        OrderPayGoodsAdapter()
    }

    private val goodsList by lazy {
        // Falls back to an empty list, which leaves the adapter and both request lists empty.
        intent.getParcelableArrayListExtra<OrderGoodsItem>("cart_goods_list") ?: arrayListOf()
    }

    /**
     * Both launchers are registered while the activity is being constructed, which the Activity
     * Result API requires before the activity is started. Results from both go to
     * PayOrderResultHandler, each with a different first argument.
     */
    @JvmField
    val couponLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PayOrderResultHandler(1, this))

    @JvmField
    val addressLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PayOrderResultHandler(0, this))

    override fun getViewBinding(): ActivityShoppingOrderPayBinding {
        return ActivityShoppingOrderPayBinding.inflate(layoutInflater)
    }

    override fun initListener() {

        binding.backBtn.setOnClickListener(ShoppingPayOrderClickListener(0, this))

        binding.choiceAddress.setOnClickListener(ShoppingPayOrderClickListener(1, this))

        binding.rlPayType.setOnClickListener(ShoppingPayOrderClickListener(2, this))

        binding.rightNowBuyBtn.setOnDebouncedClick {
            // Example: with no address picked, shippingAddressId stays 0, so a tap only shows a
            // toast asking for an address.
            if (buyReq.shippingAddressId == initialValue) {
                Toaster.show("请选择地址")
                return@setOnDebouncedClick
            }
            ShoppingPayOrderClickHandler(0, this).invoke(it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        // The payment method is reset to WeChat Pay on every view setup, matching the label set
        // below.
        payType = 1
        binding.payType.text = "微信支付"

        binding.jifenTv.setChecked(false)
        // Points goods: hide the payment, coupon and invite rows, relabel the balance and price
        // fields for points, and remove the check mark.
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
        goodsAdapter.submitList(goodsList)

        // Each goods item becomes one OrderItem with its product id, model id and quantity, while
        // the cart item ids are kept separately in itemIds.
        buyReq.orderItems.addAll(goodsList.map {
            OrderItem(
                productId = it.productId, productModelId = it.modelId, quantity = it.quantity
            )
        })

        buyReq.itemIds.addAll(goodsList.map { it.cartItemId })
        if (productType == 1) {
            if (coupon != null) {
                buyReq.couponInstIds.clear() // 默认抵扣一张券

                buyReq.couponInstIds.add(coupon!!.id)
                // Example: a coupon with threshold 100 and discount 10 builds its label from both
                // formatted values and sets couponDiscount to 10, and that positive value later
                // stops preCompute from overwriting this label.
                binding.youhuiTv.text =
                    "满${coupon!!.threshold.formatPrice()}减${coupon!!.discount.formatPrice()}"
                couponDiscount = coupon!!.discount
            }
        }

        // 默认地址、积分余额，然后核算价格
        binding.root.post(ActivityTaskRunnable(this, 6))
    }

    /**
     * Both WeChat Pay outcomes end the same way: the order list opens and this screen closes.
     */
    override fun payWXFail() {
        startActivity(Intent(this,ShoppingOrderListActivity::class.java))
        this.finish()
    }

    override fun payWXSuccess() {
        startActivity(Intent(this,ShoppingOrderListActivity::class.java))
        this.finish()
    }

    /**
     * Shows a loading dialog, then runs the POST closure on the IO dispatcher with the current
     * buyReq. Both callbacks dismiss the dialog.
     */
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
                        Toaster.show(msg)
                    }

                    override fun success(data: PreCompute) {
                        // 预处理价格逻辑
                        dismissLoading()
                       // A null payload only dismisses the loader, and the prices on buyReq keep
                       // their earlier values.
                       data.data?.let {
                           if (productType == 2) {
                               binding.rlYouhui.isVisible = false
                               // 积分商品
                               binding.productSumPrice.text = "积分${it.integral.formatPrice()}"
                           }else{
                               binding.rlYouhui.isVisible = true
                               val usableCoupons = it.usableCoupons
                               val found = usableCoupons.isNotEmpty()
                               // The label reports whether any coupon can be chosen only when no
                               // coupon discount is already applied.
                               if (couponDiscount <= 0) {

                                   binding.youhuiTv.text = if (found) "有可选优惠券" else "暂无可用优惠券"

                               }

                               // The listener is replaced after every successful pre-compute, so
                               // it always holds the latest usable coupon list and found flag.
                               binding.rlYouhui.setOnClickListener(CouponSelectClickListener(found, this@ShoppingPayOrderActivity, usableCoupons))
                               binding.productSumPrice.text = "￥${it.payPrice.formatPrice()}"
                           }


                           // The server totals are copied onto buyReq, with payPrice stored as
                           // actualPrice.
                           buyReq.orderPrice = it.orderPrice
                           buyReq.actualPrice = it.payPrice
                           buyReq.integral = it.integral
                       }
                    }
                })
        )
    }

    /**
     * Marked internal so the create-order callback can call it. Example: prePay("A1", 1) posts
     * orderNo A1 and payType 1 to the pre-order path and hands the reply to the PrePay closure
     * with the same payType.
     */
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
