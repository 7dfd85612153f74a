/*
 * Dispatches clicks on the OTA list screen by the type given at construction: 0 starts the upgrade
 * when one is needed, 1 asks for confirmation or leaves the screen, and any other value rescans.
 */
package com.cs.cachito.ui.activity

import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.MessageDialog

class OtaClickListener2(val activity: OtaBleListActivity, val type: Int) : View.OnClickListener {
   override fun onClick(v: View) {
      when (type) {
         0 -> {
            if (activity.isNeedOta) {
               activity.ble!!.disconnectAll()
               // The runnable with code 3 runs 500 ms after all connections are dropped, on a
               // Handler bound to the calling thread's looper.
               Handler().postDelayed(ActivityTaskRunnable(activity, 3), 500)
            } else {
               Toaster.show("已经是最新版本，无需升级")
            }
         }

         1 -> {
            // Confirmation is asked only when the activity's type is 1 and a device name is set;
            // otherwise the screen closes at once.
            if (activity.type == 1 && !TextUtils.isEmpty(activity.deviceName)) {
               MessageDialog.show("提示", "确定是自己的设备吗？", "确定", "取消").setOkButton(DialogClickHandler(activity, 6))
            } else {
               activity.finish()
            }
         }

         else -> activity.scanBle()
      }
   }

}
