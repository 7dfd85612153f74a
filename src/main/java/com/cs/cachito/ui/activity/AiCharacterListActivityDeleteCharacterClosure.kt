/*
 * Handles a delete request's outcome: both paths hide the loading indicator, then success reloads
 * the list's first page and failure shows a short toast.
 */
package com.cs.cachito.ui.activity

import android.widget.Toast
import com.cs.cachito.data.Result
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.net.Response

class AiCharacterListActivityDeleteCharacterClosure(private val activity: AiCharacterListActivity) : Response<Result>() {
    override fun success(t: Result) {
        dismissLoading()
        activity.reloadFirstPage()
    }

    override fun fail(msg: String) {
        dismissLoading()
        Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show()
    }
}
