/*
 * Removes the clicked row from one of the fragment's lists, chosen by mode: 0 uses sxDataList, and
 * any other value uses pjDataList.
 */
package order.listener

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.ui.fragment.ControlFragment

class ItemRemoveListener(
    val fragment: ControlFragment,
    val mode: Int
) : BaseQuickAdapter.OnItemClickListener {
    override fun b(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (mode) {
            0 -> {
                fragment.sxDataList.removeAt(position)
                adapter.p(position)
            }

            else -> {
                fragment.pjDataList.removeAt(position)
                fragment.getPjAdapter().p(position)
                // 设备 35 同时维护对应的指令列表
                if (fragment.deviceId == 35) {
                    // Removing the same index from both lists keeps pjCommands paired with
                    // pjDataList by position.
                    fragment.pjCommands.removeAt(position)
                }
            }
        }
    }
}
