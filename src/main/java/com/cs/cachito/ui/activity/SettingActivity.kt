package com.cs.cachito.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.databinding.ActivitySettingBinding
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.utils.ThemeConfig
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener
import com.orhanobut.logger.Logger
import dev.utils.app.AppUtils
import kotlin.jvm.internal.Ref

/**
 * 设置
 *
 */
class SettingActivity : BaseViewBindingActivity<ActivitySettingBinding>() {

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.tvAppVersion.setText("v" + AppUtils.getAppVersionName())
        binding.tvThemeName.text = com.cs.cachito.utils.ThemeConfig.getCurrentModeName()
    }

    override fun getViewBinding(): ActivitySettingBinding =
        ActivitySettingBinding.inflate(layoutInflater)

    override fun initListener() {

        binding.ivBack.setOnDebouncedClick {
            finish()
        }
        binding.rlExitAccount.setOnDebouncedClick {
            MessageDialog.show("温馨提示", "您确定要退出登录吗？", "确定", "取消")
                .setOkButton { _, _ ->
                    startActivity(Intent(this@SettingActivity, LoginActivity::class.java))
                    finishAffinity()
                    false
                }
        }

        binding.userAgreement.setOnDebouncedClick {
            startActivity(
                Intent(this@SettingActivity, AgreementWebViewActivity::class.java)
                    .putExtra("title", "用户协议")
            )
        }
        binding.userPrivacy.setOnDebouncedClick {
            startActivity(
                Intent(this@SettingActivity, AgreementWebViewActivity::class.java)
                    .putExtra("title", "隐私政策")
            )
        }
        binding.userFeedback.setOnDebouncedClick {
            startActivity(Intent(this@SettingActivity, PropertyServiceActivity::class.java))
        }
        binding.rlDeleteAccount.setOnDebouncedClick {
            MessageDialog.show("温馨提示", "您确认要注销账号吗？", "确定", "取消")
                .setOkButton { _, _ ->
                    startActivity(Intent(this@SettingActivity, LoginActivity::class.java))
                    finishAffinity()
                    false
                }
        }
        //主题模式选择
        binding.themeModeSet.setOnDebouncedClick {
            // 默认选中跟随系统
            val selectedIndex = Ref.IntRef()
            BottomMenu.show(
                "选择主题模式",
                null,
                listOf<CharSequence>(
                    "跟随系统",
                    "浅色模式",
                    "深色模式"
                )
            )
                .setSelection(selectedIndex.element)
                .setOnMenuItemClickListener(ThemeModeSelectionListener(selectedIndex))
                .setOkButton("确定") { _, _ ->
                    // 保存设置并应用
                    val context = applicationContext
                    when (selectedIndex.element) {
                        0 -> {
                            ThemeConfig.setThemeMode(
                                context,
                                androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                            )
                        }

                        1 -> {
                            ThemeConfig.setThemeMode(
                                context,
                                androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
                            )
                        }

                        2 -> {
                            ThemeConfig.setThemeMode(
                                context,
                                androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
                            )
                        }
                    }
                    false
                }
        }
    }

    /**
     * 主题模式选择监听器
     */
    class ThemeModeSelectionListener(private val selectedIndexRef: Ref.IntRef) :
        OnMenuItemSelectListener<BottomMenu>() {
        override fun onOneItemSelect(
            dialog: BottomMenu,
            text: CharSequence,
            which: Int,
            isSelected: Boolean
        ) {
            Logger.d("选择性别: $text")
            selectedIndexRef.element = which // 动态更新最新选中值
        }
    }

    companion object {
        const val initialIndex = 0
    }
}
