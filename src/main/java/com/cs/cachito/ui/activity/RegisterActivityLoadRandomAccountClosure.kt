/*
 * Handles a loaded random account by showing it in the account field and keeping it on the
 * activity.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.CachitoCode
import com.cs.cachito.net.Response

class RegisterActivityLoadRandomAccountClosure(val activity: RegisterActivity) : Response<CachitoCode>() {
    override fun success(result: CachitoCode) {
        activity.binding.etAccount.setText(result.data)
        // The register callback later saves this value as the user account.
        activity.account = result.data
    }
}
