package com.cs.cachito.home

import org.robolectric.RobolectricTestRunner
import com.cs.cachito.TestBackend
import com.cs.cachito.account.Screens
import com.cs.cachito.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** Back once on the home screen asks for a second press (the second one exits the process). */
@RunWith(RobolectricTestRunner::class)
class BackTest {
    @get:Rule
    val backend = TestBackend()

    /**
     * Every test starts from a fresh install.
     */
    @Before
    fun setUp() = Screens.freshInstall()

    @Test
    fun firstBackAsksForASecond() {
        Screens.signIn(backend)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // This goes through the dispatcher, where the app's back callback is registered.
        main.onBackPressedDispatcher.onBackPressed()
        // The toast is posted on the main looper.
        Screens.idle()
        assertEquals("再按一次退出应用", Screens.lastToast())
        // The first press only shows the toast; the activity stays open.
        assertFalse(main.isFinishing)
    }
}
