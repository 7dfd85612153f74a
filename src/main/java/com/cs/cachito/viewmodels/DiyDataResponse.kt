/*
 * Splits a DiyLoveData response into custom items and items with a non-zero mode_id, then posts
 * each list to its own view model LiveData. On failure, both lists are posted empty so observers
 * still receive a value.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.DiyItem
import com.cs.cachito.data.DiyLoveData
import com.cs.cachito.net.Response

class DiyDataResponse(private val model: DiscoveryModeViewModel) : Response<DiyLoveData>() {
    override fun fail(msg: String) {
        super.fail(msg)
        model.customModeData.postValue(emptyList())
        model.mrysModeData.postValue(emptyList())
    }

    override fun success(t: DiyLoveData) {
        // A null data list yields two empty lists.
        val list = t.data ?: arrayListOf()
        val customMode = arrayListOf<DiyItem>()
        val mrysMode = arrayListOf<DiyItem>()
        list.forEach {
            if (it.excuteSxCommands.isNullOrEmpty() && it.excutePjCommands.isNullOrEmpty()) {
                //无效数据
                return@forEach
            }
            // mode_id 0 goes to customModeData, while any other id, such as 3, goes to
            // mrysModeData.
            if (it.mode_id != 0) {
                mrysMode.add(it)
            } else {
                customMode.add(it)
            }
        }
        model.customModeData.postValue(customMode)
        model.mrysModeData.postValue(mrysMode)
    }

}
