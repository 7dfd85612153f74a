package com.cs.cachito.home

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import com.cs.cachito.TestBackend
import com.cs.cachito.account.Screens
import com.cs.cachito.ui.activity.GiftActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The adult gift code is fetched and shown, submit confirms it, a tap copies it. */
@RunWith(RobolectricTestRunner::class)
class GiftTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() = Screens.freshInstall()

    @Test
    fun showSubmitAndCopyTheGiftCode() {
        Screens.signIn(backend)
        // gift_type 2 selects the title asserted on the next line.
        val intent = Intent(RuntimeEnvironment.getApplication(), GiftActivity::class.java).putExtra("gift_type", 2)
        val gift = Robolectric.buildActivity(GiftActivity::class.java, intent).setup().get()
        assertEquals("成人礼", gift.binding.titleTv.text.toString())

        // The code arrives asynchronously, so it is read only once the field is non-empty.
        Screens.waitUntil("the gift code") { gift.binding.tvGiftCode.text.isNotEmpty() }
        val code = gift.binding.tvGiftCode.text.toString()
        // Only the first character is pinned; the rest comes from the server.
        assertEquals('A', code[0])

        Screens.tap(gift.binding.btnSubmit)
        Screens.waitUntil("the claim") { Screens.lastToast() == "领取成功" }

        // Copying is checked at once without waiting, so the clipboard must be set during the tap.
        Screens.tap(gift.binding.tvGiftCode)
        val clipboard = gift.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制到剪贴板", Screens.lastToast())
    }
}
