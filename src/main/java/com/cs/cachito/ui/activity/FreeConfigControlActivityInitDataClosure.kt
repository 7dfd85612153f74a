/*
 * Computes item widths for the control screen from the screen width minus a 10dp margin and posts
 * them to the view model's LiveData; postValue is used because this block runs inside a coroutine.
 */
package com.cs.cachito.ui.activity

import dev.utils.app.ScreenUtils
import dev.utils.app.SizeUtils
import kotlinx.coroutines.CoroutineScope

// 初始计算各视图宽度
internal class FreeConfigControlActivityInitDataClosure(
    private val activity: FreeConfigControlActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val space = SizeUtils.dp2px(10f)
        val screenW = ScreenUtils.getScreenWidth() - space
        // Device id 14 gives five controls and three modes per row, otherwise four each; e.g. a
        // 1050px usable width with 8dp=24px gives 1050/5-24=186px, truncated by toInt.
        val controlWidth = if (activity.deviceIds.contains(14)) (screenW / 5f - SizeUtils.dp2px(8f)).toInt()
        else (screenW / 4f - SizeUtils.dp2px(8f)).toInt()
        val modeWidth = if (activity.deviceIds.contains(14)) (screenW / 3f - SizeUtils.dp2px(8f)).toInt()
        else (screenW / 4f - SizeUtils.dp2px(8f)).toInt()

        activity.viewModel.controlViewWidth.postValue(controlWidth)
        activity.viewModel.modeViewWidth.postValue(modeWidth)
    }
}
