/*
 * Success callback for a modify request: it renames the mode identified by code to text in the
 * fragment's mode list adapter.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response

class ControlShikong4FragmentModifyClosure(private val fragment: ControlShikong4Fragment,private val code : Int,private val text : String) : Response<BaseResult>(){
    override fun success(t: BaseResult) {
        // This rename runs only inside success, so the list changes only after the request is
        // reported as succeeded.
        fragment.modeListAdapter.renameMode(code,text)
    }
}
