package com.cs.cachito.home

import android.content.ClipboardManager
import android.content.Context
import org.robolectric.RobolectricTestRunner
import com.cs.cachito.TestBackend
import com.cs.cachito.account.Screens
import com.cs.cachito.ext.setIsBindMobile
import com.cs.cachito.ui.activity.BindPhoneActivity
import com.cs.cachito.ui.activity.DakaActivity
import com.cs.cachito.ui.activity.MyActivity
import com.cs.cachito.ui.activity.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Self info, account copied, points (or "bind phone"), each row opens its screen. */
@RunWith(RobolectricTestRunner::class)
class MyPageTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() = Screens.freshInstall()

    @Test
    fun selfInfoPointsCopyAndRows() {
        val account = Screens.signIn(backend)
        // 120.0 is stored, and the screen must show "120" with no fractional part.
        backend.server().accounts[account]!!.addProperty("integral", 120.0)
        val my = Robolectric.buildActivity(MyActivity::class.java).setup().get()

        // Both fields are filled by the same asynchronous load, so the wait covers both of them.
        Screens.waitUntil("the account and points") {
            my.binding.txCachito.text.toString() == account && my.binding.txJifen.text.toString() == "120"
        }
        Screens.tap(my.binding.txCachito)
        val clipboard = my.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(account, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // This copy toast wording is asserted separately from the gift screen's.
        assertEquals("已复制到剪切板", Screens.lastToast())

        Screens.tap(my.binding.rlSet)
        // Each nextStartedActivity read removes the intent it returns, so the next assertion sees
        // only the intent from the next tap.
        assertEquals(SettingActivity::class.java.name, shadowOf(my).nextStartedActivity.component!!.className)
        Screens.tap(my.binding.rlDakajil)
        assertEquals(DakaActivity::class.java.name, shadowOf(my).nextStartedActivity.component!!.className)

        // without a bound phone the points row asks to bind one
        setIsBindMobile(false)
        // A new activity is built after the flag changes. Its text is asserted without waiting, so
        // the text must be set during setup.
        val unbound = Robolectric.buildActivity(MyActivity::class.java).setup().get()
        assertEquals("去绑定手机", unbound.binding.txJifen.text.toString())
        Screens.tap(unbound.binding.txJifen)
        assertEquals(BindPhoneActivity::class.java.name, shadowOf(unbound).nextStartedActivity.component!!.className)
    }
}
