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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Sends a mode rename request; variant tells which control fragment type the fragment is.
class ModeNameInputListener(val fragment: BaseViewBindingFragment<*>, val mode: CachitoMode, val position: Int, val variant: Int) : OnInputDialogButtonClickListener<InputDialog> {

    private val variantTile = 0
    private val variantTop = 1
    private val variantMove = 2
    private val variantForwardBackWard = 3
    private val votiFourth = 4


    override fun onClick(dialog: InputDialog, v: View?, inputStr: String?): Boolean {


        when(variant){

            variantTile ->{
                if (isValidInputString(inputStr!!) && !TextUtils.isEmpty(inputStr)){
                    val fragment = fragment as ControlCommonFragment
                    val params = mutableMapOf<String, Any>(
                        "userId" to getUserAccount(),
                        "deviceId" to fragment.deviceId,
                        "modeId" to mode.id,
                        "diyName" to inputStr.toString()
                    )
                    fragment.lifecycleScope.launch(Dispatchers.IO, block = ControlCommonStartPost("/mode/diyModeName",params,ControlCommonModify(fragment,position,inputStr.toString())))
                }else{
                    Toaster.show("输入不合法")
                }


            }


            variantTop ->{
                if (isValidInputString(inputStr!!) && !TextUtils.isEmpty(inputStr)){
                    val fragment = fragment as ControlDaXiuFragment
                    val params = mutableMapOf<String, Any>(
                        "userId" to getUserAccount(),
                        "deviceId" to fragment.deviceId,
                        "modeId" to mode.id,
                        "diyName" to inputStr.toString()
                    )
                    fragment.lifecycleScope.launch(Dispatchers.IO, block = ControlDaXiuStartPost("/mode/diyModeName",params,ControlDaXiuModify(fragment,position,inputStr.toString())))
                }else{
                    Toaster.show("输入不合法")
                }
            }


            variantMove ->{
                if (isValidInputString(inputStr!!) && !TextUtils.isEmpty(inputStr)){
                    val fragment = fragment as ControlManbuFragment
                    val params = mutableMapOf<String, Any>(
                        "userId" to getUserAccount(),
                        "deviceId" to fragment.deviceId,
                        "modeId" to mode.id,
                        "diyName" to inputStr.toString()
                    )
                    fragment.lifecycleScope.launch(Dispatchers.IO, block = ControlManbuStartPost("/mode/diyModeName",params,ControlManbuModify(fragment,position,inputStr.toString())))
                }else{
                    Toaster.show("输入不合法")
                }
            }


            variantForwardBackWard->{
                if (isValidInputString(inputStr!!) && !TextUtils.isEmpty(inputStr)){
                    val fragment = fragment as ControlShiKongFragment
                    val params = mutableMapOf<String, Any>(
                        "userId" to getUserAccount(),
                        "deviceId" to fragment.deviceId,
                        "modeId" to mode.id,
                        "diyName" to inputStr.toString()
                    )
                    fragment.lifecycleScope.launch(Dispatchers.IO, block = ControlShiKongStartPost("/mode/diyModeName",params,ControlShiKongModify(fragment,position,inputStr.toString())))
                }else{
                    Toaster.show("输入不合法")
                }
            }


            votiFourth ->{
                if (isValidInputString(inputStr!!) && !TextUtils.isEmpty(inputStr)){
                    val fragment = fragment as ControlShikong4Fragment
                    val params = mutableMapOf<String, Any>(
                        "userId" to getUserAccount(),
                        "deviceId" to fragment.deviceId,
                        "modeId" to mode.id,
                        "diyName" to inputStr.toString()
                    )
                    fragment.lifecycleScope.launch(Dispatchers.IO, block = ControlShikong4StartPost("/mode/diyModeName",params,ControlShikong4Modify(fragment,position,inputStr.toString())))
                }else{
                    Toaster.show("输入不合法")
                }
            }


            else ->{
                if (isValidInputString(inputStr!!) && !TextUtils.isEmpty(inputStr)){
                    val fragment = fragment as ControlTouHuanFragment
                    val params = mutableMapOf<String, Any>(
                        "userId" to getUserAccount(),
                        "deviceId" to fragment.deviceId,
                        "modeId" to mode.id,
                        "diyName" to inputStr.toString()
                    )
                    fragment.lifecycleScope.launch(Dispatchers.IO, block = ControlTouHuanStartPost("/mode/diyModeName",params,ControlTouHuanModify(fragment,position,inputStr.toString())))
                }else{
                    Toaster.show("输入不合法")
                }
            }
        }
        return false
    }
}
