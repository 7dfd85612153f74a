package com.cs.cachito.diy

import android.content.Intent
import com.cs.cachito.R
import com.cs.cachito.TestBackend
import com.cs.cachito.diy.DiyTestSupport.answerInputDialog
import com.cs.cachito.diy.DiyTestSupport.body
import com.cs.cachito.diy.DiyTestSupport.collectMode
import com.cs.cachito.diy.DiyTestSupport.deviceScreenReady
import com.cs.cachito.diy.DiyTestSupport.lastToast
import com.cs.cachito.diy.DiyTestSupport.longPress
import com.cs.cachito.diy.DiyTestSupport.love
import com.cs.cachito.diy.DiyTestSupport.open
import com.cs.cachito.diy.DiyTestSupport.requests
import com.cs.cachito.diy.DiyTestSupport.row
import com.cs.cachito.diy.DiyTestSupport.signIn
import com.cs.cachito.diy.DiyTestSupport.tap
import com.cs.cachito.diy.DiyTestSupport.tapId
import com.cs.cachito.diy.DiyTestSupport.tapText
import com.cs.cachito.diy.DiyTestSupport.waitAdvertised
import com.cs.cachito.diy.DiyTestSupport.waitUntil
import com.cs.cachito.ui.activity.DiscoveryModeActivity
import com.cs.cachito.ui.fragment.discover.CollectionModeFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Collected (daily) modes on Discover: play, pin, rename, delete. */
@RunWith(RobolectricTestRunner::class)
class CollectedModesTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun collectedModesPlayAndManage() {
        signIn(backend)
        // Collecting mode 1302 of device 13 gives the id the server keeps the collected mode
        // under.
        val id = collectMode(backend, 13, 1302)
        // The expected command is read from the server's record, so no command string is fixed
        // here.
        val played = love(backend, id)!!.getAsJsonArray("excutePjCommands")[0].asJsonObject.get("command").asString
        deviceScreenReady(13)
        val activity = open(DiscoveryModeActivity::class.java, Intent().putExtra("deviceId", 13))
        tap(activity.binding.tabLayout.getTabAt(3)!!.view)
        var fragment: CollectionModeFragment? = null
        waitUntil("collected modes") {
            // ViewPager2's adapter tags its fragments "f" + item id, so tab 3's page is "f3"; it
            // exists only after the tab is shown.
            fragment = activity.supportFragmentManager.findFragmentByTag("f3") as CollectionModeFragment?
            fragment?.customAdapter?.itemCount == 1
        }
        val list = fragment!!.binding.rvMr
        assertEquals("波浪", fragment!!.customAdapter.items[0].love_name)

        tap(row(list, 0))
        waitAdvertised(played)

        longPress(row(list, 0))
        tapId(activity, R.id.item_set_top)
        // Pinning is checked on the server record, where is_top becomes 1.
        waitUntil("pinned") { love(backend, id)!!.get("is_top").asInt == 1 }

        longPress(row(list, 0))
        tapId(activity, R.id.item_rename)
        answerInputDialog(activity, "午后")
        waitUntil("renamed") { love(backend, id)!!.get("love_name").asString == "午后" }
        // Exactly one modifyBaseCommands request must carry the new name as loveName.
        assertEquals("午后", body(requests(backend, "POST /api/user/modifyBaseCommands").single()).get("loveName").asString)

        longPress(row(list, 0))
        tapId(activity, R.id.item_delete)
        tapText(activity, "确定")
        // After deletion the server has no record, so love returns null.
        waitUntil("deleted") { love(backend, id) == null }
        waitUntil("toast") { lastToast() == "删除成功" }
        waitUntil("list emptied") { fragment!!.customAdapter.items.isEmpty() }
    }
}
