/*
 * When a response succeeds, the mode identified by type is renamed to value in the fragment's mode
 * adapter. Failure keeps the inherited handling.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response

class ControlCommonFragmentModifyClosure(
    private val fragment: ControlCommonFragment,
    private val type: Int,
    private val value: String
) : Response<BaseResult>() {
    override fun success(t: BaseResult) {
        fragment.modeAdapter.renameMode(type, value)
    }
}
