package com.cs.cachito.ui.activity

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivityFreeConfigRemoteBinding
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.viewmodels.FreeConfigControlViewModel
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.MessageDialog
import dev.utils.app.ClipboardUtils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FreeConfigRemoteActivity : BaseViewBindingActivity<ActivityFreeConfigRemoteBinding>() {
    companion object {
        const val initialFlag = 0
    }

    val viewModel: FreeConfigControlViewModel by viewModels()
    val remoteCode by lazy { intent.freeRemoteExtras().remoteCode }
    private val remoteCommand by lazy { intent.freeRemoteExtras().remoteCommand }
    @Volatile
    var isPairing = false
    var commandJob: Job? = null

    override fun getViewBinding(): ActivityFreeConfigRemoteBinding {
        return ActivityFreeConfigRemoteBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        (binding as ActivityFreeConfigRemoteBinding).ivBack.setOnDebouncedClick { showExitConfirm() }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                FreeConfigRemoteActivity.Companion.initialFlag
                showExitConfirm()
            }
        })
        (binding as ActivityFreeConfigRemoteBinding).tvRemoteCode.setOnDebouncedClick {
            if (ClipboardUtils.copyText(remoteCode)) {
                Toaster.show("复制成功")
            }
        }
        (binding as ActivityFreeConfigRemoteBinding).btnClose.setOnDebouncedClick { showExitConfirm() }
    }

    override fun initView() {
        (binding as ActivityFreeConfigRemoteBinding).tvRemoteTitle.text = "配对中..."
        (binding as ActivityFreeConfigRemoteBinding).tvRemoteCode.text = "Cachito远程码：${remoteCode}"
        observePairing()
    }

    override fun onBackPressedSupport() {
        showExitConfirm()
    }

    fun observePairing() {
        if (isPairing || isFinishing || isDestroyed) return

        viewModel.fetchRemoteInfo(remoteCode).observe(this) { dataOrError ->
            dataOrError.onSuccess {
                isPairing = true
                (binding as ActivityFreeConfigRemoteBinding).tvRemoteTitle.text = "配对成功"
            }.onFailure { e ->
                (binding as ActivityFreeConfigRemoteBinding).tvRemoteTitle.text = "网络错误。${e.message}"
                lifecycleScope.launch(
                    block = FreeConfigRemoteActivityLooperRemoteCommandClosure1x3(AtomicReference<Long?>(5000L), this)
                )
            }
        }
    }

    fun showExitConfirm() {
        MessageDialog.show("温馨提示", "您确定要退出当前远程吗？", "确定", "取消")
            .setOkButton { _, _ -> finish(); false }
    }
}
