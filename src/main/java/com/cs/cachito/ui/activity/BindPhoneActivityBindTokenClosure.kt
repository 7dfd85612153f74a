/*
 * Stores the token and bindMobile flag from a successful bind-token response; a response whose
 * data is null leaves both untouched.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BindToken
import com.cs.cachito.ext.setIsBindMobile
import com.cs.cachito.ext.userToken
import com.cs.cachito.net.Response

class BindPhoneActivityBindTokenClosure : Response<BindToken>() {
    override fun success(t: BindToken) {
        t.data?.let {
            userToken = it.token
            setIsBindMobile(it.bindMobile)
        }
    }
}
