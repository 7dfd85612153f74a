package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response

// Applies the edited text to the list item once the server accepts the change.
class ControlShiKongFragmentModifyClosure(
    private val fragment: ControlShiKongFragment,
    private val itemIndex: Int,
    private val text: String,
) : Response<BaseResult>() {
    /**
     * Runs on the main thread and only when the result code is 0, so the adapter can be changed
     * directly.
     */
    override fun success(t: BaseResult) {
        fragment.modeListAdapter.renameMode(itemIndex, text)
    }
}
