/*
 * Child-click handler that ignores which item was tapped and only shows a toast refusing to
 * favorite a self-created mode.
 */
package com.cs.cachito.ui.fragment.discover

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.hjq.toast.Toaster

class SelfCreatedFavoriteBlocker<T : Any>: BaseQuickAdapter.OnItemChildClickListener<T> {

    override fun onItemClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        Toaster.show("无法收藏自己创建的")
    }
}
