/*
 * Applies the sex chosen in the bottom menu when OK is pressed. It stores the index from the
 * shared reference into sexIndex and shows the matching option text in etSex.
 */
package com.cs.cachito.ui.activity

import android.view.View
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnBottomMenuButtonClickListener
import java.util.concurrent.atomic.AtomicReference

class SexSelectionListener(
    val activity: AiCharacterAddActivity,
    val selectedIndexRef: AtomicReference<Int?>,
    val sexOptions: Array<String>
) : OnBottomMenuButtonClickListener<BottomMenu> {
    override fun onClick(dialog: BottomMenu?, v: View?): Boolean {
        // Assumes the reference holds an index. AiCharacterAddClickAction seeds it from sexIndex
        // before showing the menu.
        val selectedIndex = selectedIndexRef.get()!!
        activity.apply {
            sexIndex = selectedIndex
            binding.etSex.setText(sexOptions[sexIndex])
        }
        return false
    }
}
