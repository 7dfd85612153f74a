/*
 * On success, copies the response's cachitoNo into the activity's etAccount field and its account
 * property.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.CachitoCodeData
import com.cs.cachito.net.Response

class FindPwdActivityLoadRandomAccountClosure(val activity: FindPwdActivity) : Response<CachitoCodeData>() {
    override fun success(t: CachitoCodeData) {
        activity.binding.etAccount.setText(t.data.cachitoNo)
        activity.account = t.data.cachitoNo
    }
}
