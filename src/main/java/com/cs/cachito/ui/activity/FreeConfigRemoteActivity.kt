/*
 * Shows a pairing screen for a remote code and device list obtained lazily from
 * FreeRemoteExtrasProvider, and asks the view model for remote info through looperRemoteCommand.
 * FreeConfigRemoteActivityLooperRemoteCommandClosure1x3 calls looperRemoteCommand again after a
 * delay, and its guard ends that cycle once pairing is flagged or the activity is finishing. The
 * back icon, system back and close button all open the same confirmation dialog.
 */
package com.cs.cachito.ui.activity

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivityFreeConfigRemoteBinding
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.viewmodels.FreeConfigControlViewModel
import com.hjq.toast.Toaster
import com.kongzue.dialogx.dialogs.MessageDialog
import dev.utils.app.ClipboardUtils
import kotlinx.coroutines.Job

class FreeConfigRemoteActivity : BaseViewBindingActivity<ActivityFreeConfigRemoteBinding>() {
    companion object {
        const val initialFlag = 0
    }

    /**
     * Scoped to this activity, so the same instance survives configuration changes.
     */
    val viewModel: FreeConfigControlViewModel by viewModels()
    @Suppress("UNCHECKED_CAST")
    val remoteCode: String by lazy(FreeRemoteExtrasProvider(this, 0) as () -> String)
    @Suppress("UNCHECKED_CAST")
    val deviceIds: ArrayList<Int> by lazy(FreeRemoteExtrasProvider(this, 1) as () -> ArrayList<Int>)
    /**
     * Volatile so a write made on another thread is seen by the first check in
     * looperRemoteCommand, which stops polling while this is true.
     */
    @Volatile
    var isPairing = false
    var commandJob: Job? = null

    override fun getViewBinding(): ActivityFreeConfigRemoteBinding {
        return ActivityFreeConfigRemoteBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        binding.ivBack.setOnDebouncedClick { showCloseRemoteDialog() }

        // Back presses open the confirmation dialog instead of finishing directly, matching the
        // back icon and close button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                FreeConfigRemoteActivity.Companion.initialFlag
                showCloseRemoteDialog()
            }
        })
        binding.tvRemoteCode.setOnDebouncedClick {
            if (ClipboardUtils.copyText(remoteCode)) {
                Toaster.show("复制成功")
            }
        }
        binding.btnClose.setOnDebouncedClick { showCloseRemoteDialog() }
    }

    override fun initView() {
        binding.tvRemoteTitle.text = "配对中..."
        binding.tvRemoteCode.text = "Cachito远程码：${remoteCode}"
        looperRemoteCommand()
    }

    override fun onBackPressedSupport() {
        showCloseRemoteDialog()
    }

    fun looperRemoteCommand() {
        // Each call observes the LiveData returned by getRemoteInfo with this activity as owner,
        // so the guard keeps a delayed re-call from querying again once pairing is flagged or the
        // activity is going away.
        if (isPairing || isFinishing || isDestroyed) return

        viewModel.getRemoteInfo(remoteCode).observe(this, Observer(FreeConfigRemoteLambda(this, 0)))
    }

    fun showCloseRemoteDialog() {
        // Only the OK button is given a listener, and it receives this activity.
        MessageDialog.show("温馨提示", "您确定要退出当前远程吗？", "确定", "取消")
            .setOkButton(FreeConfigDialogClickListener(this, 0))
    }
}
