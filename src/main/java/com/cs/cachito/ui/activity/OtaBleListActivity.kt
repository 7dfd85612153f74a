/*
 * Screen that lists BLE devices and either checks a device's firmware version for an OTA update
 * (type 0) or switches the connected device (type 1), chosen by the "type" intent extra. initView
 * wires buttons, list clicks, BLE status and permission results to helper callbacks, then requests
 * Bluetooth permissions. Its public fields are shared state that OtaBleConnectCallback and the
 * other helpers read and write, so they stay mutable and non-private.
 */
package com.cs.cachito.ui.activity

import android.app.ProgressDialog
import android.content.Intent
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.model.BleDevice

import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.BleDeviceOptions
import com.cs.cachito.databinding.ActivityOtaListBinding
import com.cs.cachito.ext.BLUETOOTH_PERMISSIONS
import com.cs.cachito.ext.isGrantedBlePermissions
import com.cs.cachito.ui.adapter.OtaListAdapter
import com.cs.cachito.utils.ble.BLEConnect
import com.cs.cachito.utils.permission.PermissionDescription
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.jieli.jl_bt_ota.util.JL_Log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OtaBleListActivity : BaseViewBindingActivity<ActivityOtaListBinding>() {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Backs the adapter only until scanBle swaps in a fresh list.
     */
    private val bleDevices = arrayListOf<BleDevice>()
    lateinit var otaListAdapter: OtaListAdapter<BleDevice>
    var progressDialog: ProgressDialog? = null

    var newVersion: Int = 0
    var type = DEFAULT_TYPE
    /**
     * -1 means no version has been read yet; OtaBleConnectCallback fills it in from the device's
     * notification.
     */
    var oldVersion = -1
    var isNeedOta = false
    var ble: Ble<BleDevice>? = null
    var ota_down_file_url = ""
    var deviceId = ""
    var deviceName: String = ""

    override fun getViewBinding(): ActivityOtaListBinding {
        return ActivityOtaListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        JL_Log.setLog(true)
        type = intent.getIntExtra("type", DEFAULT_TYPE)
        if (type == 1) {
            binding.titleTv.text = "切换设备"
            binding.desTv.text = "点击搜索按钮，然后点击设备名称，设备灯亮，说明已连接该设备"
        }
        progressDialog = ProgressDialog(this)
        binding.otaUpdateBtn.setOnClickListener(OtaClickListener2(this, 0))
        binding.backBtn.setOnClickListener(OtaClickListener2(this, 1))
        otaListAdapter = OtaListAdapter(bleDevices)
        binding.bleList.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.bleList.adapter = otaListAdapter
        if (type == 0) {
            progressDialog!!.setMessage("检查版本信息中...")
        } else {
            progressDialog!!.setMessage("链接中...")
        }
        ble = BLEConnect.getInstance().initBle(this, BleDeviceOptions(deviceId = 26)).ble
        // The search button is hidden either way; only version-check mode listens for Bluetooth
        // status changes.
        if (type == 1) {
            binding.searchBtn.visibility = View.GONE
        } else {
            binding.searchBtn.visibility = View.GONE
            ble!!.setBleStatusCallback(OtaBleCallback(this))
        }
        binding.searchBtn.setOnClickListener(OtaClickListener2(this, 2))
        otaListAdapter.setOnItemClick(OtaBleCallback(this))
        // The results of the Bluetooth permission request are delivered to OtaBleCallback.
        val permissions = XXPermissions.with(this)
        permissions.permissions(BLUETOOTH_PERMISSIONS)
        permissions.description(PermissionDescription())
        permissions.request(OtaBleCallback(this))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On returning with this request code, permissions are checked again, and the version
        // lookup starts only if they are granted.
        if (requestCode == 1025) {
            if (isGrantedBlePermissions()) {
                loadAppInfo()
                Toaster.show("已打开位置和蓝牙权限")
            } else {
                Toaster.show("未授权，请在设置中进行位置和蓝牙授权")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only version-check mode drops every connection; in switch mode the chosen device stays
        // connected after the screen closes.
        if (type == DEFAULT_TYPE) {
            ble!!.disconnectAll()
        }
        ble!!.stopScan()
        progressDialog!!.dismiss()
    }

    /**
     * Posts {"Top": 1} on the IO dispatcher. BaseResultCollector parses the reply string with the
     * AppInfo type, and the result passes through AppInfoResultCollector to AppInfoResponse. An
     * HTTP failure throws inside this coroutine, because nothing here catches it.
     */
    fun loadAppInfo() {
        val params = mutableMapOf("Top" to 1)
        val callback = AppInfoResponse(this)
        lifecycleScope.launch(Dispatchers.IO) {
            startPostFlow("/user/getAppVersionInfo", params)
                .collect(BaseResultCollector(AppInfoResultCollector(callback), AppInfoTypeToken().type))
        }
    }

    /**
     * Does nothing without Bluetooth permissions or while the activity is finishing.
     */
    fun scanBle() {
        if (isGrantedBlePermissions() && !isFinishing) {
            if (!ble!!.isBleEnable) {
                Toaster.show("请打开手机蓝牙")
            }
            // Each scan starts from an empty list, seeded with the first already-connected device
            // so that it stays listed alongside the new scan results.
            otaListAdapter.deviceItems = arrayListOf()
            if (ble!!.connectedDevices.isNotEmpty()) {
                otaListAdapter.deviceItems.add(ble!!.connectedDevices[0])
            }
            ble!!.startScan(BleScanListener(this))
        }
    }
}
