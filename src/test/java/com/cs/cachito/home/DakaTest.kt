package com.cs.cachito.home

import org.robolectric.RobolectricTestRunner
import com.cs.cachito.TestBackend
import com.cs.cachito.account.Screens
import com.cs.cachito.ui.activity.DakaActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.util.TreeMap

/** The clock-in records, total and per device. */
@RunWith(RobolectricTestRunner::class)
class DakaTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() = Screens.freshInstall()

    @Test
    fun showsTheCountsAndTheList() {
        val account = Screens.signIn(backend)
        // Only the second number of each pair is counted: the total below is 5 + 3 = 8, and one
        // row reads 5次.
        backend.server().home.clockIns[account] = TreeMap(mapOf(14 to intArrayOf(2, 5), 26 to intArrayOf(1, 3)))
        val daka = Robolectric.buildActivity(DakaActivity::class.java).setup().get()

        Screens.waitUntil("the total") { daka.binding.gcAllCount.text.toString() == "8" }
        // The list has three rows: one header row and one row for each of the two devices.
        Screens.waitUntil("the list") { daka.binding.dakaList.adapter?.itemCount == 3 }  // header row + 2 devices
        Screens.waitUntil("the rows") { Screens.texts(daka.binding.dakaList).containsAll(listOf("大秀", "5次")) }
        // The count request is sent once, and its body carries the signed-in account.
        assertTrue(Screens.requests(backend, "POST /api/user/getUserGcCount").single().contains(account))
    }
}
