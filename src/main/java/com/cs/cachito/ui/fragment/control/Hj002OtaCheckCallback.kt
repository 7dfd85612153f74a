/*
 * Handles the result of the HJ-002 OTA check. p1 and p2 are integer flags, target is the
 * ControlShikong4Fragment, and payload is the BluetoothDevice to connect to. Every path returns
 * Unit.
 */
package com.cs.cachito.ui.fragment.control

import android.bluetooth.BluetoothDevice
import com.cs.cachito.helper.ABOtaHelper
import com.orhanobut.logger.Logger

class Hj002OtaCheckCallback(
    private val branch: Int,
    private val target: Any,
    private val payload: Any
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (branch) {
            0 -> {
                val found = p1 as Int
                val ok = p2 as Int

                val isFound = (found == 1)
                val fragment = target as ControlShikong4Fragment
                // pulseSyncEnabled is set from p1 before the validity check. So found=1 with ok=0
                // still enables it and then aborts, with scanHandled reset to false.
                fragment.pulseSyncEnabled = isFound
                if (fragment.lastCount <= 0 || ok != 1) {
                    Logger.e("服务器OTA版本信息无效，取消OTA检查")
                    fragment.scanHandled = false
                    return Unit
                }
                // A new ABOtaHelper with the fragment's listener replaces any earlier one. It then
                // connects to the device while scanning keeps running.
                fragment.otaHelper = ABOtaHelper(fragment.mContext).apply {
                    listener = ControlShikong4FragmentCheckHj002OtaUpdateClosure1x1(fragment)
                }

                Logger.d("正在连接HJ-002设备以获取固件版本（扫描继续运行）...")
                fragment.otaHelper?.connectAndCheckOtaWithoutStopScan(payload as BluetoothDevice)
                return Unit
            }

            else -> return Unit
        }
    }


}
