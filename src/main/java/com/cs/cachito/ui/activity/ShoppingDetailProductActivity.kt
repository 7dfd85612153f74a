package com.cs.cachito.ui.activity

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.BaseResult
import com.cs.cachito.data.ProductDetail
import com.cs.cachito.data.ResponseResult
import com.cs.cachito.databinding.ActivityShoppingMallDetailBinding
import com.cs.cachito.ext.formatPrice
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.showLoading
import com.cs.cachito.net.shopStartGET
import com.cs.cachito.ui.adapter.ProductDetailPicsAdapter
import com.cs.cachito.viewmodels.ShoppingViewModel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.math.max

class ShoppingDetailProductActivity : BaseViewBindingActivity<ActivityShoppingMallDetailBinding>() {
    var productDetail: ProductDetail? = null
    val shoppingViewModel: ShoppingViewModel by viewModels()

    //商品id
    val productId: Int by lazy {
        intent.getIntExtra(EXTRA_PRODUCT_ID, DEFAULT_INT)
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
        binding.banner.setAdapter(ProductBannerAdapter(listOf<String>()))
            .addBannerLifecycleObserver(this)
            .setOnBannerListener(ProductBannerListener(this))
            .addOnPageChangeListener(ProductBannerPageListener(this))

        post {
            //获取商品详情
            lifecycleScope.launchWhenCreated {
                val result = getProductDetailAwait()
                if (result.isOk()) {

                    loadState = AdLoadState.AD_LOAD_SUCCESS
                    //开始显示轮播图片
                    val pics = if (result.data.pics.isNotEmpty()) result.data.pics else listOf(
                        result.data.pic
                    )
                    binding.banner.setDatas(pics)
                    picsAdapter.submitList(result.data.detailPics)
                    productDetail = result.data
                    //设置优惠卷显示
                    showCouponText()
                    //设置商品价格
                    updatePrice()

                } else {
                    ToastUtils.showToast(R.string.toast_product_detail_error_retry)
                    //加载失败
                    loadState = AdLoadState.AD_LOAD_FAILED
                }
            }
        }
    }

    override fun initListener() {
        binding.backBtn.setOnDebouncedClick(callback = ProductDetailClickHandler(this, 3))
        binding.flShoppingCart.setOnDebouncedClick(callback = ProductDetailClickHandler(this, 4))
        binding.btnBuyNow.setOnDebouncedClick(callback = ProductDetailClickHandler(this, 5))
        binding.btnAddCart.setOnDebouncedClick(callback = ProductDetailClickHandler(this, 6))
        binding.lingQuBtn.setOnDebouncedClick(callback = ProductDetailClickHandler(this, 0))
    }

    override fun onResume() {
        super.onResume()
        //同步更新购物车数量
        shoppingViewModel.cartCount.observe(this, Observer(ProductDetailClickHandler(this, 2)))
    }

    //获取商品详情
    suspend fun getProductDetailAwait(): ResponseResult<ProductDetail> =
        suspendCancellableCoroutine { continuation ->
            lifecycleScope.shopStartGET<ResponseResult<ProductDetail>>("/product/detail?productId=${productId}&onSale=true") { responseResult ->
                //在出现异步回调返回结果，但是该协程任务已经结束的情况下，resume 的方法将会失败，抛出一个异常，我们需要调用一下 try-catch
                try {
                    continuation.resume(responseResult)
                } catch (e: Exception) {
                    LogUtils.e("getProductDetailAwait responseResult error", e)
                }
            }
        }

    fun showCouponText() {

        val coupons = productDetail?.coupons?.let { couponList ->
            couponList.filter { it.getable }
                .joinToString(separator = "\n") {
                    it.title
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
    suspend fun gainCouponAwait(): BaseResult? =
        suspendCancellableCoroutine { continuation ->
            showLoading("领取优惠券...")
            lifecycleScope.shopStartGET<BaseResult>("/cachito/api/product/gainCoupon?productId=${productId}") { responseResult ->
                try {
                    continuation.resume(responseResult)
                } catch (e: Exception) {
                    LogUtils.e("gainCoupon onResult error", e)
                }
            }
        }

    fun updatePrice() {

        val canUseCoupons = if (productDetail?.productType == 2) {
            emptyList()
        } else {
            productDetail?.receivableCoupons.orEmpty() + productDetail?.receivedUsableCoupons.orEmpty()
        }

        val models = productDetail?.models.orEmpty()

        // Discount the usable coupons give on the given price
        val couponDiscount = { price: Double -> price - CouponUtils.useCoupon(price, canUseCoupons) }

        val unit = if (productDetail?.productType == 2) "积分" else "￥"

        binding.productPrice.text = if (models.size > 1) {
            val prices = models.map { it.unitPrice }
            val minPriceMoney = prices.minOrNull() ?: 0.0
            val maxPriceMoney = prices.maxOrNull() ?: 0.0

            val minPrice = max(0.0, minPriceMoney - couponDiscount(minPriceMoney))
            val maxPrice = max(0.0, maxPriceMoney - couponDiscount(maxPriceMoney))

            if (minPrice == maxPrice) {
                unit + formatPrice(minPrice)
            } else {
                unit + formatPrice(minPrice) + " - " + formatPrice(maxPrice)
            }
        } else {
            val unitPrice = models.firstOrNull()
            val price = unitPrice?.unitPrice ?: 0.0
            val useCoupon = max(0.0, price - couponDiscount(price))

            unit + formatPrice(useCoupon)
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
