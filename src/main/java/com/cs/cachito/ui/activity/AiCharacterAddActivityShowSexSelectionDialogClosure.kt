/*
 * Selection listener for a bottom menu that logs the chosen text and writes the row index into an
 * AtomicReference, which any holder of that reference can read.
 */
package com.cs.cachito.ui.activity

import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener
import com.orhanobut.logger.Logger
import java.util.concurrent.atomic.AtomicReference

class AiCharacterAddActivityShowSexSelectionDialogClosure(private val sexIndex: AtomicReference<Int?>) : OnMenuItemSelectListener<BottomMenu>() {
    override fun onOneItemSelect(dialog: BottomMenu?, text: CharSequence?, index: Int, isSelected: Boolean) {
        Logger.d("选择性别: $text")
        sexIndex.set(index)
    }
}
