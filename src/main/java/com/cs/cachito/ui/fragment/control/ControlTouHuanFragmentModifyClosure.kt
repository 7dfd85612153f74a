/*
 * Response callback whose success applies the rename locally, setting the fragment adapter's mode
 * at index to value.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response

class ControlTouHuanFragmentModifyClosure(
    private val fragment: ControlTouHuanFragment,
    private val index: Int,
    private val value: String
) :
    Response<BaseResult>() {
    override fun success(t: BaseResult) {
        fragment.modeAdapter.renameMode(index, value)
    }
}
