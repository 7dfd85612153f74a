package app.diy

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.ui.fragment.diymode.DiyModeSkFragment

/**
 * Selects the clicked item in one of the fragment's two lists.
 * Mode 0 uses the suck list; any other mode uses the enter list.
 */
class DiyModeClickListener(
    val fragment: DiyModeSkFragment,
    val mode: Int
) : BaseQuickAdapter.OnItemClickListener {

    override fun b(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (mode == 0) {
            fragment.suckAdapter().p(position)
            fragment.updateEmptyHints()
            fragment.broadcastSuckCommands()
        } else {
            fragment.enterAdapter().p(position)
            fragment.updateEmptyHints()
            fragment.broadcastEnterCommands()
        }
    }
}
