package com.cs.cachito.account

import android.content.Intent
import android.widget.TextView
import org.robolectric.RobolectricTestRunner
import com.cs.cachito.R
import com.cs.cachito.TestBackend
import com.cs.cachito.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The start: the agreement popup on first run, and the second popup after "disagree". */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val backend = TestBackend()

    /**
     * Starts the splash with the launcher's action and category.
     */
    private val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    /**
     * Clearing storage makes this run count as a first run.
     */
    @Before
    fun setUp() = Screens.freshInstall()

    @Test
    fun firstRunShowsTheAgreementPopup() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // The popup is posted, so the main thread is idled before it is looked up.
        Screens.idle()

        val title = splash.findViewById<TextView>(R.id.tv_app)
        // The title view is null when the popup is not attached.
        assertNotNull("agreement popup not shown", title)
        assertTrue(title.text.startsWith("欢迎您使用"))
        assertTrue(splash.findViewById<TextView>(R.id.tv_content).text.contains("《用户协议》"))
        assertNotNull(splash.findViewById(R.id.btn_agree))
    }

    @Test
    fun disagreeShowsTheSecondPopup() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        Screens.idle()

        Screens.tap(splash.findViewById(R.id.btn_disagree))

        // Both popups use tv_content, so the first popup's title is what shows it has gone.
        assertNull("first popup still shown", splash.findViewById(R.id.tv_app))
        val content = splash.findViewById<TextView>(R.id.tv_content)
        assertTrue(content.text.startsWith("您需要同意《隐私政策》"))
        // still nothing agreed, nothing opened
        assertEquals(null, org.robolectric.Shadows.shadowOf(splash).nextStartedActivity)
    }
}
