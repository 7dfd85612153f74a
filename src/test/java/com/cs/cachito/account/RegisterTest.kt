package com.cs.cachito.account

import org.robolectric.RobolectricTestRunner
import com.cs.cachito.TestBackend
import com.cs.cachito.ext.getUserAccount
import com.cs.cachito.ui.activity.BindPhoneActivity
import com.cs.cachito.ui.activity.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A random account is shown, the passwords are checked, registering opens bind-phone (type 1). */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() = Screens.freshInstall()

    @Test
    fun registerTheShownAccountAndGoOnToBindPhone() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // The random account arrives some time after setup, so it is waited for before being read.
        Screens.waitUntil("the random account") { register.binding.etAccount.text.isNotEmpty() }
        val account = register.binding.etAccount.text.toString()

        // With both password fields empty, the empty-password check is the one that fires.
        Screens.tap(register.binding.btnRegister)
        assertEquals("密码不能为空", Screens.lastToast())
        register.binding.etPwdOne.setText("pwd-1")
        // Two different values reach the mismatch check.
        register.binding.etPwdTwo.setText("pwd-2")
        Screens.tap(register.binding.btnRegister)
        assertEquals("两次输入的密码不一致", Screens.lastToast())

        register.binding.etPwdTwo.setText("pwd-1")
        Screens.tap(register.binding.btnRegister)
        Screens.waitUntil("bind phone to open") { shadowOf(register).peekNextStartedActivity() != null }
        val next = shadowOf(register).nextStartedActivity
        assertEquals(BindPhoneActivity::class.java.name, next.component!!.className)
        // The default of 0 makes a missing extra fail, not pass.
        assertEquals(1, next.getIntExtra("type", 0))
        // Registering stores the shown account locally and creates it on the server with the first
        // password.
        assertEquals(account, getUserAccount())
        assertTrue(backend.server().accounts.containsKey(account))
        assertEquals("pwd-1", backend.server().accounts[account]!!.get("password").asString)
    }
}
