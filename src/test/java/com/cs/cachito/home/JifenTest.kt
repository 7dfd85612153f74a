package com.cs.cachito.home

import org.robolectric.RobolectricTestRunner
import com.cs.cachito.TestBackend
import com.cs.cachito.account.Screens
import com.cs.cachito.backend.Backend
import com.cs.cachito.ui.activity.JifenActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The points history. */
@RunWith(RobolectricTestRunner::class)
class JifenTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() = Screens.freshInstall()

    @Test
    fun showsThePointsHistory() {
        val account = Screens.signIn(backend)
        // The record is added before the activity starts, so the first load returns it.
        backend.server().accounts[account]!!.getAsJsonArray("records").add(Backend.obj("amount", 100.0, "showAmount", "+100",
            "operateDateTime", "2026-12-10 20:00:00", "remark", "绑定手机奖励", "type", 1, "typeDesc", "获得", "userId", account))
        val jifen = Robolectric.buildActivity(JifenActivity::class.java).setup().get()

        // Exactly one row is expected: the added record.
        Screens.waitUntil("the history") { jifen.binding.youhuiList.adapter?.itemCount == 1 }
        Screens.waitUntil("the row") { Screens.texts(jifen.binding.youhuiList).containsAll(listOf("+100", "获得")) }
        // The history is fetched with GET on this path, not with a POST like the other screens.
        assertTrue(Screens.requests(backend, "GET /cachito/cachito/api/user/integral").isNotEmpty())
    }
}
