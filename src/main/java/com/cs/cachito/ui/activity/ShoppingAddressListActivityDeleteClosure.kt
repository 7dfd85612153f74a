/*
 * On a successful delete response, shows a success toast, then has the activity reload its address
 * list.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import com.hjq.toast.Toaster

class ShoppingAddressListActivityDeleteClosure(private val activity: ShoppingAddressListActivity) :
    Response<BaseResult>() {
    override fun success(t: BaseResult) {
        Toaster.show("删除成功")
        activity.loadList()
    }
}
