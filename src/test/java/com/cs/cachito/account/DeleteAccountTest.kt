package com.cs.cachito.account

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.robolectric.RobolectricTestRunner
import com.cs.cachito.TestBackend
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ui.activity.DeleteAccountActivity
import com.cs.cachito.ui.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Tick, confirm, the account is cancelled on the server and cleared here, Login opens. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() = Screens.freshInstall()

    @Test
    fun deleteTheAccountAfterTickingAndConfirming() {
        val account = Screens.signIn(backend)
        val delete = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()

        Screens.tap(delete.binding.btnSubmit)
        assertEquals("请勾选我已阅读并充分理解以上内容", Screens.lastToast())
        assertNull(positive(delete))

        Screens.tap(delete.binding.cbAgree)
        Screens.tap(delete.binding.btnSubmit)
        Screens.waitUntil("the confirmation") { positive(delete) != null }
        Screens.tap(positive(delete)!!)
        Screens.waitUntil("Login to open") { drawn(delete); shadowOf(delete).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(delete).nextStartedActivity.component!!.className)
        assertFalse(backend.server().accounts.containsKey(account))
        assertEquals("", getUserAccount())
    }

    /** The screen drawn as the phone draws it: the tip starts its countdown once its tick has been drawn. */
    private fun drawn(activity: DeleteAccountActivity) {
        val screen = activity.window.decorView
        screen.draw(Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)))
    }

    private fun positive(activity: DeleteAccountActivity): View? =
        activity.window.decorView.findViewById<View>(com.kongzue.dialogx.R.id.btn_selectPositive)?.takeIf { it.isShown }
}
