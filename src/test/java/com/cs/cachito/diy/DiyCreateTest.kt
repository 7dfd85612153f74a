package com.cs.cachito.diy

import android.content.Intent
import android.view.View
import com.cs.cachito.TestBackend
import com.cs.cachito.diy.DiyTestSupport.deviceScreenReady
import com.cs.cachito.diy.DiyTestSupport.lastToast
import com.cs.cachito.diy.DiyTestSupport.nextStarted
import com.cs.cachito.diy.DiyTestSupport.open
import com.cs.cachito.diy.DiyTestSupport.row
import com.cs.cachito.diy.DiyTestSupport.signIn
import com.cs.cachito.diy.DiyTestSupport.tap
import com.cs.cachito.diy.DiyTestSupport.waitAdvertised
import com.cs.cachito.diy.DiyTestSupport.waitUntil
import com.cs.cachito.ui.activity.DiyActivity
import com.cs.cachito.ui.activity.DiyListActivity
import com.cs.cachito.ui.fragment.diymode.DiyModeCommonFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Building a DIY sequence: level buttons add blocks (at most 50), a tapped block goes, reset clears; the sequence plays. */
@RunWith(RobolectricTestRunner::class)
class DiyCreateTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun levelButtonsBuildThePlayedSequence() {
        signIn(backend)
        // The advertiser must be set up before the DIY screens open, or the advertisement awaited
        // below never appears.
        deviceScreenReady(13)
        val list = open(DiyListActivity::class.java, Intent().putExtra("deviceId", 13))
        tap(list.binding.newAddBtn)
        // Robolectric only records the started intent, so the DIY screen is built from it by hand;
        // the !! fails if the add button started nothing.
        val activity = open(DiyActivity::class.java, nextStarted(list)!!)
        assertEquals("新建模式", activity.binding.tvTitle.text.toString())
        // single() fails if the screen holds no fragment or more than one.
        val fragment = activity.supportFragmentManager.fragments.single() as DiyModeCommonFragment
        val screen = fragment.binding

        tap(screen.selectSuck1)
        tap(screen.selectSuck3)
        assertEquals(2, fragment.suckAdapter.itemCount)
        assertEquals(View.GONE, screen.tvSuckDesc.visibility)
        // The ** and #### placeholders match any characters, and the checksum is appended.
        waitAdvertised("710001**-0400-####-0302-4D00000000")

        // Tapping a row removes that block. The block from selectSuck3 (progress 70) is left.
        tap(row(screen.rvSuck, 0))
        assertEquals(listOf(70), fragment.suckAdapter.items.map { it.progress })

        // The clicks skip tap()'s 550 ms wait. The count of 1 + 49 = 50 relies on these buttons
        // accepting rapid clicks.
        repeat(49) { screen.selectSuck2.performClick() }
        assertEquals(50, fragment.suckAdapter.itemCount)
        // The 51st block is refused: the count stays at 50 and the limit toast shows.
        screen.selectSuck2.performClick()
        assertEquals(50, fragment.suckAdapter.itemCount)
        assertEquals("最多只能添加50个色块", lastToast())

        tap(screen.btnReset)
        assertEquals(0, fragment.suckAdapter.itemCount)
        // The hint reappears once the sequence is empty.
        assertEquals(View.VISIBLE, screen.tvSuckDesc.visibility)
    }
}
