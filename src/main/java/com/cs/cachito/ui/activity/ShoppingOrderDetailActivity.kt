/*
 * Shows one shop order's details. On start it shows a loading state and fetches the order by its
 * number with a GET on the IO dispatcher. The response callback then fills the address, amounts,
 * goods list and pay-type row, and shows or hides action buttons by order status. Taps on nine
 * views go to click listeners that each get this activity and an index. Payment results come back
 * through payResultLauncher, and after-sale requests post the order number with a reason.
 */
package com.cs.cachito.ui.activity

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.OrderDetail
import com.cs.cachito.databinding.ActivityShoppingOrderInfoBinding
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.ext.formatPrice
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.maskPhoneNumber
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.showLoading
import com.cs.cachito.ext.visible
import com.cs.cachito.net.Response
import com.cs.cachito.ui.adapter.OrderDetailsGoodsAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ShoppingOrderDetailActivity : BaseViewBindingActivity<ActivityShoppingOrderInfoBinding>() {
    /**
     * Lazy so the intent is read on first use, not during construction, when the activity has no
     * intent yet; this is null if the extra is absent.
     */
    val orderNo by lazy { intent.getStringExtra("orderNo") }
    private val goodsAdapter by lazy { OrderDetailsGoodsAdapter() }
    var pageIndex = 1
    companion object {
        const val stateCode = 0
    }

    override fun getViewBinding(): ActivityShoppingOrderInfoBinding {
        return ActivityShoppingOrderInfoBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a property initializer so registration happens before the activity reaches
     * STARTED, as the result API requires; results go to an OrderDetailResultHandler that holds
     * this activity.
     */
    val payResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            OrderDetailResultHandler(this)
        )

    override fun initListener() {
        // Each view gets its own listener that carries this activity and a distinct index from 0
        // to 8.
        binding.backBtn.setOnDebouncedClick(callback = ShoppingOrderClickListener(this, 0))
        binding.rlPayType.setOnDebouncedClick(callback = ShoppingOrderClickListener(this, 1))
        binding.btnCancel.setOnDebouncedClick(callback = ShoppingOrderClickListener(this, 2))
        binding.btnPay.setOnDebouncedClick(callback = ShoppingOrderClickListener(this, 3))
        binding.btnRefund.setOnDebouncedClick(callback = ShoppingOrderClickListener(this, 4))
        binding.btnConfirm.setOnDebouncedClick(callback = ShoppingOrderClickListener(this, 5))
        binding.layoutWuliu.setOnDebouncedClick(callback = ShoppingOrderClickListener(this, 6))
        binding.btnChangeAddress.setOnDebouncedClick(callback = ShoppingOrderClickListener(this, 7))
        binding.btnCancelAftersale.setOnDebouncedClick(callback = ShoppingOrderClickListener(this, 8))
    }

    override fun initView() {
        // The loading state stays until loadDetail's callback switches to content or error.
        binding.stateLayout.showLoading()
        binding.rvGoods.layoutManager = LinearLayoutManager(this)
        binding.rvGoods.adapter = goodsAdapter
        loadDetail()
    }

    /**
     * Refreshes this screen to pick up the new status, then posts MessageEvent code 1000 on the
     * default EventBus.
     */
    override fun payWXSuccess() {
        loadDetail()
        EventBus.getDefault().post(MessageEvent(1000))
    }

    // 申请售后：提交填写的原因
    fun onAfterSaleReasonCallback(editText: EditText, reason: String) {
        showLoading()
        val map = mutableMapOf("orderNo" to orderNo, "reason" to reason)
        // The POST closure receives the path, this map and a result closure bound to this
        // activity.
        lifecycleScope.launch(
            Dispatchers.IO,
            block = ShoppingOrderDetailActivityApplyTuikInlinedShopStartPOSTClosure(
                "/cachito/api/order/afterSale/create",
                map,
                ShoppingOrderDetailActivityApplyTuikClosure(this)
            )
        )
    }

    fun loadDetail() {
        val url = "/cachito/api/user/order/detail?orderNo=${orderNo}"
        val response = object : Response<OrderDetail>() {
            override fun success(t: OrderDetail) {
                val detail = t
                val data = detail.data
                // A success with no data or no orderDetail is treated like a failure.
                if (data == null) {
                    binding.stateLayout.showError()
                    return
                }
                if (data.orderDetail == null) {
                    binding.stateLayout.showError()
                    return
                }
                val orderDetail = data.orderDetail
                binding.stateLayout.showContent()
                // payType is set before submitList so it is already in place when the new list is
                // bound.
                goodsAdapter.payType = orderDetail.payType
                goodsAdapter.submitList(orderDetail.items)
                // Missing region parts become empty strings with no separators, so province A, no
                // city, district C and detail D give "ACD".
                binding.userAddress.text = (orderDetail.region?.provinceName
                    ?: "") + (orderDetail.region?.cityName
                    ?: "") + (orderDetail.region?.districtName
                    ?: "") + orderDetail.addressDetail
                binding.userPhoneAndName.text =
                    orderDetail.receiverName + "   " + orderDetail.receiverPhone.maskPhoneNumber()

                binding.orderId.text = orderDetail.orderNo
                binding.orderTime.text = orderDetail.orderTime
                // An empty pay time shows the unpaid label instead.
                binding.payTime.text = orderDetail.payTime.ifEmpty {
                    "未支付"
                }
                binding.orderStatus.text = orderDetail.orderStatusDesc
                binding.tvDiscountCouponAmount.text = "￥" + orderDetail.couponAmount.formatPrice()

                binding.tvDiscountIntegralAmount.text = "￥" + orderDetail.integralAmount.formatPrice()
                binding.tvPayAmount.text = "￥" + orderDetail.payAmount.formatPrice()
                // Pay type 1 labels the row WeChat Pay and 2 labels it Alipay; any other type
                // shows the row only for orders in status 1.
                when(orderDetail.payType){
                    1->{
                        binding.rlPayType.visible()
                        binding.tvPayTypeDesc.text = "微信支付"
                    }
                    2 ->{
                        binding.rlPayType.visible()
                        binding.tvPayTypeDesc.text = "支付宝支付"
                    }
                    else -> {
                        binding.rlPayType.isVisible = orderDetail.orderStatus == 1
                    }
                }
                // These four are reset first so a reload, such as after payWXSuccess, does not
                // keep state from the earlier status; the branches below turn on only what their
                // status needs.
                binding.rlPayType.isSelected = false
                binding.ivPayTypeNext.gone()
                binding.btnCancelAftersale.gone()
                binding.btnChangeAddress.gone()
                // Status 1 awaits payment, 2 is paid and 3 is shipped; every other status hides
                // both pay layouts and shows the logistics row.
                when (orderDetail.orderStatus) {
                    //待付款
                    1 -> {
                        binding.rlPayType.isSelected = true
                        binding.ivPayTypeNext.visible()
                        binding.layoutToPay.visible()
                        binding.layoutPayComplete.gone()
                        binding.layoutWuliu.gone()
                        binding.btnChangeAddress.visible()
                    }
                    //已付款
                    2 -> {
                        binding.layoutToPay.gone()
                        binding.layoutPayComplete.visible()
                        binding.btnConfirm.gone()
                        binding.layoutWuliu.gone()
                        binding.btnChangeAddress.visible()
                    }
                    //已发货
                    3 -> {
                        binding.layoutToPay.gone()
                        binding.layoutPayComplete.visible()
                        binding.btnRefund.visible()
                        binding.btnConfirm.visible()
                        binding.layoutWuliu.visible()
                    }
                    else -> {
                        binding.layoutToPay.gone()
                        binding.layoutPayComplete.gone()
                        binding.layoutWuliu.visible()
                        // Only status 4 with afterSaleStatus 1 shows this button; status 4 with
                        // afterSaleStatus 2 keeps it hidden.
                        binding.btnCancelAftersale.isVisible = orderDetail.orderStatus == 4 && orderDetail.afterSaleStatus == 1
                    }
                }
            }

            // Any request failure shows the error state; the message is not displayed.
            override fun fail(msg: String) {
                binding.stateLayout.showError()
            }
        }

        // Launched in lifecycleScope, so the request coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO,
            block = ShoppingOrderDetailActivityLoadDetailInlinedShopStartGETClosure(url, response)
        )
    }
}
