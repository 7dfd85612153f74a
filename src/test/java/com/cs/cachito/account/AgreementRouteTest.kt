package com.cs.cachito.account

import android.content.Intent
import org.robolectric.RobolectricTestRunner
import com.cs.cachito.R
import com.cs.cachito.TestBackend
import com.cs.cachito.ui.activity.LoginActivity
import com.cs.cachito.ui.activity.MainActivity
import com.cs.cachito.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** After agreeing the app opens Login when no account is stored, else Main. */
@RunWith(RobolectricTestRunner::class)
class AgreementRouteTest {
    @get:Rule
    val backend = TestBackend()

    private val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    @Before
    fun setUp() = Screens.freshInstall()

    @Test
    fun agreeingOpensLoginThenASignedInRunOpensMain() {
        val first = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        Screens.idle()
        Screens.tap(first.findViewById(R.id.btn_agree))
        Screens.waitUntil("the splash delay") { shadowOf(first).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)

        // next run, agreed and signed in: no popup, straight to Main
        Screens.signIn(backend)
        val second = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        assertNull(second.findViewById(R.id.btn_agree))
        Screens.waitUntil("the splash delay") { shadowOf(second).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
    }
}
