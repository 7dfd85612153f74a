/*
 * Deletes the tapped row from the suck list or the enter list of the fragment, chosen by type,
 * then refreshes the empty hints with no command sent.
 */
package app.diy

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.data.DIYCustomData
import com.cs.cachito.ui.fragment.diymode.DiyModeSk4Fragment

/**
 * 自定义模式sk4列表点击监听
 */
class DiyModeSk4ItemClickListener(val fragment: DiyModeSk4Fragment, val type: Int) :
    BaseQuickAdapter.OnItemClickListener<DIYCustomData> {

    companion object {
        const val TYPE_SUCK = 0
    }

    override fun onClick(adapter: BaseQuickAdapter<DIYCustomData, *>, view: View, position: Int) {
        // Only TYPE_SUCK (0) edits suckAdapter; any other value edits enterAdapter.
        if (type != TYPE_SUCK) {
            fragment.enterAdapter.removeAt(position)
            fragment.updateEmptyHints()
        } else {
            fragment.suckAdapter.removeAt(position)
            fragment.updateEmptyHints()
        }
    }
}
