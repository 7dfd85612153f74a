/*
 * Applies one page of shop products to MallFragment. Page 1 replaces the list and shows content or
 * empty, and later pages append. The reply's total page count then decides whether the page
 * counter advances and trailing loads continue.
 */
package com.cs.cachito.ui.fragment

class MallFragmentLoadDataClosure(private val fragment: com.cs.cachito.ui.fragment.MallFragment) :
  com.cs.cachito.net.Response<com.cs.cachito.data.ShopInfo>() {
  override fun success(t: com.cs.cachito.data.ShopInfo) {
    val shopInfo = t
    // A null data block or product list counts as empty, so page 1 then shows the empty state.
    val products = shopInfo.data?.products ?: emptyList()

    if (fragment.page == 1) {
      fragment.shopAdapter.submitList(products)
      if (products.isNotEmpty<com.cs.cachito.data.Product>()) {
        fragment.binding.stateLayout.showContent()
      } else {
        fragment.binding.stateLayout.showEmpty()
      }
    } else {
      fragment.shopAdapter.addAll(products)
    }

    // Advance to the next page while more pages remain; otherwise stop trailing loads.
    val totalPages = shopInfo.data?.pageInfo?.totalPage ?: 0
    // For example, page 2 of 3 moves page to 3 and keeps loading, while a missing totalPage gives
    // 0 and ends loading.
    if (fragment.page < totalPages) {
      fragment.page++
      fragment.helper.trailingLoadState = com.chad.library.adapter4.loadState.LoadState.NotLoading(false)
    } else {
      fragment.helper.trailingLoadState = com.chad.library.adapter4.loadState.LoadState.None
    }
  }

  override fun fail(msg: String) {
    // A page 1 failure shows the full-screen error, while later failures only mark the trailing
    // load as failed.
    if (fragment.page == 1) {
      fragment.binding.stateLayout.showError()
    } else {
      fragment.helper.trailingLoadState =
        com.chad.library.adapter4.loadState.LoadState.Error(Throwable("fail"))
    }
  }
}
