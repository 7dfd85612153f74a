package com.cs.cachito.account

import android.view.View
import android.widget.ListView
import org.robolectric.RobolectricTestRunner
import com.cs.cachito.TestBackend
import com.cs.cachito.ai.AiScreen
import com.cs.cachito.base.Constants
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ui.activity.FeedbackActivity
import com.cs.cachito.ui.activity.LoginActivity
import com.cs.cachito.ui.activity.SettingActivity
import com.cs.cachito.ui.activity.WebViewActivity
import com.cs.cachito.utils.ThemeConfig
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Agreement page, feedback, log out (account cleared, Login opened), theme mode. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() = Screens.freshInstall()

    @Test
    fun linksLogOutAndThemeMode() {
        Screens.signIn(backend)
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val started = shadowOf(setting)

        Screens.tap(setting.binding.userAgreement)
        // nextStartedActivity takes the intent off the queue, so each check sees the next start in
        // order.
        val web = started.nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals(Constants.URL_USER_AGREEMENT, web.getStringExtra("webview_url"))
        assertEquals("用户协议", web.getStringExtra("webview_title"))

        Screens.tap(setting.binding.userFeedback)
        assertEquals(FeedbackActivity::class.java.name, started.nextStartedActivity.component!!.className)

        Screens.tap(setting.binding.rlExitAccount)
        // The dialog appears after the tap; its positive button being shown marks it open.
        Screens.waitUntil("the logout dialog") { dialogView(setting, com.kongzue.dialogx.R.id.btn_selectPositive) != null }
        Screens.tap(dialogView(setting, com.kongzue.dialogx.R.id.btn_selectPositive)!!)
        assertEquals(LoginActivity::class.java.name, started.nextStartedActivity.component!!.className)
        assertEquals("", getUserAccount())
        // The closed dialog must be gone before the menu search and the text taps, or they could
        // land in it.
        Screens.waitUntil("the logout dialog to close") { dialogView(setting, com.kongzue.dialogx.R.id.btn_selectPositive) == null }

        // theme mode: the menu opens with the three modes; the chosen one is applied with 确定
        Screens.tap(setting.binding.themeModeSet)
        Screens.waitUntil("the theme menu") { findList(setting.window.decorView) != null }
        // Three entries, one per mode.
        assertEquals(3, findList(setting.window.decorView)!!.adapter.count)
        AiScreen.tapText(setting, "深色模式")
        AiScreen.tapText(setting, "确定")
        // Only the confirm applies the mode; tapping the entry alone does not.
        assertEquals(ThemeConfig.MODE_DARK, ThemeConfig.currentMode)
    }

    /**
     * findViewById also finds views of a dialog that is no longer shown, hence the isShown filter.
     */
    private fun dialogView(activity: SettingActivity, id: Int): View? =
        activity.window.decorView.findViewById<View>(id)?.takeIf { it.isShown }

    private fun findList(view: View): ListView? {
        // The first shown ListView in depth-first order is taken.
        if (view is ListView && view.isShown) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        return null
    }
}
