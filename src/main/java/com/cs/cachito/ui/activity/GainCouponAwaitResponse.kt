package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import kotlinx.coroutines.CancellableContinuation

/**
 * Response that resumes the waiting coroutine with whether the coupon was gained.
 * @property continuation CancellableContinuation<Boolean>
 */
class GainCouponAwaitResponse(private val continuation: CancellableContinuation<Boolean>): Response<BaseResult>() {
    /**
     * Call at most once per instance, because a second resume on the same continuation throws. The
     * failure message is dropped and the waiter only sees false.
     */
    override fun fail(msg: String) {
        continuation.resume(false){}
    }

    override fun success(t: BaseResult) {
        continuation.resume(true){}
    }
}
