package com.cs.cachito.ui.activity

import androidx.lifecycle.Observer

/**
 * 把 LiveData 的值交给购物车页的回调
 */
class ShoppingCartObserver(private val function: (Any) -> Any?) : Observer<Any> {
    override fun onChanged(value: Any) {
        function(value)
    }
}
