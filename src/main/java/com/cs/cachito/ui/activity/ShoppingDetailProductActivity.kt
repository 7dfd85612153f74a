/*
 * Shows a product's detail screen: image list, banner, price and coupon text. initView sets up the
 * recycler and banner, hides the add-cart and buy-now buttons, and posts a task to the root view
 * so it runs after layout. initListener routes each button to ProductDetailClickHandler with its
 * own integer code. Network requests are wrapped as suspend functions by handing a continuation to
 * a response object. productDetail is the shared state read by showCouponText and updatePrice, so
 * both reflect whatever detail was last stored.
 */
package com.cs.cachito.ui.activity

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.ProductDetail
import com.cs.cachito.databinding.ActivityShoppingMallDetailBinding
import com.cs.cachito.ext.formatPrice
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.showLoading
import com.cs.cachito.net.shopStartGET
import com.cs.cachito.ui.adapter.ProductDetailPicsAdapter
import com.cs.cachito.viewmodels.ShoppingViewModel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.math.max

class ShoppingDetailProductActivity : BaseViewBindingActivity<ActivityShoppingMallDetailBinding>() {
    /**
     * While this is null, showCouponText hides the coupon row and updatePrice shows a zero price.
     */
    var productDetail: ProductDetail? = null
    val shoppingViewModel: ShoppingViewModel by viewModels()

    //商品id
    val productId: Int by lazy {
        // Read once, on first access. A missing extra gives DEFAULT_INT (0), which then goes into
        // the request paths as productId=0.
        intent.getIntExtra("productId", DEFAULT_INT)
    }

    //加载状态
    var loadState: Int = 1

    //当前改变图片
    var bannerPosition: Int = DEFAULT_INT

    val picsAdapter by lazy { ProductDetailPicsAdapter() }

    override fun getViewBinding(): ActivityShoppingMallDetailBinding {
        return ActivityShoppingMallDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        //商品图片
        binding.productDetailPicRv.apply {
            layoutManager = LinearLayoutManager(this@ShoppingDetailProductActivity)
            adapter = picsAdapter
        }

        //原来按钮
        binding.btnAddCart.gone()
        binding.btnBuyNow.gone()
        //轮播
        binding.banner.setAdapter(ProductDetailBannerAdapter(listOf<String>()))
            .addBannerLifecycleObserver(this)
            .setOnBannerListener(ProductDetailBannerClickListener(this))
            .addOnPageChangeListener(ProductDetailPageListener(this))

        //获取商品详情
        binding.root.post(ActivityTaskRunnable(this, 5))
    }

    override fun initListener() {
        // A fresh handler is built on every click, with a different integer per button. Repeated
        // taps are filtered by setOnDebouncedClick.
        binding.backBtn.setOnDebouncedClick { ProductDetailClickHandler(this, 3).invoke(it) }
        binding.flShoppingCart.setOnDebouncedClick { ProductDetailClickHandler(this, 4).invoke(it) }
        binding.btnBuyNow.setOnDebouncedClick { ProductDetailClickHandler(this, 5).invoke(it) }
        binding.btnAddCart.setOnDebouncedClick { ProductDetailClickHandler(this, 6).invoke(it) }
        binding.lingQuBtn.setOnDebouncedClick { ProductDetailClickHandler(this, 0).invoke(it) }
    }

    override fun onResume() {
        super.onResume()
        //同步更新购物车数量
        shoppingViewModel.getCartCount().observe(this) { ProductDetailClickHandler(this, 2).invoke(it) }
    }

    //获取商品详情（只更新优惠券）
    suspend fun getProductDetailAwait(): Boolean =
        suspendCancellableCoroutine { continuation ->
            lifecycleScope.shopStartGET("/product/detail?productId=${productId}&onSale=true", ProductDetailResponse(this, continuation))
        }

    fun showCouponText() {

        // Only coupons whose getable flag is set are listed, one per line. A null detail or a null
        // list gives an empty string, which hides the row.
        val coupons = productDetail?.coupons?.let { couponList ->
            couponList.filter { it.getable }
                .joinToString(separator = "\n") {
                    it.couponName
                }
        } ?: ""

        if (coupons.isNotEmpty()) {
            binding.rlYhqContent.visibility = View.VISIBLE
            binding.tvYouhuiqDes.text = coupons
        } else {
            binding.rlYhqContent.visibility = View.GONE
        }
    }

    //领取优惠卷
    suspend fun gainCouponAwait(): Boolean =
        suspendCancellableCoroutine { continuation ->
            showLoading("领取优惠券...")
            // The caller stays suspended until GainCouponAwaitResponse resumes the continuation
            // with the Boolean result.
            lifecycleScope.shopStartGET("/cachito/api/product/gainCoupon?productId=${productId}", GainCouponAwaitResponse(continuation))
        }

    fun updatePrice() {

        // Type 2 products are priced in points (see unit below) and get no coupon discount. Other
        // products count both receivable coupons and usable coupons already received.
        val canUseCoupons = if (productDetail?.productType == 2) {
            emptyList()
        } else {
            productDetail?.receivableCoupons.orEmpty() + productDetail?.receivedUsableCoupons.orEmpty()
        }

        val models = productDetail?.models.orEmpty()

        // Discount the usable coupons give on the given price
        val couponDiscount = { price: Double -> ViewClickHandler(canUseCoupons, 4).invoke(price) as Double }

        val unit = if (productDetail?.productType == 2) "积分" else "￥"

        // With several models, the text shows the discounted min and max unit prices. For example,
        // 10.0 and 20.0 with a discount of 3.0 each give 7.0 - 17.0. If the two results are equal,
        // only one price is shown.
        binding.productPrice.text = if (models.size > 1) {
            val prices = models.map { it.unitPrice }
            val minPriceMoney = prices.minOrNull() ?: 0.0
            val maxPriceMoney = prices.maxOrNull() ?: 0.0

            // Clamped at 0.0, so a discount of 15.0 on a price of 10.0 shows 0 rather than a
            // negative amount.
            val minPrice = max(0.0, minPriceMoney - couponDiscount(minPriceMoney))
            val maxPrice = max(0.0, maxPriceMoney - couponDiscount(maxPriceMoney))

            if (minPrice == maxPrice) {
                unit + minPrice.formatPrice()
            } else {
                unit + minPrice.formatPrice() + " - " + maxPrice.formatPrice()
            }
        } else {
            // With no models, the price is 0.0, so the screen shows the unit followed by a
            // formatted zero.
            val unitPrice = models.firstOrNull()
            val price = unitPrice?.unitPrice ?: 0.0
            val useCoupon = max(0.0, price - couponDiscount(price))

            unit + useCoupon.formatPrice()
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
