/*
 * Applies results to CollectionModeFragment, and type decides how the untyped payload is read.
 * Type 0 ignores the payload and opens DiyActivity for the current device. Type 1 takes one page
 * of discover data, type 2 fills the custom list, and any other type reads a Boolean that reloads
 * from page 1 when true. A payload of the wrong type throws ClassCastException at the cast.
 */
package com.cs.cachito.ui.fragment.discover

import android.content.Intent
import com.chad.library.adapter4.loadState.LoadState
import com.cs.cachito.R
import com.cs.cachito.data.DiscoverListData
import com.cs.cachito.data.DiyItem
import com.cs.cachito.ui.activity.DiyActivity

class CollectionModeCallback(private val fragment: CollectionModeFragment, private val type: Int) : (Any) -> Unit {
    override fun invoke(data: Any) {
        with(fragment) {
            when (type) {
                0 -> {
                    val intent = Intent(mContext, DiyActivity::class.java)
                    intent.putExtra("deviceId", viewModel.deviceId)
                    mContext.startActivity(intent)
                }
                1 -> {
                    // first reports success; on failure the trailing footer shows its error state,
                    // which offers a retry, and page is not advanced.
                    with((data as Pair<Boolean, DiscoverListData?>)) {
                        if (first) {
                            val list = second?.list ?: arrayListOf()
                            // Page 1 replaces the list or shows the empty layout; later pages are
                            // appended, even when empty.
                            if (page == 1) {
                                if (list.isEmpty()) {
                                    binding.collectStateLayout.showEmpty()
                                } else {
                                    binding.collectStateLayout.showContent()
                                    discoverAdapter.submitList(list)
                                }
                            } else {
                                discoverAdapter.addAll(list)
                            }
                            // page advances only when another page exists, so the next load asks
                            // for the following one; NotLoading(true) marks the end, and the
                            // footer stops asking for more.
                            if (second?.hasNextPage == true) {
                                helper.trailingLoadState = LoadState.NotLoading(false)
                                page++
                            } else {
                                helper.trailingLoadState = LoadState.NotLoading(true)
                            }
                        } else {
                            helper.trailingLoadState = LoadState.Error(Throwable("fail"))
                        }
                    }
                }
                2 -> {
                    with(data as List<DiyItem>) {
                        if (isEmpty()) {
                            // The empty state view is set before the empty list is submitted.
                            customAdapter.setStateViewLayout(mContext, R.layout.view_empty)
                        }
                        customAdapter.submitList(this)
                    }
                }
                else -> {
                    with(data as Boolean) {
                        if (this) {
                            page = 1
                            loadData()
                        }
                    }
                }
            }
        }
    }
}
