/*
 * Steps the binding's quantity on a click: mode 0 decrements and any other mode increments. The
 * display is refreshed only when the value actually changes.
 */
package ui.spec

import android.view.View
import com.cs.cachito.ui.adapter.dialog.SelectGoodsSpecBindingView

class QuantityStepListener(
    val binding: SelectGoodsSpecBindingView,
    val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                // 减少，最小为 1
                if (binding.quantity > 1) {
                    binding.quantity -= 1
                    binding.refreshQuantityDisplay()
                }
            }

            else -> {
                // 增加
                binding.quantity += 1
                binding.refreshQuantityDisplay()
            }
        }
    }
}
