/*
 * Handles clicks and LiveData results for the remote configuration page through one Function1, so
 * the same class works as a click callback that takes a View and as an observer that takes a
 * String. Kind 0 requests a remote session and registers kind 3 to receive the remote code. Kind 3
 * then opens the remote page or shows a failure toast.
 */
package com.cs.cachito.ui.activity

import android.content.Intent
import android.view.View
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.ext.showLoading
import com.hjq.toast.Toaster

/**
 * 远程配网页面的点击与 LiveData 回调，由 [kind] 选择具体分支：
 * 0 发起远程，1 返回，2 结束远程后关闭页面，其余为收到远程码后的跳转。
 */
class FreeConfigClickHandler(
    private val activity: FreeConfigControlActivity, private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val param = param as View
                // postValue can be called from any thread and delivers the value on the main
                // thread; stopDevice is set before the remote session is requested.
                activity.viewModel.stopDevice.postValue(true)
                showLoading("\u53d1\u8d77\u8fdc\u7a0b...")
                activity.viewModel.launchRemote().observe(
                    activity,
                    FreeConfigControlActivitySamAndroidxLifecycleObserverClosure0(FreeConfigClickHandler(activity, 3))
                )
                return Unit
            }

            1 -> {
                val param = param as View
                // While a remote session is active, leaving goes through the exit dialog instead
                // of closing at once.
                if (activity.viewModel.isRemote) activity.showExitDialog() else activity.finish()
                return Unit
            }

            2 -> {
                val param = param as String
                activity.finish()
                return Unit
            }

            else -> {
                val param = param as String?
                dismissLoading()
                // An empty code means the launch failed, so the page shows a toast and stays open;
                // a non-empty code is sent to FreeConfigRemoteActivity together with the deviceIds
                // list.
                if (param!!.isNotEmpty()) {
                    activity.startActivity(
                        Intent(
                            activity, com.cs.cachito.ui.activity.FreeConfigRemoteActivity::class.java
                        ).apply {
                            putExtra(
                                "remote_code", param
                            ).putIntegerArrayListExtra(
                                "deviceIds", activity.deviceIds
                            )
                        })
                } else {
                    Toaster.show(
                        "\u53D1\u8D77\u8FDC\u7A0B\u5931\u8D25\uFF0C\u8BF7\u91CD\u8BD5"
                    )
                }
                return Unit
            }
        }
    }
}
