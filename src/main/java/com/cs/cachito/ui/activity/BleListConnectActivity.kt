package com.cs.cachito.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivityBleListConnectBinding
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.ext.BLUETOOTH_PERMISSIONS
import com.cs.cachito.ext.BLUETOOTH_REQUEST_DESC
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.ext.isGrantedBlePermissions
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ui.adapter.BleConectListAdapter
import com.cs.cachito.utils.ble.BLEConnect
import com.cs.cachito.utils.permission.PermissionDescription
import com.hjq.permissions.XXPermissions

/**
 * 切换漫步设备：扫描 MB08 设备列表，点击连接
 */
class BleListConnectActivity : BaseViewBindingActivity<ActivityBleListConnectBinding>() {

    val adapter = BleConectListAdapter()

    private val scanCallback = object : BleScanCallback<BleDevice>() {
        override fun onLeScan(device: BleDevice?, rssi: Int, scanRecord: ByteArray?) {
            if (device == null || device.bleName.isNullOrEmpty() || !device.bleName.contains("MB08")) return
            runOnUiThread {
                if (adapter.items.none { it.bleAddress == device.bleAddress }) adapter.add(device)
            }
        }
    }

    override fun getViewBinding(): ActivityBleListConnectBinding = ActivityBleListConnectBinding.inflate(layoutInflater)

    override fun initView() {
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
        adapter.setOnItemClickListener(BleListConnectCallback(this))
        if (isGrantedBlePermissions()) {
            scanBle()
        } else {
            XXPermissions.with(this)
                .permissions(BLUETOOTH_PERMISSIONS)
                .description(PermissionDescription(BLUETOOTH_REQUEST_DESC))
                .request(BleListConnectCallback(this))
        }
    }

    override fun initListener() {
        binding.backBtn.setOnDebouncedClick(callback = ViewClickHandler(this, 1)::invoke)
    }

    fun scanBle() {
        val ble = BLEConnect.getInstance().ble ?: return
        val connected = ble.connectedDevices
        binding.tvConnectName.text = connected.firstOrNull()?.bleName ?: ""
        adapter.submitList(connected.toMutableList())
        ble.startScan(scanCallback)
    }

    override fun onMessageEvent(event: Any) {
        super.onMessageEvent(event)
        // 设备已连接
        if (event is MessageEvent && event.eventId == MessageEvent.EVENT_BLE_CONNECT_UPDATE) {
            dismissLoading()
            binding.tvConnectName.text = BLEConnect.getInstance().currentConnectDevice?.bleName ?: ""
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BLEConnect.getInstance().ble?.let {
            it.stopScan()
            it.cancelCallback(scanCallback)
        }
    }
}
