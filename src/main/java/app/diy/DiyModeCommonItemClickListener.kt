/*
 * Deletes the tapped row from one of the fragment's two lists, picked by type, then refreshes the
 * empty hints and re-sends that list's commands.
 */
package app.diy

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.data.DIYCustomData
import com.cs.cachito.ui.fragment.diymode.DiyModeCommonFragment

class DiyModeCommonItemClickListener(val fragment: DiyModeCommonFragment, val type: Int) :
    BaseQuickAdapter.OnItemClickListener<DIYCustomData> {

    companion object {
        private const val TYPE_SUCK = 0
    }

    override fun onClick(adapter: BaseQuickAdapter<DIYCustomData, *>, view: View, position: Int) {
        // The adapter argument is ignored, so type must match the list this listener is attached
        // to; any value other than 0 edits enterAdapter.
        if (type != TYPE_SUCK) {
            fragment.enterAdapter.removeAt(position)
            fragment.updateEmptyHints()
            fragment.broadcastEnterCommands()
        } else {
            fragment.suckAdapter.removeAt(position)
            fragment.updateEmptyHints()
            fragment.sendSuckCommands()
        }
    }
}
