/*
 * Acts as a callback whose meaning is fixed by mode, with its untyped argument cast to the type
 * that mode expects. Mode 0 takes a visibility flag and starts lazy initialization while the
 * fragment is not yet visible. Mode 1 opens DiyActivity for the current device. Other modes take a
 * Pair of success flag and page data. They replace or append the list, then set the load-more
 * helper's trailing state and page counter.
 */
package com.cs.cachito.ui.fragment.discover

import android.content.Intent
import com.chad.library.adapter4.loadState.LoadState
import com.cs.cachito.data.DiscoverInfo
import com.cs.cachito.data.DiscoverListData
import com.cs.cachito.ui.activity.DiyActivity
import java.util.ArrayList

// mode 0: visibility change, 1: open the DIY screen, otherwise: a loaded page of modes
class RecommendCallbackHandler(
    private val fragment: RecommendModeFragment,
    private val mode: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when(mode) {
            0 -> {
                // Nullable cast, so a null argument is accepted. Only an explicit true triggers
                // lazyInit.
                val value = p1 as Boolean?
                if (!fragment.supportDelegate.isVisible) {
                    if (value == true) {
                        fragment.lazyInit()
                    }
                }
            }

            1 -> {
                val intent = Intent(fragment.mContext, DiyActivity::class.java)
                intent.putExtra("deviceId", fragment.viewModel.deviceId)
                fragment.mContext.startActivity(intent)
            }

            else -> {
                // Throws if p1 is not a Pair, and the next line throws if first is not a non-null
                // Boolean.
                val result = p1 as Pair<*, *>
                if (result.first as Boolean) {
                    val data = result.second as DiscoverListData?
                    val index: List<DiscoverInfo> = data?.list ?: ArrayList()

                    // Page 1 is a fresh load, so it replaces the list. An empty first page shows
                    // the empty state instead of an empty list.
                    if (fragment.page == 1) {
                        if (index.isEmpty()) {
                            fragment.binding.modeStateLayout.showEmpty()
                        } else {
                            fragment.binding.modeStateLayout.showContent()
                            fragment.adapter.submitList(index)
                        }
                    } else {
                        fragment.adapter.addAll(index)
                    }
                    if (data?.hasNextPage == true) {
                        fragment.helper.trailingLoadState =
                            LoadState.NotLoading(endOfPaginationReached = false)
                        // Page advances only when more data exists, e.g. page 1 with hasNextPage
                        // true becomes 2 for the next load.
                        fragment.page++
                    } else {
                        fragment.helper.trailingLoadState =
                            LoadState.NotLoading(endOfPaginationReached = true)
                    }
                } else {
                    // On failure the page number is left unchanged, so a retry requests the same
                    // page again.
                    fragment.helper.trailingLoadState =
                        LoadState.Error(Throwable("fail"))
                }
            }
        }
    }
}
