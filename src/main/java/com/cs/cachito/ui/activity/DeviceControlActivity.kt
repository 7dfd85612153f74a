/*
 * Runs the control screen for one device. initView copies the intent extras into
 * DeviceControlViewModel, mounts a control fragment chosen by device id, and starts the Bluetooth
 * permission check. The view model's isRemote flag then shapes the screen. It hides the tvDaka
 * button and skips the permission request. It also turns the back arrow, the back-dispatcher
 * callback and onBackPressedSupport into a confirmation dialog instead of an immediate finish. The
 * permission outcome reaches the view model through setHasBlePermission, either directly or when a
 * result with REQUEST_PERMISSION_BLE arrives.
 */
package com.cs.cachito.ui.activity

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.text.InputType
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivityDeviceControlBinding
import com.cs.cachito.ext.BLUETOOTH_PERMISSIONS
import com.cs.cachito.ext.BLUETOOTH_REQUEST_DESC
import com.cs.cachito.ext.isGrantedBlePermissions
import com.cs.cachito.ui.fragment.control.ControlCommonFragment
import com.cs.cachito.ui.fragment.control.ControlDaXiuFragment
import com.cs.cachito.ui.fragment.control.ControlManbuFragment
import com.cs.cachito.ui.fragment.control.ControlShiKongFragment
import com.cs.cachito.ui.fragment.control.ControlShikong4Fragment
import com.cs.cachito.ui.fragment.control.ControlTouHuanFragment
import com.cs.cachito.utils.CountDownUtil
import com.cs.cachito.utils.permission.PermissionDescription
import com.cs.cachito.viewmodels.DeviceControlViewModel
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.util.InputInfo

class DeviceControlActivity : BaseViewBindingActivity<ActivityDeviceControlBinding>(), View.OnClickListener {
    /**
     * Scoped to this activity. initView fills its fields before the fragment is loaded, so
     * anything reading this view model sees the intent values.
     */
    val viewModel by viewModels<DeviceControlViewModel>()

    companion object {
        // Fallback when the intent has no deviceId. 0 matches none of the listed ids, so it leads
        // to ControlCommonFragment.
        private const val DEFAULT_ID = 0
        // Compared in onActivityResult, which ignores results with any other request code.
        private const val REQUEST_PERMISSION_BLE = 1025
    }

    override fun getViewBinding(): ActivityDeviceControlBinding = ActivityDeviceControlBinding.inflate(layoutInflater)

    override fun initListener() {
        binding.ivBack.setOnClickListener(this)
        binding.tvDaka.setOnClickListener(this)
        // Registered with this activity as lifecycle owner and enabled from the start, so it takes
        // over system back presses while the activity is alive.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (viewModel.isRemote) {
                        showExitDialog()
                    } else {
                        finish()
                    }
                }
            }
        )
    }

    override fun initView() {
        // Missing extras become 0, false and null. The nulls are turned into empty strings before
        // they reach the title and the view model.
        val deviceId = intent.getIntExtra("deviceId", DEFAULT_ID)
        val isRemote = intent.getBooleanExtra("isRemote", false)
        val remoteCode = intent.getStringExtra("remoteCode")
        val name = intent.getStringExtra("name")
        binding.tvDeviceName.text = name ?: ""
        viewModel.deviceId = deviceId
        viewModel.isRemote = isRemote
        viewModel.remoteCode = remoteCode ?: ""
        viewModel.deviceName = name ?: ""
        // With remote control the tvDaka button is hidden, so its count dialog can only be opened
        // during local control.
        binding.tvDaka.visibility = if (isRemote) View.GONE else View.VISIBLE
        // Choose the control panel matching the device model
        val fragment = when (viewModel.deviceId) {
            14 -> {
                ControlDaXiuFragment()
            }

            // Several ids share one panel. For example, deviceId 35 falls in the 22, 23, 35, 34
            // branch and gets ControlShiKongFragment.
            26, 25 -> {
                ControlManbuFragment()
            }

            36, 15, 33 -> {
                ControlTouHuanFragment()
            }

            22, 23, 35, 34 -> {
                ControlShiKongFragment()
            }

            38 -> {
                ControlShikong4Fragment()
            }

            else -> {
                ControlCommonFragment()
            }
        }
        // The panel is attached before the permission check starts, so it is in place however that
        // check turns out.
        loadRootFragment(binding.fragmentContainer.id, fragment)
        checkBlePermission()
        // Below Android 12, Bluetooth scanning relies on location services, so this block checks
        // for an enabled location provider. From Android 12 on, the block is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            try {
                val locationManager: LocationManager =
                    getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                if (gpsEnable) {
                    // Nothing follows this block in initView, so returning early only skips the
                    // toast.
                    return
                }
                val netWorkEnable =
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                if (netWorkEnable) {
                    return
                }
            } catch (e: Exception) {
            }
            // Reached when neither the GPS nor the network provider is on, or when the lookup
            // threw.
            Toaster.show("定位未开启，请前往设置开启,返回再进入控制页")
        }


    }

    /**
     * Only results for REQUEST_PERMISSION_BLE are handled. The grant is re-checked with
     * isGrantedBlePermissions rather than read from resultCode. A grant is pushed to the view
     * model, while a refusal only shows a toast.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PERMISSION_BLE) {
            if (isGrantedBlePermissions()) {
                viewModel.setHasBlePermission(true)
                Toaster.show("已打开位置和蓝牙权限")
            } else {
                Toaster.show("未授权，请在设置中进行位置和蓝牙授权")
            }
        }
    }

    /**
     * Uses the same remote check as the dispatcher callback and the back arrow.
     */
    override fun onBackPressedSupport() {
        if (viewModel.isRemote) {
            showExitDialog()
        } else {
            finish()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivBack -> {
                // A click that CountDownUtil.isDoubleClick flags returns with no effect.
                if (CountDownUtil.isDoubleClick()) return
                if (viewModel.isRemote) {
                    showExitDialog()
                } else {
                    finish()
                }
            }

            binding.tvDaka -> {
                if (CountDownUtil.isDoubleClick()) return
                // The number input type limits the keyboard to digits. The OK button is handled by
                // InputDialogClickListener with code 2.
                val inputInfo = InputInfo()
                inputInfo.inputType = InputType.TYPE_CLASS_NUMBER
                InputDialog.show("记录GC次数", "请真实记录本次GC次数哦", "确定", "取消")
                    .setInputInfo(inputInfo)
                    .setOkButton(InputDialogClickListener(this, 2))
            }
        }
    }

    /**
     * In remote mode the flag is set with no request. Locally, XXPermissions is asked only when
     * isGrantedBlePermissions is false, and its outcome goes to ActivityActionHandler.
     */
    fun checkBlePermission() {
        if (viewModel.isRemote) {
            viewModel.setHasBlePermission(true)
        } else {
            if (!isGrantedBlePermissions()) {
                val handler = ActivityActionHandler(this, 1)
                XXPermissions.with(this)
                    .permissions(BLUETOOTH_PERMISSIONS)
                    .description(PermissionDescription(BLUETOOTH_REQUEST_DESC))
                    .request(handler)
            } else {
                viewModel.setHasBlePermission(true)
            }
        }
    }

    /**
     * Shown for every back path in remote mode. The OK button is handed to DialogClickHandler with
     * code 3.
     */
    fun showExitDialog() {
        MessageDialog.show("提示", "您确定要退出当前远程吗？", "确定", "取消").setOkButton(
            DialogClickHandler(this, 3)
        )
    }
}
