/*
 * When a rename request succeeds, the new name for the given mode is passed to the fragment's mode
 * adapter.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response

class ControlDaXiuFragmentModifyClosure(
    private val fragment: ControlDaXiuFragment,
    private val mode: Int,
    private val value: String
) : Response<BaseResult>() {
    override fun success(t: BaseResult) {
        fragment.modeAdapter.renameMode(mode, value)
    }
}
