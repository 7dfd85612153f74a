/*
 * Handles confirmation of the name dialog when a custom pattern is saved, dispatching on type to
 * one of several fragment classes. For the common, DaXiu and Sk4 types a valid name is handed to
 * that fragment's saveDiy. For the Sk type and any other type, the listener itself shows loading
 * and reads the fragment's two row lists. It turns them into commands and waveforms, encodes them
 * as JSON with Gson, and launches a coroutine that posts the map with a callback built around the
 * fragment. Invalid names only show a toast.
 */
package app.diy

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.Command
import com.cs.cachito.data.WavePoint
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ext.isValidInputString
import com.cs.cachito.ext.showLoading
import com.cs.cachito.ui.fragment.ControlFragment
import com.cs.cachito.ui.fragment.ControlFragmentSaveDiyClosure
import com.cs.cachito.ui.fragment.ControlFragmentSaveDiyInlinedStartPostClosure
import com.cs.cachito.ui.fragment.diymode.DiyModeCommonFragment
import com.cs.cachito.ui.fragment.diymode.DiyModeDaXiuFragment
import com.cs.cachito.ui.fragment.diymode.DiyModeSk4Fragment
import com.cs.cachito.ui.fragment.diymode.DiyModeSkFragment
import com.cs.cachito.ui.fragment.diymode.DiyModeSkFragmentSaveDiyClosure
import com.cs.cachito.ui.fragment.diymode.DiyModeSkFragmentSaveDiyInlinedStartPostClosure
import com.hjq.gson.factory.GsonFactory
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 自定义模式，输入保存名字其点击事件
 */
