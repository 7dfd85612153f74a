/*
 * Handles taps on OtaActivity's buttons. The action code given at construction picks the
 * behaviour: action 0 either starts a BLE scan or starts the firmware upgrade through the
 * activity's otaManager, and any other action closes the activity.
 */
package com.cs.cachito.ui.activity

import android.os.Environment
import android.view.View
import com.hjq.toast.Toaster
import com.orhanobut.logger.Logger
import java.io.File

class OtaClickListener(
    private val activity: OtaActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The scan branch runs only while both flags are false; if either flag is true,
                // the tap starts the upgrade instead.
                if (!activity.otaStarted && !activity.fileReady) {
                    activity.progressDialog!!.setTitle("正在初始化ota资源")
                    activity.progressDialog!!.show()
                    activity.scanBle()
                    Toaster.show("蓝牙未链接成功")

                } else {
                    val relativePath = Environment.DIRECTORY_DOWNLOADS + "/ota.ufw"
                    // The file is resolved under the app-specific external files root, giving a
                    // path of the form <root>/Download/ota.ufw.
                    val path = File(activity.getExternalFilesDir(null), relativePath).absolutePath
                    Logger.e("path", path)
                    activity.otaManager!!.bluetoothOption.setFirmwareFilePath(path)
                    activity.otaManager!!.startOTA(OtaActivity.UpgradeCallback(activity))
                }
            }

            else -> {
                activity.finish()
            }
        }
    }

}
