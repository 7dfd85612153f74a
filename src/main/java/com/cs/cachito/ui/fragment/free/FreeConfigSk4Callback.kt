/*
 * Acts as a function object for FreeConfigSk4Fragment in which kind picks what invoke does. Kind 0
 * resizes both seekbar layouts to one width, kind 1 stops all control, kind 2 opens the pulse mode
 * selector, and any other kind applies a chosen mode. Kind 2 gives the popup a new callback of
 * kind 3. A selection made there therefore comes back into the else branch with the selected Int.
 */
package com.cs.cachito.ui.fragment.free

import com.cs.cachito.data.Command
import com.cs.cachito.ext.isDarkTheme
import com.cs.cachito.ext.sk4PjCommandByProgress
import com.cs.cachito.ui.popup.Sk4EnterSelectorPopup
import com.lxj.xpopup.XPopup

internal class FreeConfigSk4Callback(
    private val fragment: FreeConfigSk4Fragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override operator fun invoke(value: Any?): Unit = when (kind) {
        0 -> with(fragment) {
            // 同步进度条布局宽度
            val strengthWidth = value as Int
            binding.layoutSeekbar1.layoutParams.width = strengthWidth
            // Assigning the params back makes the layout request a new pass; the same step follows
            // for the second seekbar.
            binding.layoutSeekbar1.layoutParams = binding.layoutSeekbar1.layoutParams

            binding.layoutSeekbar2.layoutParams.width = strengthWidth
            binding.layoutSeekbar2.layoutParams = binding.layoutSeekbar2.layoutParams
        }
        1 -> with(fragment) {
            // 停止所有控制
            bleManagerLazy.value?.stopAllControl(controlUuid)

            binding.sbStrength1.setThumbText("暂停")
            binding.sbStrength2.setThumbText("暂停")
        }
        2 -> with(fragment) {
            // 在模式标题下方弹出模式选择
            val builder = XPopup.Builder(mContext)
            builder.atView(binding.sbTitle2)
            builder.isCenterHorizontal(true)
            builder.isDarkTheme(mContext.isDarkTheme())
            builder.isLightStatusBar(!mContext.isDarkTheme())
            builder.isLightNavigationBar(!mContext.isDarkTheme())
            // The negative offset lifts the popup by the title's own height relative to where
            // atView would place it.
            builder.offsetY(-binding.sbTitle2.height)
            val popupView = Sk4EnterSelectorPopup(
                mContext,
                pulseMode,
                onSelected = FreeConfigSk4Callback(this, 3),
            )
            builder.asCustom(popupView)
            popupView.show()
        }
        else -> with(fragment) {
            // 选中了某个脉冲模式
            updatePulseMode(value as Int)
            // A new mode is only re-broadcast when the second strength is at least 2. For example,
            // a progress of 1 only updates the mode and sends nothing.
            if (strength2Progress >= 2) {
                binding.sbStrength2.setThumbText((strength2Progress).toString())
                val command = Command(
                    command = sk4PjCommandByProgress(strength2Progress),
                    time = 1000,
                    progress = strength2Progress,
                )
                // The command carries a time of 1000 and the current progress. The two true flags
                // are passed to startBroadcast as they stand.
                bleManagerLazy.value?.startBroadcast(command, true, true)
                // This runs only when the mode fragment exists; its modeTs2 and modeMr2 selections
                // are then cleared.
                modeFragmentLazy.value?.run {
                    binding.modeTs2.isSelected = false
                    binding.modeMr2.isSelected = false
                }
            }
        }
    }
}
