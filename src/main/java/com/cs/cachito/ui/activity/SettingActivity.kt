/*
 * Settings screen. On open it shows the app version and the current theme mode name. Its buttons
 * handle back, logout and account-deletion confirmations, the agreement and privacy pages,
 * feedback, and theme choice. For the theme, one AtomicReference is shared by two listeners:
 * ThemeModeSelectionListener writes it on each item tap, and ThemeModeMenuListener receives it for
 * the OK button. The reference starts at the current mode index.
 */
package com.cs.cachito.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.base.Constants
import com.cs.cachito.databinding.ActivitySettingBinding
import com.cs.cachito.ext.setOnDebouncedClick
import com.cs.cachito.utils.ThemeConfig
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener
import com.orhanobut.logger.Logger
import dev.utils.app.AppUtils
import java.util.concurrent.atomic.AtomicReference

/**
 * 设置
 *
 */
class SettingActivity : BaseViewBindingActivity<ActivitySettingBinding>() {

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Prefixes the version name reported by AppUtils with "v".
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
            // Logout happens only through the OK button, which is handed to DialogClickHandler
            // with action 7.
            MessageDialog.show("温馨提示", "您确定要退出登录吗？", "确定", "取消")
                .setOkButton(DialogClickHandler(this, 7))
        }

        // Both legal pages reuse WebViewActivity and pass only the URL and title under the keys
        // webview_url and webview_title.
        binding.userAgreement.setOnDebouncedClick {
            startActivity(
                Intent(this@SettingActivity, WebViewActivity::class.java)
                    .putExtra("webview_url", Constants.URL_USER_AGREEMENT)
                    .putExtra("webview_title", "用户协议")
            )
        }
        binding.userPrivacy.setOnDebouncedClick {
            startActivity(
                Intent(this@SettingActivity, WebViewActivity::class.java)
                    .putExtra("webview_url", Constants.URL_USER_PRIVACY)
                    .putExtra("webview_title", "隐私政策")
            )
        }
        binding.userFeedback.setOnDebouncedClick {
            startActivity(Intent(this@SettingActivity, FeedbackActivity::class.java))
        }
        binding.rlDeleteAccount.setOnDebouncedClick {
            // Confirming only opens DeleteAccountActivity; nothing is removed from this screen.
            MessageDialog.show("温馨提示", "您确认要注销账号吗？", "确定", "取消")
                .setOkButton { _, _ ->
                    startActivity(Intent(this@SettingActivity, DeleteAccountActivity::class.java))
                    false
                }
        }
        //主题模式选择
        binding.themeModeSet.setOnDebouncedClick {
            // 默认选中当前模式
            val selectedIndex = AtomicReference<Int?>(ThemeConfig.getCurrentModeIndex())
            // Menu positions are 0 follow system, 1 light and 2 dark. The same index fills the
            // reference and preselects the row; for example, a current index of 2 highlights dark
            // mode. The !! requires getCurrentModeIndex to return a non-null value. The OK
            // listener gets the same reference object, so it sees the last row tapped.
            BottomMenu.show(
                "选择主题模式",
                null,
                listOf<CharSequence>(
                    "跟随系统",
                    "浅色模式",
                    "深色模式"
                )
            )
                .setOnMenuItemClickListener(ThemeModeSelectionListener(selectedIndex))
                .setOkButton("确定", ThemeModeMenuListener(selectedIndex, this))
                .setSelection(selectedIndex.get()!!)
        }
    }

    /**
     * 主题模式选择监听器
     */
    class ThemeModeSelectionListener(private val selectedIndexRef: AtomicReference<Int?>) :
        OnMenuItemSelectListener<BottomMenu>() {
        /**
         * Called for each row tap in the menu. It ignores isSelected and keeps only the row
         * position.
         */
        override fun onOneItemSelect(
            dialog: BottomMenu,
            text: CharSequence,
            which: Int,
            isSelected: Boolean
        ) {
            Logger.d("选择性别: $text")
            // Overwrites any earlier choice, so only the last tapped position survives until OK.
            selectedIndexRef.set(which) // 动态更新最新选中值
        }
    }

    companion object {
        const val initialIndex = 0
    }
}
