/*
 * Opens the editor for a custom mode. The device id and an optional DiyItem come from the intent.
 * The title shows the edit or the new-mode text depending on whether an item was passed. A
 * fragment chosen by device id gets these values through its arguments. On Android 13 and later
 * the item is read through CompatHelper; on older versions it comes from the single-argument
 * getParcelableExtra.
 */
package com.cs.cachito.ui.activity

import android.os.Build
import android.os.Bundle
import app.diy.CompatHelper
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.DiyItem
import com.cs.cachito.databinding.ActivityDiyBinding
import com.cs.cachito.ui.fragment.diymode.DiyModeCommonFragment
import com.cs.cachito.ui.fragment.diymode.DiyModeDaXiuFragment
import com.cs.cachito.ui.fragment.diymode.DiyModeSk4Fragment
import com.cs.cachito.ui.fragment.diymode.DiyModeSkFragment

class DiyActivity : BaseViewBindingActivity<ActivityDiyBinding>() {

    companion object {
        /**
         * Fallback device id when the intent has none. 0 reaches the else branch and opens
         * DiyModeCommonFragment.
         */
        const val DEFAULT_VALUE = 0
    }

    override fun getViewBinding() = ActivityDiyBinding.inflate(layoutInflater)

    override fun initListener() {
        binding.backBtn.setOnClickListener(FinishClickListener(this, 2))
    }

    override fun initView() {
        val deviceId = intent.getIntExtra("deviceId", DEFAULT_VALUE)
        // A null item means a new mode is being created. The fragments that take mode_info still
        // receive it, as null.
        val diyItem: DiyItem? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                CompatHelper.getDiyItemExtra(intent) as DiyItem?
            } else {
                intent.getParcelableExtra("mode_info")
            }
        binding.tvTitle.text = if (diyItem != null) "编辑模式" else "新建模式"
        val fragment = when (deviceId) {
            14 -> {
                DiyModeDaXiuFragment().apply {
                    arguments = Bundle().apply {
                        putInt("deviceId", deviceId)
                        putParcelable("mode_info", diyItem)
                    }
                }
            }

            38 -> {
                DiyModeSk4Fragment().apply {
                    arguments = Bundle().apply {
                        putInt("deviceId", deviceId)
                        putParcelable("mode_info", diyItem)
                    }
                }
            }

            22, 23, 35, 34 -> {
                DiyModeSkFragment().apply {
                    arguments = Bundle().apply {
                        putInt("deviceId", deviceId)
                    }
                }
            }

            else -> {
                DiyModeCommonFragment().apply {
                    arguments = Bundle().apply {
                        putInt("deviceId", deviceId)
                        putParcelable("mode_info", diyItem)
                    }
                }
            }
        }
        // The arguments are set before the fragment is attached, so they are available from its
        // first lifecycle callback.
        loadRootFragment(R.id.diyfContent, fragment)
    }
}
