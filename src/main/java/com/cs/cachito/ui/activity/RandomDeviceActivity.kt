package com.cs.cachito.ui.activity

import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cs.cachito.App
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.DeviceItem
import com.cs.cachito.databinding.ActivityRandomBinding
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.viewmodels.FreeConfigControlViewModel
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import dev.utils.app.SizeUtils

/**
 * 随心陪：选择 2-4 个设备组合控制，或加入他人发起的组合远程
 */
class RandomDeviceActivity : BaseViewBindingActivity<ActivityRandomBinding>() {

    val viewModel by viewModels<FreeConfigControlViewModel>()

    /** 可组合的设备（不含组合与摄像头检测入口） */
    val deviceItems: List<DeviceItem> by lazy {
        App.instance.deviceItems.filter { it.id != 111 && it.id != 123 }
    }

    /** 已选设备在 [deviceItems] 中的位置，按选择顺序 */
    val selectedPositions = arrayListOf<Int>()

    /** 分割线在屏幕上的纵坐标 */
    var lineScreenH = 0

    override fun getViewBinding() = ActivityRandomBinding.inflate(layoutInflater)

    override fun initView() {
        val deviceGrid = FlexboxLayout(this).apply { flexWrap = FlexWrap.WRAP }
        deviceItems.forEachIndexed { position, item ->
            val itemView = AppCompatTextView(this).apply {
                text = item.name
                val padding = SizeUtils.dp2px(10f)
                setPadding(padding, padding, padding, padding)
            }
            itemView.setOnDebouncedClick {
                if (selectedPositions.remove(position)) {
                    itemView.isSelected = false
                } else {
                    selectedPositions.add(position)
                    itemView.isSelected = true
                }
                binding.btnStart.isSelected = selectedPositions.isNotEmpty()
            }
            deviceGrid.addView(itemView)
        }
        // 设备放在标题栏下方（根布局是 ConstraintLayout，不加约束会叠在标题栏上）
        (binding.root as ViewGroup).addView(deviceGrid, ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topToBottom = binding.toolbar.id
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        })
        binding.lineView.post(ActivityTaskRunnable(this, 4))
    }

    override fun initListener() {
        binding.backBtn.setOnDebouncedClick(callback = RandomDeviceClickListener(this, 0))
        binding.btnStart.setOnDebouncedClick(callback = RandomDeviceClickListener(this, 1))
        binding.tvJoinRemote.setOnDebouncedClick(callback = RandomDeviceClickListener(this, 2))
    }
}
