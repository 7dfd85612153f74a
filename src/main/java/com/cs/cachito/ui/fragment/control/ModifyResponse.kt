/*
 * Handles the response to a modify request: on success it renames the adapter's mode at whichMode
 * to selectState, and fail keeps its inherited behaviour.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response

/**
 * 修改请求成功后更新模式适配器的状态
 */
class ModifyResponse(
    private val fragment: ControlManbuFragment,
    private val whichMode: Int,
    private val selectState: String
): Response<BaseResult>() {
    override fun success(t: BaseResult) {
        fragment.modeAdapter.renameMode(whichMode, selectState)
    }
}
