package app.diy

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.data.DIYCustomData
import com.cs.cachito.ui.fragment.diymode.DiyModeSkFragment

/**
 * Selects the clicked item in one of the fragment's two lists.
 * Mode 0 uses the suck list; any other mode uses the enter list.
 */
class DiyModeClickListener(
    val fragment: DiyModeSkFragment,
    val mode: Int
) : BaseQuickAdapter.OnItemClickListener<DIYCustomData> {

    override fun onClick(adapter: BaseQuickAdapter<DIYCustomData, *>, view: View, position: Int) {
        // Mode 0 removes from the suck list, and any other mode removes from the enter list. The
        // position must index into that list. The hints update before the remaining commands are
        // broadcast.
        if (mode == 0) {
            fragment.suckAdapter.removeAt(position)
            fragment.updateEmptyHints()
            fragment.broadcastSuckCommands()
        } else {
            fragment.enterAdapter.removeAt(position)
            fragment.updateEmptyHints()
            fragment.broadcastEnterCommands()
        }
    }
}