class DiyNameInputListener(
    val fragment: BaseViewBindingFragment<*>,
    val type: Int
) :
    OnInputDialogButtonClickListener<InputDialog> {

    /**
     * These values pick the fragment class to cast to; any value outside 0..3 is treated as a
     * ControlFragment.
     */
    companion object {
        const val TYPE_COMMON = 0
        const val TYPE_DA_XIU = 1
        const val TYPE_SK4 = 2
        const val TYPE_SK = 3
    }

    /**
     * inputStr is force-unwrapped in every branch, so a null input throws before validation; each
     * branch also hard-casts fragment, so a type that doesn't match the fragment's class throws
     * ClassCastException.
     */
    override fun onClick(dialog: InputDialog?, v: View?, inputStr: String?): Boolean {
        when (type) {
            TYPE_COMMON -> {
                // A name is used only when isValidInputString accepts it and it is non-empty;
                // either failure shows the same toast.
                val check = inputStr!!.isValidInputString()
                if (check && !TextUtils.isEmpty(inputStr)) {
                    (fragment as DiyModeCommonFragment).saveDiy(inputStr)
                } else {
                    Toaster.show("输入不合法")
                }
            }

            TYPE_DA_XIU -> {
                // Same check as the common branch; a valid name goes to the DaXiu fragment's
                // saveDiy.
                val check = inputStr!!.isValidInputString()
                if (check && !TextUtils.isEmpty(inputStr)) {
                    (fragment as DiyModeDaXiuFragment).saveDiy(inputStr)
                } else {
                    Toaster.show("输入不合法")
                }
            }

            TYPE_SK4 -> {
                val check = inputStr!!.isValidInputString()
                if (check && !TextUtils.isEmpty(inputStr)) {
                    (fragment as DiyModeSk4Fragment).saveDiy(inputStr)
                } else {
                    Toaster.show("输入不合法")
                }
            }

            TYPE_SK -> {
                val check = inputStr!!.isValidInputString()
                if (check && !TextUtils.isEmpty(inputStr)) {
                    val skFragment = fragment as DiyModeSkFragment
                    // Loading is shown before the payload is built, and nothing in this listener
                    // hides it again.
                    showLoading("保存中...")
                    val userAccount = getUserAccount()
                    // Rows whose imgRes is -1 carry their color into the Command, while rows with
                    // any other imgRes are sent without one; the enter list below follows the same
                    // rule.
                    val sxCommands = skFragment.suckAdapter.items.map { data ->
                        if (data.imgRes != -1) {
                            Command(data.command, data.time, data.progress)
                        } else {
                            Command(data.command, data.time, data.progress, data.color)
                        }
                    }
                    val commands = skFragment.enterAdapter.items.map { data ->
                        Command(data.command, data.time, data.progress)
                        if (data.imgRes != -1) {
                            Command(data.command, data.time, data.progress)
                        } else {
                            Command(data.command, data.time, data.progress, data.color)
                        }
                    }
                    // Waveforms keep list order, one WavePoint(progress, time) per row, so a
                    // three-row list gives a three-point waveform.
                    val sxWaveform = skFragment.suckAdapter.items.map { data ->
                        WavePoint(data.progress, data.time)
                    }
                    val pjWaveform = skFragment.enterAdapter.items.map { data ->
                        WavePoint(data.progress, data.time)
                    }
                    // Every list goes into the map as a JSON string rather than a nested object,
                    // and editable is fixed at 1 in this branch only.
                    val map = mutableMapOf(
                        "deviceId" to skFragment.deviceId,
                        "userId" to userAccount,
                        "sxCommands" to GsonFactory.getSingletonGson().toJson(sxCommands),
                        "commands" to GsonFactory.getSingletonGson().toJson(commands),
                        "loveName" to inputStr,
                        "sxWaveform" to GsonFactory.getSingletonGson().toJson(sxWaveform),
                        "pjWaveform" to GsonFactory.getSingletonGson().toJson(pjWaveform),
                        "editable" to 1
                    )
                    // The callback, the endpoint path and the map go into the coroutine block. It
                    // runs on Dispatchers.IO in the fragment's lifecycleScope, so it is cancelled
                    // when that lifecycle is destroyed, and onClick returns before the post
                    // finishes.
                    val onResult = DiyModeSkFragmentSaveDiyClosure(skFragment)
                    skFragment.lifecycleScope.launch(
                        Dispatchers.IO,
                        block = DiyModeSkFragmentSaveDiyInlinedStartPostClosure(
                            "/user/addLoveBaseCommands",
                            map,
                            onResult
                        )
                    )
                } else {
                    Toaster.show("输入不合法")
                }
            }

            else -> {
                val check = inputStr!!.isValidInputString()
                if (check && !TextUtils.isEmpty(inputStr)) {
                    // Unlike the Sk branch, commands here are each row's raw command value rather
                    // than Command objects. pjCommands is added as pj3Commands without JSON
                    // encoding, and no editable flag is sent.
                    val controlFragment = fragment as ControlFragment
                    showLoading("保存中...")
                    val userAccount = getUserAccount()
                    // The pj list feeds commands and pjWaveform, while the sx list feeds
                    // sxCommands and sxWaveform, mirroring the enter/suck pairing of the Sk
                    // branch.
                    val enterDataList = controlFragment.pjDataList
                    val commands = enterDataList.map { data -> data.command }
                    val suckDataList = controlFragment.sxDataList
                    val sxCommands = suckDataList.map { data -> data.command }
                    val sxWaveform = suckDataList.map { data -> WavePoint(data.progress, data.time) }
                    val pjWaveform = enterDataList.map { data -> WavePoint(data.progress, data.time) }
                    val map = mutableMapOf(
                        "deviceId" to controlFragment.deviceId,
                        "userId" to userAccount,
                        "commands" to GsonFactory.getSingletonGson().toJson(commands),
                        "sxCommands" to GsonFactory.getSingletonGson().toJson(sxCommands),
                        "loveName" to inputStr,
                        "pj3Commands" to controlFragment.pjCommands,
                        "sxWaveform" to GsonFactory.getSingletonGson().toJson(sxWaveform),
                        "pjWaveform" to GsonFactory.getSingletonGson().toJson(pjWaveform)
                    )
                    val onResult = ControlFragmentSaveDiyClosure(controlFragment)
                    controlFragment.lifecycleScope.launch(
                        Dispatchers.IO,
                        block = ControlFragmentSaveDiyInlinedStartPostClosure(
                            "/user/addLoveBaseCommands",
                            map,
                            onResult
                        )
                    )
                } else {
                    Toaster.show("输入不合法")
                }
            }
        }

        // false is returned for every type and every input, valid or not, so the caller's handling
        // never depends on whether the name was accepted.
        return false
    }
}
