package com.cs.cachito.diy

import android.content.Intent
import com.cs.cachito.R
import com.cs.cachito.TestBackend
import com.cs.cachito.diy.DiyTestSupport.body
import com.cs.cachito.diy.DiyTestSupport.deviceScreenReady
import com.cs.cachito.diy.DiyTestSupport.open
import com.cs.cachito.diy.DiyTestSupport.requests
import com.cs.cachito.diy.DiyTestSupport.row
import com.cs.cachito.diy.DiyTestSupport.shareModeOf
import com.cs.cachito.diy.DiyTestSupport.signIn
import com.cs.cachito.diy.DiyTestSupport.tap
import com.cs.cachito.diy.DiyTestSupport.waitAdvertised
import com.cs.cachito.diy.DiyTestSupport.waitUntil
import com.cs.cachito.ui.activity.DiscoveryModeActivity
import com.cs.cachito.ui.fragment.discover.RecommendModeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Discover lists the recommended shared modes page by page; a mode is played and liked. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun recommendedModesPlayAndLike() {
        // The mode is shared by another account before signing in, so Discover shows someone
        // else's mode.
        val shareId = shareModeOf(backend, "13900000000", "海浪", "710001**-0400-####-0302-5A00000000")
        signIn(backend)
        deviceScreenReady(13)

        val activity = open(DiscoveryModeActivity::class.java, Intent().putExtra("deviceId", 13))
        tap(activity.binding.tabLayout.getTabAt(0)!!.view)
        var fragment: RecommendModeFragment? = null
        waitUntil("recommended modes") {
            fragment = activity.supportFragmentManager.findFragmentByTag("f0") as RecommendModeFragment?
            fragment?.adapter?.itemCount == 1
        }
        // Only the query with type 1 is checked; other requests to the same endpoint carry other
        // types.
        val query = requests(backend, "POST /cachito/share/selectShareModeByPage").map { body(it) }.first { it.get("type").asInt == 1 }
        assertEquals(1, query.get("pageNum").asInt)
        // Discover asks for page 1 of 20 for this device.
        assertEquals(20, query.get("pageSize").asInt)
        assertEquals(13, query.get("deviceId").asInt)

        val rows = fragment!!.binding.rvModes
        tap(row(rows, 0).findViewById(R.id.iv_play))
        waitAdvertised("710001**-0400-####-0302-5A00000000")

        tap(row(rows, 0).findViewById(R.id.ll_like))
        // The like is stored on the server under "account/shareId".
        waitUntil("liked") { backend.server().device.follows.contains("${DiyTestSupport.ACCOUNT}/$shareId") }
        assertEquals(shareId, body(requests(backend, "POST /cachito/share/followShareMode").single()).get("shareId").asLong)
        assertTrue(row(rows, 0).findViewById<android.view.View>(R.id.iv_like).isSelected)
        // The like count goes from 0 to 1 on the row itself.
        assertEquals("1", row(rows, 0).findViewById<android.widget.TextView>(R.id.tv_like).text.toString())
    }
}
