/*
 * Handles the address list's toolbar clicks. Type 0 closes the screen, and any other type opens
 * the add-address screen with addType set to 1.
 */
package com.cs.cachito.ui.activity

import android.content.Intent
import android.view.View

class ShoppingAddressListClickAction(
    val activity: ShoppingAddressListActivity,
    val actionType: Int
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        when (actionType) {
            0 -> activity.finish()
            else -> {
                    val addTypeWord = "addType"
                    val addAddress = Intent(activity, ShoppingAddAddressActivity::class.java)
                    addAddress.putExtra(addTypeWord, 1)
                    // The add screen is started without requesting a result.
                    activity.startActivity(addAddress)
            }
        }
    }
}
