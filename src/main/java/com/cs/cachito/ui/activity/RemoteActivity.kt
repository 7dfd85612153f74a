package com.cs.cachito.ui.activity

import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivityRemoteBinding
import com.cs.cachito.ext.BLUETOOTH_PERMISSIONS
import com.cs.cachito.ext.BLUETOOTH_REQUEST_DESC
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.ext.getDeviceNameById
import com.cs.cachito.ext.isGrantedBlePermissions
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.ext.showLoading
import com.cs.cachito.utils.permission.PermissionDescription
import com.cs.cachito.viewmodels.DeviceControlViewModel
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import dev.utils.app.ActivityUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 远程控制
 */
class RemoteActivity : BaseViewBindingActivity<ActivityRemoteBinding>() {
    val viewModel by viewModels<DeviceControlViewModel>()

    @JvmField var deviceId: Int = 0

    @Volatile
    private var observing: Boolean = false

    private var looperJob: Job? = null
    var remoteCode: String = ""

    override fun getViewBinding(): ActivityRemoteBinding =
        ActivityRemoteBinding.inflate(layoutInflater)

    override fun initListener() {
        binding.closeBtn.setOnDebouncedClick { confirmExit() }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                confirmExit()
            }
        })

        binding.sendRemoteBtn.setOnDebouncedClick {
            binding.sendRemoteBtn.visibility = View.GONE
            binding.showRemoteItem.visibility = View.VISIBLE
            showLoading()
            viewModel.launchRemote(deviceId).observe(this) { code ->
                dismissLoading()
                if (code.isEmpty()) {
                    Toaster.show("发起远程失败，请重试")
                    return@observe
                }
                remoteCode = code
                binding.tvRemoteNum.text = code
                observeRemoteResult()
            }
        }

        binding.joinRemoteBtn.setOnDebouncedClick {
            //加入远程
            InputDialog.show("加入远程", "请输入远程密信", "确定", "取消")
                .setOkButton(InputDialogClickListener(this, 1))
        }

        binding.tvRemoteNum.setOnClickListener(FinishClickListener(this, 5))

        binding.backBtn.setOnDebouncedClick {
            confirmExit()
        }
    }

    override fun initView() {
        deviceId = intent.getIntExtra("deviceId", 0)
        if (!isGrantedBlePermissions()) {
            MessageDialog.show("权限申请", BLUETOOTH_REQUEST_DESC, "去授权", "取消")
                .setOkButton { _, _ ->
                    requestBlePermissions()
                    false
                }
            return
        }
        requestBlePermissions()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1025) {
            if (!isGrantedBlePermissions()) {
                Toaster.show("未授权，请在设置中进行位置和蓝牙授权")
            }
        }
    }

    override fun onBackPressedSupport() {
        confirmExit()
    }

    private fun observeRemoteResult() {
        if (observing || isFinishing || isDestroyed) return
        viewModel.getRemoteInfo(remoteCode).observe(this) { mResult ->
            val interval = 5_000L
            if (mResult?.remote?.status == 1) {
                lifecycleScope.launch {
                    finishAndStartRemote(deviceId, remoteCode)
                }
            } else {
                // 未取得结果时延时后继续轮询
                looperJob = lifecycleScope.launch {
                    delay(interval)
                    observeRemoteResult()
                }
            }
        }
    }

    /**
     * 申请位置和蓝牙权限
     */
    private fun requestBlePermissions() {

        XXPermissions.with(this).permissions(BLUETOOTH_PERMISSIONS)
            .description(PermissionDescription())
            .request { _, deniedList ->
                if (deniedList.isEmpty()) {
                    Toaster.show("位置和蓝牙权限已获取")
                } else {
                    MessageDialog.show("权限申请", BLUETOOTH_REQUEST_DESC, "去授权", "取消")
                        .setOkButton { _, _ ->
                            startActivityForResult(
                                ActivityUtils.getIntentDetailsSetting(),
                                1025
                            )
                            false
                        }
                }
            }
    }

    private fun confirmExit() {
        if (remoteCode.isEmpty()) {
            finish()
            return
        }
        MessageDialog.show("温馨提示", "您确定要退出当前远程吗？", "确定", "取消")
            .setOkButton { _, _ ->
                finish()
                false
            }
    }

    suspend fun finishAndStartRemote(newDeviceId: Int, newRemoteCode: String) {
        ActivityUtils.getManager().finishActivity(DeviceControlActivity::class.java)
        delay(500L)
        dismissLoading()
        val intent = Intent(
            baseContext,
            DeviceControlActivity::class.java
        ).apply {
            putExtra("deviceId", newDeviceId)
            putExtra("name", getDeviceNameById(newDeviceId))
            putExtra("isRemote", true)
            putExtra("remoteCode", newRemoteCode)
        }
        startActivity(intent)
        finish()
    }

    companion object {
        const val idleState = 0
    }
}
