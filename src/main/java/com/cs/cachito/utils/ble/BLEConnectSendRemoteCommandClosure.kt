/*
 * Response for remote commands: success does nothing, and any failure shows one fixed toast,
 * ignoring msg.
 */
package com.cs.cachito.utils.ble

import com.cs.cachito.data.Result
import com.cs.cachito.net.Response
import com.hjq.toast.Toaster

class BLEConnectSendRemoteCommandClosure : Response<Result>() {

    override fun success(t: Result) {
        // no op
    }

    override fun fail(msg: String) {
        Toaster.show("远程已关闭或对方主动退出")
    }
}
