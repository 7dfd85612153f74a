/*
 * Callback for the mall screen. Kind 0 receives the cart's total quantity and updates the cart
 * badge. Any other kind ignores the value and opens the shopping cart screen.
 */
package com.cs.cachito.ui.activity

import android.content.Intent
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.visible

class ShoppingMallCartListener(
    private val activity: ShoppingMallActivity,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // For kind 0 the value must be an Int, or the cast throws.
                val totalQuantity = value as Int
                if (totalQuantity > 0) {
                    activity.binding.tvCartCount.visible()
                    // For example, 150 shows "99+" and 5 shows "5". Zero or a negative count hides
                    // the badge.
                    activity.binding.tvCartCount.text = if (totalQuantity > 99) "99+" else totalQuantity.toString()
                } else {
                    activity.binding.tvCartCount.gone()
                }
            }
            // open the shopping cart
            else -> activity.startActivity(Intent(activity, ShoppingCartActivity::class.java))
        }
    }
}
