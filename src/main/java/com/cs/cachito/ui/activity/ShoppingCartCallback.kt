/*
 * Serves as a callback for the shopping cart screen, with the constructor type selecting the work:
 * reload the cart after a successful operation, close the screen, start checkout, or apply loaded
 * cart data. A reload observes the cart list with a new instance of this class whose type falls
 * into the last branch. Fresh data therefore flows back through this same class into the
 * activity's coupons, adapter and totals.
 */
package com.cs.cachito.ui.activity

import android.content.Intent
import com.cs.cachito.data.OrderGoodsItem
import com.cs.cachito.viewmodels.ShoppingViewModel
import com.hjq.toast.Toaster

class ShoppingCartCallback(
    private val activity: ShoppingCartActivity,
    private val type: Int
) : Function1<Any, Any?> {

    override fun invoke(p1: Any): Any? {
        when (type) {
            0 -> run {
                // Expects a Pair whose first value true means the preceding request succeeded; any
                // other value leaves the cart as shown.
                with(p1 as Pair<*, *>) {
                    if (first == true) activity.viewModel.carList().observe(activity, ShoppingCartObserver(ShoppingCartCallback(activity, 3)))
                }
            }
            1 -> activity.finish()
            2 -> run {
                with(activity) {
                    // Only items that are checked, on sale and in stock go to checkout, and other
                    // lines are left out without notice.
                    val selected = adapter.items.filter { it.checked && it.onSale && it.inventory > 0 }
                    val goodsList = selected.map { item ->
                        OrderGoodsItem(
                            item.id,
                            item.productId,
                            item.productName,
                            item.modelId,
                            item.modelName,
                            item.quantity,
                            item.picUrl,
                            item.unitPrice,
                        )
                    }
                    if (goodsList.isEmpty()) {
                        Toaster.show("您还没有选择商品哦")
                        return@with
                    }

                    val total = goodsList.sumOf { item -> item.unitPrice * item.quantity }
                    val autoCoupon = coupons.filter { total >= it.threshold }.maxByOrNull { it.discount }

                    startActivity(
                        Intent(this, ShoppingPayOrderActivity::class.java).apply {
                            putExtra("product_type", 1)
                            putParcelableArrayListExtra("cart_goods_list", ArrayList(goodsList))
                            // The coupon extra is omitted when no coupon qualifies.
                            autoCoupon?.let { putExtra("auto_select_coupon", it) }
                        }
                    )
                }
            }
            else -> run {
                with(p1 as ShoppingViewModel.CartListData) {
                    with(activity) {
                        coupons = usableCoupons
                        adapter.submitList(items)
                        refreshTotals()
                        // The empty view is shown when the adapter holds no items after the new
                        // list is submitted.
                        if (adapter.items.isEmpty()) binding.stateLayout.showEmpty() else binding.stateLayout.showContent()
                    }
                }
            }
        }
        return Unit
    }
}
