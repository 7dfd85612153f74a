/*
 * Fills a bottom dialog with two wheel pickers and wires up its buttons. Each wheel gets an
 * adapter over its own item list. The chosen positions are kept in two AtomicReference holders,
 * which are handed to both wheel listeners and to the confirm action; the confirm action also
 * receives firstValues and secondValues. The close icon and the close button each get their own
 * callback.
 */
package com.cs.cachito.ui.fragment.control

import android.view.View
import com.cs.cachito.databinding.DialogMbAlarmConfigBinding
import com.cs.cachito.ext.setOnDebouncedClick
import com.kongzue.dialogx.citypicker.R
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter
import java.util.concurrent.atomic.AtomicReference

class ControlManbuFragmentDeadTimePickClosure(
    val firstItems: List<String>,
    val secondItems: List<String>,
    val firstValues: Map<Int, String>,
    val secondValues: Map<Int, String>,
    val fragment: ControlManbuFragment
) : OnBindView<BottomDialog>(com.cs.cachito.R.layout.dialog_mb_alarm_config) {
    override fun onBind(dialog: BottomDialog, v: View) {
        val binding = DialogMbAlarmConfigBinding.bind(v)
        // 更新 UI 元素
        binding.wheelView1.apply {
            // Both wheels use the same item layout and text view; only the item list differs. The
            // text colour follows the dialog theme: black60 on a light theme, white70 otherwise.
            val adapter = ArrayWheelAdapter(BaseDialog.getTopActivity(), firstItems)
            adapter.setItemResource(R.layout.default_item_city)
            adapter.setItemTextResource(R.id.default_item_city_name_tv)
            adapter.setTextColor(
                when (dialog.isLightTheme) {
                    true -> dev.utils.app.ResourceUtils.getColor(R.color.black60)
                    false -> dev.utils.app.ResourceUtils.getColor(R.color.white70)
                }
            )
            setViewAdapter(adapter)
        }

        binding.wheelView2.apply {
            val adapter = ArrayWheelAdapter(BaseDialog.getTopActivity(), secondItems)
            adapter.setItemResource(R.layout.default_item_city)
            adapter.setItemTextResource(R.id.default_item_city_name_tv)
            adapter.setTextColor(
                when (dialog.isLightTheme) {
                    true -> dev.utils.app.ResourceUtils.getColor(R.color.black60)
                    false -> dev.utils.app.ResourceUtils.getColor(R.color.white70)
                }
            )
            setViewAdapter(adapter)
        }
        // Both positions start at 0, so a confirm made without scrolling sees index 0 for each
        // wheel. Each listener receives both holders, not just the one for its own wheel.
        val firstSelected = AtomicReference(0)
        val secondSelected = AtomicReference(0)

        binding.ivClose.setOnDebouncedClick(callback = TouHuanCallback(dialog, 8))
        binding.wheelView1.addChangingListener(CountdownWheelListener(firstSelected, binding, firstItems, secondItems, secondSelected))
        binding.wheelView2.addChangingListener(CountdownWheelListener(secondSelected, binding, firstItems, firstSelected, secondItems))
        // The confirm action gets the holders themselves rather than their current values, so it
        // reads whatever positions are stored when the button is clicked.
        binding.btnConfirm.setOnDebouncedClick(
            callback = SendTimerCommandAction(
                dialog, firstValues, firstSelected,
                secondValues, secondSelected, fragment
            )
        )

        binding.btnClose.setOnDebouncedClick(callback = AlarmCancelListener(0, fragment, dialog))
    }
}
