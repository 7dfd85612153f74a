/*
 * Response callback that closes the add-address activity once the save request succeeds.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response

class ShoppingAddAddressActivitySaveAddressClosure(
    private val activity: ShoppingAddAddressActivity
) : Response<BaseResult>() {
    override fun success(t: BaseResult) {
        activity.finish()
    }
}
