/*
 * Handles the confirm button of the mode rename dialog. The caller's variant decides which
 * concrete control fragment the generic fragment is cast to, and which response handler receives
 * the result. Every branch checks the input the same way and posts the same four fields to
 * /mode/diyModeName on that fragment's lifecycleScope. Each handler gets the fragment, the list
 * position and the new name. Any variant outside 0 to 4 falls through to ControlTouHuanFragment.
 */
package com.cs.cachito.ui.fragment.control

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.CachitoMode
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.isValidInputString
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener
import com.cs.cachito.net.startPost

// Sends a mode rename request; variant tells which control fragment type the fragment is.
class ModeNameInputListener(val fragment: BaseViewBindingFragment<*>, val mode: CachitoMode, val position: Int, val variant: Int) : OnInputDialogButtonClickListener<InputDialog> {

    /**
     * These codes are compared against variant in onClick: 0 means ControlCommonFragment, 1
     * ControlDaXiuFragment, 2 ControlManbuFragment, 3 ControlShiKongFragment and 4
     * ControlShikong4Fragment. CommonModeClickListener passes 0 and DaXiuModeClickListener passes
     * 1.
     */
    private val variantTile = 0
    private val variantTop = 1
    private val variantMove = 2
    private val variantForwardBackWard = 3
    private val votiFourth = 4


    /**
     * inputStr is force-unwrapped in every branch, so a null input throws before any check. The
     * fragment cast throws ClassCastException if variant does not match the fragment's real class.
     */
    override fun onClick(dialog: InputDialog, v: View?, inputStr: String?): Boolean {


        when(variant){

            variantTile ->{
                // Both checks must pass. An empty string fails the isEmpty test whatever
                // isValidInputString returns.
                if (inputStr!!.isValidInputString() && !TextUtils.isEmpty(inputStr)){
                    val fragment = fragment as ControlCommonFragment
                    val params = mutableMapOf<String, Any>(
                        "userId" to getUserAccount(),
                        "deviceId" to fragment.deviceId,
                        "modeId" to mode.id,
                        "diyName" to inputStr.toString()
                    )
                    // The request runs in the fragment's lifecycleScope. The handler receives
                    // position and the new name for processing the response.
                    fragment.lifecycleScope.startPost("/mode/diyModeName", params, ControlCommonFragmentModifyClosure(fragment, position, inputStr.toString()))
                }else{
                    // Rejected input only shows a toast, and nothing is posted.
                    Toaster.show("输入不合法")
                }


            }


            // This builds the same request as variant 0, but the fragment is cast to
            // ControlDaXiuFragment and the result goes to its own closure.
            variantTop ->{
                if (inputStr!!.isValidInputString() && !TextUtils.isEmpty(inputStr)){
                    val fragment = fragment as ControlDaXiuFragment
                    val params = mutableMapOf<String, Any>(
                        "userId" to getUserAccount(),
                        "deviceId" to fragment.deviceId,
                        "modeId" to mode.id,
                        "diyName" to inputStr.toString()
                    )
                    fragment.lifecycleScope.startPost("/mode/diyModeName", params, ControlDaXiuFragmentModifyClosure(fragment, position, inputStr.toString()))
                }else{
                    Toaster.show("输入不合法")
                }
            }


            // Variant 2 casts to ControlManbuFragment and uses ModifyResponse as the result
            // handler.
            variantMove ->{
                if (inputStr!!.isValidInputString() && !TextUtils.isEmpty(inputStr)){
                    val fragment = fragment as ControlManbuFragment
                    val params = mutableMapOf<String, Any>(
                        "userId" to getUserAccount(),
                        "deviceId" to fragment.deviceId,
                        "modeId" to mode.id,
                        "diyName" to inputStr.toString()
                    )
                    fragment.lifecycleScope.startPost("/mode/diyModeName", params, ModifyResponse(fragment, position, inputStr.toString()))
                }else{
                    Toaster.show("输入不合法")
                }
            }


            // Variant 3 targets ControlShiKongFragment with its own closure.
            variantForwardBackWard->{
                if (inputStr!!.isValidInputString() && !TextUtils.isEmpty(inputStr)){
                    val fragment = fragment as ControlShiKongFragment
                    val params = mutableMapOf<String, Any>(
                        "userId" to getUserAccount(),
                        "deviceId" to fragment.deviceId,
                        "modeId" to mode.id,
                        "diyName" to inputStr.toString()
                    )
                    fragment.lifecycleScope.startPost("/mode/diyModeName", params, ControlShiKongFragmentModifyClosure(fragment, position, inputStr.toString()))
                }else{
                    Toaster.show("输入不合法")
                }
            }


            // Variant 4 targets ControlShikong4Fragment with its own closure.
            votiFourth ->{
                if (inputStr!!.isValidInputString() && !TextUtils.isEmpty(inputStr)){
                    val fragment = fragment as ControlShikong4Fragment
                    val params = mutableMapOf<String, Any>(
                        "userId" to getUserAccount(),
                        "deviceId" to fragment.deviceId,
                        "modeId" to mode.id,
                        "diyName" to inputStr.toString()
                    )
                    fragment.lifecycleScope.startPost("/mode/diyModeName", params, ControlShikong4FragmentModifyClosure(fragment, position, inputStr.toString()))
                }else{
                    Toaster.show("输入不合法")
                }
            }


            else ->{
                // Any other variant, including negative values and values above 4, is treated as
                // ControlTouHuanFragment.
                if (inputStr!!.isValidInputString() && !TextUtils.isEmpty(inputStr)){
                    val fragment = fragment as ControlTouHuanFragment
                    val params = mutableMapOf<String, Any>(
                        "userId" to getUserAccount(),
                        "deviceId" to fragment.deviceId,
                        "modeId" to mode.id,
                        "diyName" to inputStr.toString()
                    )
                    fragment.lifecycleScope.startPost("/mode/diyModeName", params, ControlTouHuanFragmentModifyClosure(fragment, position, inputStr.toString()))
                }else{
                    Toaster.show("输入不合法")
                }
            }
        }
        // Returning false lets DialogX close the dialog after every branch, including after the
        // invalid-input toast.
        return false
    }
}
