/*
 * Sets up the after-sale reason input dialog: it shows a live character counter, focuses the text
 * field and opens the soft keyboard. Cancel only dismisses the dialog. Confirm first passes the
 * field and its text to the activity's onAfterSaleReasonCallback, then dismisses.
 */
package com.cs.cachito.ui.activity

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.cs.cachito.R
import com.cs.cachito.databinding.DialogAfterSaleInputBinding
import com.cs.cachito.ext.setOnDebouncedClick
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class ShoppingOrderDetailActivityInitListenerClosure5x1(private val activity: ShoppingOrderDetailActivity) :
    OnBindView<CustomDialog>(R.layout.dialog_after_sale_input) {

    override fun onBind(dialog: CustomDialog?, view: View?) {
        val binding = view?.let { DialogAfterSaleInputBinding.bind(it) }
        if (binding == null) return
        // The counter starts at zero because the field is bound empty, and the watcher keeps it in
        // step; typing "abc" shows "3/50". Nothing in this code limits the input length.
        binding.tvCounter.text = "0/50"
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // A null Editable counts as zero characters.
                val length = editable?.length ?: 0
                binding.tvCounter.text = "$length/50"
            }
        })

        binding.etContent.requestFocus()
        // Open the soft keyboard once the input field is laid out
        binding.etContent.post {
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(binding.etContent, InputMethodManager.SHOW_IMPLICIT)
        }
        binding.btnCancel.setOnDebouncedClick {
            dialog?.dismiss()
        }
        binding.btnConfirm.setOnDebouncedClick {
            // The callback gets both the EditText and its text as a String, and the dialog closes
            // only after the callback returns.
            activity.onAfterSaleReasonCallback(binding.etContent, binding.etContent.text.toString())
            dialog?.dismiss()
        }
    }
}
