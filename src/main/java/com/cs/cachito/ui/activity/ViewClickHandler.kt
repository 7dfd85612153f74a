/*
 * Groups several small actions behind one function type. Depending on type, the target is cast to
 * a specific activity to close it or to drive an upgrade through otaCore, or it is treated as a
 * coupon list to compute the best discount for an amount.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.CouponInfo
import com.cs.cachito.ext.invisible

class ViewClickHandler(
    private val target: Any,
    private val type: Int
) :  Function1<Any, Any?> {

    // type 4 returns the largest coupon discount reachable for the given amount; the others are click actions
    override fun invoke(p1: Any): Any? = when (type) {
        0 -> (target as AiCharacterListActivity).finish()
        1 -> (target as BleListConnectActivity).finish()
        2 -> (target as DiscoveryModeActivity).finish()
        3 -> with(target as DxOtaActivity) {
            // Once the upgrade has completed, a tap closes the screen. Otherwise a tap starts the
            // upgrade only when none is running and hides the start button.
            if (otaCompleted) {
                finish()
            } else if (!otaCore.isUpgrade()) {
                otaCore.startUpgrade()
                binding.btnStart.invisible()
            }
            Unit
        }
        4 -> {
            with(target as List<CouponInfo>) {
                val base = p1 as Double
                // Example: amount 80 with thresholds 50 and 100, giving discounts 5 and 20,
                // returns 5. An empty list or no reachable threshold yields 0.0.
                if (isEmpty()) 0.0 else filter { base >= it.threshold }.map { it.discount }.maxOrNull() ?: 0.0
            }
        }
        else -> (target as ShoppingQuanActivity).finish()
    }
}
