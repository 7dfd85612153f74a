/*
 * Callback that releases BleAdvertiserHelper's remote resources on both success and failure, so
 * cleanup never depends on the reply.
 */
package com.cs.cachito.utils.ble

import com.cs.cachito.data.Result
import com.cs.cachito.net.Response

class BleAdvertiserHelperExitRemoteJobClosure : Response<Result>() {
    override fun fail(msg: String) {
        BleAdvertiserHelper.releaseRemoteResources()
    }

    override fun success(remote: Result) {
        BleAdvertiserHelper.releaseRemoteResources()
    }
}
