/*
 * Applies the result of removing a cart item to ShoppingCartActivity. On success the row is
 * dropped and the totals and empty or content state are refreshed; on failure the message is
 * toasted.
 */
package com.cs.cachito.ui.activity

import com.hjq.toast.Toaster

class CartResultHandler : (Any?) -> Any? {

    private val kind: Int
    private val target: Any
    private val number: Int
    
    /**
     * The only constructor fixes kind to 0 and stores the row position, so invoke always takes the
     * removal branch.
     */
    constructor(activity: ShoppingCartActivity, position: Int) {
        this.kind = 0
        this.target = activity
        this.number = position
    }

    
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // p1 must be a Pair whose first value is a Boolean. The second value is shown only
                // on failure.
                val (success, message) = p1 as Pair<*, *>
                if (success as Boolean) {
                    val activity = target as ShoppingCartActivity
                    activity.adapter.removeAt(number)
                    activity.refreshTotals()
                    if (!activity.adapter.items.isNullOrEmpty()) {
                        activity.binding.stateLayout.showContent()
                    } else {
                        activity.binding.stateLayout.showEmpty()
                    }
                } else {
                    Toaster.show(message as CharSequence?)
                }
                return Unit
            }
            else -> return Unit
        }
    }
}
