package com.cs.cachito.account

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import com.cs.cachito.TestBackend
import com.cs.cachito.ext.getIsBindMobile
import com.cs.cachito.ext.setIsBindMobile
import com.cs.cachito.ext.setUserAccount
import com.cs.cachito.ext.userToken
import com.cs.cachito.ui.activity.BindPhoneActivity
import com.cs.cachito.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Session token, SMS code (encrypted phone), bind with code and invite code, then Main (type 1). */
@RunWith(RobolectricTestRunner::class)
class BindPhoneTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() = Screens.freshInstall()

    @Test
    fun sendTheCodeAndBindThePhone() {
        // a freshly registered account: no token yet, phone not bound
        backend.account("20260005", "pwd")
        backend.server().accounts["20260005"]!!.addProperty("bindMobile", false)
        setUserAccount("20260005")
        setIsBindMobile(false)
        val intent = Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity::class.java).putExtra("type", 1)
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, intent).setup().get()
        Screens.waitUntil("the session token") { userToken.isNotEmpty() }

        bind.binding.etPhone.setText("13800000005")
        Screens.tap(bind.binding.sendVercodeBtn)
        Screens.waitUntil("the code to be sent") { backend.server().account.smsCodes.containsKey("20260005") }
        val sent = Screens.requests(backend, "POST /cachito/cachito/api/user/phone/verification").single()
        assertTrue("phone sent in clear: $sent", !sent.contains("13800000005"))

        bind.binding.etCode.setText(backend.server().account.smsCodes["20260005"])
        bind.binding.etIncode.setText("INVITE7")
        Screens.tap(bind.binding.okVersonBtn)
        Screens.waitUntil("Main to open") { shadowOf(bind).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(bind).nextStartedActivity.component!!.className)
        assertTrue(getIsBindMobile())
        val user = backend.server().accounts["20260005"]!!
        assertTrue(user.get("bindMobile").asBoolean)
        assertEquals("INVITE7", user.get("inviteCode").asString)
    }
}
