/*
 * Forwards the footer's load-more and retry requests to the fragment's loadData, which fetches
 * whatever page the fragment currently holds.
 */
package com.cs.cachito.ui.fragment.discover

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.orhanobut.logger.Logger

class RecommendModeFragmentHelperClosure2x1(private val fragment: RecommendModeFragment) :
    TrailingLoadStateAdapter.OnTrailingListener {

    override fun onLoad() {
        Logger.e("onLoad")
        fragment.loadData()
    }

    override fun onFailRetry() {
        Logger.e("onFailRetry")
        fragment.loadData()
    }
}
