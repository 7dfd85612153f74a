/*
 * Shows a bottom sheet of a product's on-sale spec models in a grid; tapping one that has stock
 * closes the sheet and opens the pay-order screen with the product and chosen model as extras.
 */
package com.cs.cachito.ui.popup

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cs.cachito.R
import com.cs.cachito.data.ProductDetail
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ui.activity.ShoppingPayOrderActivity
import com.cs.cachito.ui.adapter.SpecSelectAdapter
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView

class ProductSpecSelectPopup(context: Context, private val productDetail: ProductDetail) : BottomPopupView(context) {

    private val adapter: SpecSelectAdapter by lazy { SpecSelectAdapter() }
    private lateinit var ivClose: ImageView
    private lateinit var rvSpec: RecyclerView

    override fun getImplLayoutId(): Int = R.layout.popup_spec_select_view
    override fun onCreate() {

        ivClose = findViewById(R.id.iv_close)
        rvSpec = findViewById(R.id.rv_spec)

        // Product type 2 switches the adapter into its isJifen mode.
        adapter.isJifen = productDetail.productType == 2
        val models = productDetail.models ?: emptyList()
        // The column count uses all models, not just on-sale ones: three models give two columns,
        // and two models with only one on sale still give two.
        rvSpec.layoutManager = GridLayoutManager(rvSpec.context, if (models.size > 1) 2 else 1)
        rvSpec.adapter = adapter
        adapter.submitList(models.filter { it.onSale })

        //--- 关闭按钮 ---
        ivClose.setOnDebouncedClick {
            dismiss()
        }

        //--- 规格点击 ---
        adapter.setOnItemClickListener { _, _, position ->
            val model = adapter.getItem(position) ?: return@setOnItemClickListener
            // Zero or negative stock keeps the popup open and only shows a toast.
            if (model.inventory <= 0) {
                Toaster.show("库存不足")
                return@setOnItemClickListener
            }
            dismiss()
            // The activity is started from the context the popup was built with.
            val pactivity = context
            val inte = Intent(pactivity, ShoppingPayOrderActivity::class.java)
            inte.putExtra("detail", productDetail)
            inte.putExtra("model", model)
            pactivity.startActivity(inte)
        }
    }
}
