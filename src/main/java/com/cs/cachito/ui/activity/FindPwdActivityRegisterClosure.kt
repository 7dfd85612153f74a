/*
 * When the request succeeds, stores the activity's account and then moves on to the main screen.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.ext.jumpMain
import com.cs.cachito.ext.setUserAccount
import com.cs.cachito.net.Response

class FindPwdActivityRegisterClosure(private val activity: FindPwdActivity):Response<BaseResult>() {

	override fun success(result: BaseResult) {
		// The account is saved before the jump, while the activity can still be read.
		setUserAccount( activity.account)
		activity.jumpMain()
	}

}
