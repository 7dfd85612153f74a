/*
 * Binds a dialog where the user picks one of a product's models and a quantity. onBind fills the
 * views, then wires the tag list, the quantity buttons and the confirm button. currentTagIndex and
 * quantity live on the instance and are changed by those listeners. callback fires with confirm
 * false whenever the quantity display refreshes, including once during bind, and with true on
 * confirm. The shown price subtracts the best coupon whose threshold the model's unit price meets.
 */
package com.cs.cachito.ui.adapter.dialog

import android.graphics.Paint
import android.view.View
import com.cs.cachito.R
import com.cs.cachito.data.ProductDetail
import com.cs.cachito.databinding.DialogSelectGoodsSpecBinding
import com.cs.cachito.ext.formatPrice
import com.cs.cachito.ext.loadImage
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ui.adapter.GoodsSpecTagAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.util.SmartGlideImageLoader
import kotlin.math.max

/**
 * 商品选规格弹窗。
 */
class SelectGoodsSpecBindingView(
    val productDetail: ProductDetail?,
    var currentTagIndex: Int = DEFAULT_INDEX,
    var quantity: Int = 1,
    var confirmText: String = "确定",
    private val callback: ((confirm: Boolean, selectedIndex: Int, quantity: Int) -> Unit)? = null,
) : OnBindView<CustomDialog>(R.layout.dialog_select_goods_spec) {

    /**
     * Set only in onBind, so calling the refresh methods earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogSelectGoodsSpecBinding

    // 数量
    fun refreshQuantityDisplay() {
        binding.tvQuantity.text = quantity.toString()
        // The minus button is selected only while quantity can still drop.
        binding.ivQuantityMinus.isSelected = quantity > 1
        // Tag clicks do not pass through here, so a model change is reported only on the next
        // quantity change or on confirm.
        callback?.invoke(false, currentTagIndex, quantity)
    }

    // 价格
    fun updatePriceDisplay(basePrice: Double) {
        // With productType 2, prices use the 积分 symbol and coupons are skipped.
        val symbol = if (productDetail?.productType == 2) "积分" else "￥"
        val activityPrice =
            if (productDetail?.productType == 2) 0.0
            else {
                // 可用券中满足门槛的最大优惠
                val coupons = (productDetail?.receivableCoupons ?: emptyList()) +
                    (productDetail?.receivedUsableCoupons ?: emptyList())
                if (coupons.isEmpty()) 0.0
                else coupons.filter { basePrice >= it.threshold }.map { it.discount }.maxOrNull() ?: 0.0
            }
        // The price is clamped at zero, so a discount of 20 on a base of 15 shows 0.
        binding.tvPrice.text = "$symbol${max(0.0, basePrice - activityPrice).formatPrice()}"
        if (activityPrice > 0) {
            binding.tvOriginalPrice.text = "$symbol${basePrice.formatPrice()}"
            // The strike-through flag is ORed in to keep the paint's other flags. The view is
            // hidden rather than unflagged when there is no discount.
            binding.tvOriginalPrice.paint.flags =
                binding.tvOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvOriginalPrice.visibility = View.VISIBLE
        } else {
            binding.tvOriginalPrice.visibility = View.GONE
        }
    }

    override fun onBind(
        dialog: CustomDialog,
        v: View
    ) {
        binding = DialogSelectGoodsSpecBinding.bind(v)
        binding.btnConfirm.text = confirmText
        val models = productDetail?.models ?: emptyList()
        // A stale index resets to 0. With no models the index is kept, and getOrNull then yields
        // price 0.0 and no image.
        if (models.isNotEmpty() && currentTagIndex >= models.size) currentTagIndex = DEFAULT_INDEX

        binding.ivClose.setOnDebouncedClick { dialog.dismiss() }
        binding.tvGoodsName.text = productDetail?.productName ?: ""

        refreshQuantityDisplay()

        updatePriceDisplay(models.getOrNull(currentTagIndex)?.unitPrice ?: 0.0)

        // 规格图：与当前选中 [Model] 一致
        fun loadSpecMainImage() {
            v.context.loadImage(
                models.getOrNull(currentTagIndex)?.picUrl,
                binding.ivGoods
            )
        }
        loadSpecMainImage()

        // 规格标签
        val flexLayoutManager = FlexboxLayoutManager(v.context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        val tagAdapter = GoodsSpecTagAdapter().apply {
            currentIndex = currentTagIndex
        }
        binding.rvSpec.layoutManager = flexLayoutManager
        binding.rvSpec.adapter = tagAdapter
        tagAdapter.submitList(models)
        // The index is updated before reloading the image and price, because both read it.
        tagAdapter.setOnItemClickListener { _, _, position ->
            currentTagIndex = position
            tagAdapter.currentIndex = position
            // Redraws every tag so the old selection clears.
            tagAdapter.notifyDataSetChanged()
            loadSpecMainImage()
            updatePriceDisplay(models.getOrNull(position)?.unitPrice ?: 0.0)
        }

        // 数量
        binding.ivQuantityMinus.setOnDebouncedClick {
            // Quantity never drops below 1, and the plus button has no upper bound.
            if (quantity > 1) {
                quantity--
                refreshQuantityDisplay()
            }
        }
        binding.ivQuantityPlus.setOnDebouncedClick {
            quantity++
            refreshQuantityDisplay()
        }

        // 底部
        binding.btnCancel.setOnDebouncedClick { dialog.dismiss() }
        // The final selection is reported before the dialog closes.
        binding.btnConfirm.setOnDebouncedClick { callback?.invoke(true, currentTagIndex, quantity); dialog.dismiss() }
        binding.ivGoods.setOnDebouncedClick {
            XPopup.Builder(v.context)
                .asImageViewer(
                    binding.ivGoods,
                    currentTagIndex,
                    models.mapNotNull { it.picUrl.ifBlank { null } },
                    OnSrcViewUpdateListener { _, _ -> },
                    SmartGlideImageLoader()
                )
                .show()
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
