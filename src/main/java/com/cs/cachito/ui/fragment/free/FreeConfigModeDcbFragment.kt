package com.cs.cachito.ui.fragment.free

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingFragment
import com.cs.cachito.data.Command
import com.cs.cachito.databinding.FragmentFreeConfigModesBinding
import com.cs.cachito.ext.getSxStopCommand
import com.cs.cachito.ext.gone
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.utils.ble.BleAdvertiserManager
import com.cs.cachito.viewmodels.FreeConfigControlViewModel

class FreeConfigModeDcbFragment : BaseViewBindingFragment<FragmentFreeConfigModesBinding>() {
    private val commands: ArrayList<Command> = ArrayList()
    private val randomCommands: ArrayList<Command> = ArrayList()
    private val viewModel by activityViewModels<FreeConfigControlViewModel>()
    private var deviceId = 0
    private val bleManager by lazy { BleAdvertiserManager.getInstance()}

    //强度组件
    private val dcbFragment by lazy {
        parentFragmentManager.findFragmentById(R.id.actDcbFs) as? FreeConfigDcbFragment
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentFreeConfigModesBinding = FragmentFreeConfigModesBinding.inflate(inflater, container, false)

    override fun initView() {
        binding?.content2?.gone()
        binding?.tvName1?.text = "探春"
    }

    override fun initListener() {
        //观察从外界控制页面的宽度
        viewModel.modeViewWidth.observe(this) { value: Boolean? ->
            value?.let {
                if (value) {
                    //控制页面的宽度变成大屏样式，需代码布局
                    val params =
                        binding?.root?.layoutParams as ConstraintLayout.LayoutParams
                    params.width = context?.resources?.getDimension(R.dimen.dp_420)?.toInt()
                        ?: 0
                    params.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    binding?.root?.layoutParams = params

                    binding?.content2?.removeAllViews()
                }

            }
        }

        //观察随机模式的发送
        viewModel.randomModeData.observe(this) { value: Boolean? ->
            value?.let {
                binding?.let { modes -> updateModeView(modes.modeMr1, modes.modeTs1, randomCommands) }
            }
        }

        binding?.modeTs1?.setOnDebouncedClick {
            binding?.let { modes -> updateModeView(modes.modeTs1, modes.modeMr1, commands) }
        }
        binding?.modeMr1?.setOnDebouncedClick {
            binding?.let { modes -> updateModeView(modes.modeMr1, modes.modeTs1, commands) }
        }
    }

    fun updateModeView(view: CardView, otherView: CardView, commandList: ArrayList<Command>){
        dcbFragment?.binding?.sbStrength1?.setThumbText("暂停")


        otherView.isSelected = false
        view.isSelected = !view.isSelected


        if (view.isSelected){
            bleManager?.startLoopBroadcast(commandList)
        } else {
            //停止发送扫描
            bleManager?.startBroadcast(getSxStopCommand(deviceId))
        }



    }

    companion object {
        fun newInstance(deviceId: Int) = FreeConfigModeDcbFragment().apply { arguments = bundleOf("device_id" to deviceId) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            deviceId = it.getInt("device_id")

        }
    }
}
