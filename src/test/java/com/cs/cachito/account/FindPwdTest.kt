package com.cs.cachito.account

import org.robolectric.RobolectricTestRunner
import com.cs.cachito.TestBackend
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ui.activity.FindPwdActivity
import com.cs.cachito.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Recover the account by phone and set a new password. */
@RunWith(RobolectricTestRunner::class)
class FindPwdTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() = Screens.freshInstall()

    @Test
    fun findTheAccountByPhoneAndSetANewPassword() {
        // The account starts with a different password, so the later check proves the password was
        // changed on the server.
        backend.account("20260004", "old-pwd")
        // The phone is bound on the server side only; the screen has to look it up.
        backend.server().account.setPhone("20260004", "13800000004")
        val find = Robolectric.buildActivity(FindPwdActivity::class.java).setup().get()

        find.binding.etPhone.setText("13800000004")
        Screens.tap(find.binding.refreshAccount)
        // The account field is filled from the server's reply, so it is waited for before the
        // passwords are typed.
        Screens.waitUntil("the account of the phone") { find.binding.etAccount.text.toString() == "20260004" }

        find.binding.etPwdOne.setText("new-pwd")
        find.binding.etPwdTwo.setText("new-pwd")
        Screens.tap(find.binding.btnRegister)
        Screens.waitUntil("Main to open") { shadowOf(find).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(find).nextStartedActivity.component!!.className)
        assertEquals("new-pwd", backend.server().accounts["20260004"]!!.get("password").asString)
        // Setting the new password also leaves the account stored locally.
        assertEquals("20260004", getUserAccount())
    }
}
