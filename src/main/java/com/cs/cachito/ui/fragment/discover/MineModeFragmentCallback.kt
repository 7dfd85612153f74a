/*
 * Receives results for MineModeFragment and applies them, chosen by type, casting the generic
 * value to what that type expects. Type 0 opens DiyActivity for a new mode, type 1 reruns lazyInit
 * when the pair's first value is true, and type 2 fills the shared-mode list page by page. Any
 * other type loads the own-mode list. The paged branch reads and advances fragment.page and sets
 * trailingHelper's load state, so page 1 marks a first load.
 */
package com.cs.cachito.ui.fragment.discover

import android.content.Intent
import android.view.View
import com.chad.library.adapter4.loadState.LoadState
import com.cs.cachito.R
import com.cs.cachito.data.DiscoverListData
import com.cs.cachito.data.DiyItem
import com.cs.cachito.ui.activity.DiyActivity

class MineModeFragmentCallback<T>(val fragment: MineModeFragment, val type: Int): (T) -> Unit {

    override fun invoke(it: T) {
        when (type) {
            0 -> {
                fragment.mContext.run {
                    val intent = Intent(this, DiyActivity::class.java)
                    intent.putExtra("deviceId", fragment.viewModel.deviceId)
                    this.startActivity(intent)
                }
            }

            1 -> {
                // The value must be a Pair whose first element is a Boolean, or the casts throw.
                val pair = it as Pair<*, *>
                if (pair.first as Boolean) {
                    fragment.lazyInit()
                }
            }

            2 -> {
                val pair = it as Pair<Boolean, DiscoverListData?>
                if (pair.first) {
                    val list = pair.second?.list ?: arrayListOf()
                    // Page 1 replaces the list and shows either the empty or the content state.
                    // Later pages are appended.
                    if (fragment.page == 1) {
                        if (list.isEmpty()) {
                            fragment.binding.shareStateLayout.showEmpty()
                        } else {
                            fragment.binding.shareStateLayout.showContent()
                        }
                        fragment.discoverAdapter.submitList(list)
                    } else {
                        fragment.discoverAdapter.addAll(list)
                    }
                    // A true hasNextPage keeps trailing loading open and moves page on, e.g. from
                    // 2 to 3. A false or missing value marks the end, and a failed request sets an
                    // error state without changing page.
                    if (pair.second?.hasNextPage == true) {
                        fragment.trailingHelper.trailingLoadState = LoadState.NotLoading(false)
                        fragment.page++
                    } else {
                        fragment.trailingHelper.trailingLoadState = LoadState.NotLoading(true)
                    }
                } else {
                    fragment.trailingHelper.trailingLoadState = LoadState.Error(Throwable("fail"))
                }
            }

            else -> {
                val list = it as List<DiyItem>
                fragment.customAdapter.run {
                    if (list.isEmpty()) {
                        // An empty own-mode list gets the view_empty layout as its state view
                        // before submitList.
                        this.setStateViewLayout(fragment.mContext, R.layout.view_empty)
                    }
                    this.submitList(list)
                }
            }
        }
    }
}
