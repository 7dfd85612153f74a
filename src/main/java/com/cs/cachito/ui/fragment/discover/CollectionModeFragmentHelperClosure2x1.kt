package com.cs.cachito.ui.fragment.discover

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.orhanobut.logger.Logger

class CollectionModeFragmentHelperClosure2x1(private val fragment: CollectionModeFragment) : TrailingLoadStateAdapter.OnTrailingListener {

    /**
     * Loading more and retrying after a failure both go through loadData, which uses the current
     * page.
     */
    override fun onLoad() {
        Logger.e("onLoad")
        with(fragment){
            loadData()
        }
    }

    override fun onFailRetry() {
        Logger.e("onFailRetry")
        with(fragment){
            loadData()
        }
    }
}
