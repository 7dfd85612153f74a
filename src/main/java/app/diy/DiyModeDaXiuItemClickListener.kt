/*
 * Deletes the tapped row from either the distance list or the enter list of the fragment, picked
 * by type, then refreshes the empty hints without sending anything.
 */
package app.diy

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.data.DIYCustomData
import com.cs.cachito.ui.fragment.diymode.DiyModeDaXiuFragment

/**
 * 自定义模式~大修列表点击监听
 */
class DiyModeDaXiuItemClickListener(val fragment: DiyModeDaXiuFragment, val type: Int) :
    BaseQuickAdapter.OnItemClickListener<DIYCustomData> {

    companion object {
        const val TYPE_DISTANCE = 0
    }

    override fun onClick(adapter: BaseQuickAdapter<DIYCustomData, *>, view: View, position: Int) {
        // Only type 0 edits distanceAdapter; every other value edits enterAdapter, whichever
        // adapter was actually tapped.
        if (type != TYPE_DISTANCE) {
            fragment.enterAdapter.removeAt(position)
            fragment.updateEmptyHints()
        } else {
            fragment.distanceAdapter.removeAt(position)
            fragment.updateEmptyHints()
        }
    }
}
