package com.cs.cachito.account

import org.robolectric.RobolectricTestRunner
import com.cs.cachito.TestBackend
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ui.activity.LoginActivity
import com.cs.cachito.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Log in with account and password; a wrong password shows the server's message. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() = Screens.freshInstall()

    @Test
    fun wrongPasswordShowsTheMessageThenTheRightOneOpensMain() {
        backend.account("20260002", "right-pwd")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        login.binding.etAccount.setText("20260002")
        login.binding.etPwd.setText("wrong-pwd")
        Screens.tap(login.binding.btnLogin)
        // The message comes from the server's reply, so the test waits for that toast rather than
        // asserting after the tap.
        Screens.waitUntil("the login reply") { Screens.lastToast() == "密码错误" }
        // A failed login opens nothing and stores no account, and freshInstall guarantees the
        // stored account starts out empty.
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals("", getUserAccount())

        login.binding.etPwd.setText("right-pwd")
        Screens.tap(login.binding.btnLogin)
        Screens.waitUntil("Main to open") { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals("20260002", getUserAccount())
        // Two requests: the wrong password is sent to the server, not refused on the phone.
        assertEquals(2, Screens.requests(backend, "POST /api/user/app_login").size)
    }
}
