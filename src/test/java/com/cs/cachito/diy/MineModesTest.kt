package com.cs.cachito.diy

import android.content.Intent
import android.widget.EditText
import com.cs.cachito.R
import com.cs.cachito.TestBackend
import com.cs.cachito.data.DiyItem
import com.cs.cachito.diy.DiyTestSupport.answerInputDialog
import com.cs.cachito.diy.DiyTestSupport.body
import com.cs.cachito.diy.DiyTestSupport.deviceScreenReady
import com.cs.cachito.diy.DiyTestSupport.findShown
import com.cs.cachito.diy.DiyTestSupport.lastToast
import com.cs.cachito.diy.DiyTestSupport.longPress
import com.cs.cachito.diy.DiyTestSupport.love
import com.cs.cachito.diy.DiyTestSupport.nextStarted
import com.cs.cachito.diy.DiyTestSupport.open
import com.cs.cachito.diy.DiyTestSupport.requests
import com.cs.cachito.diy.DiyTestSupport.row
import com.cs.cachito.diy.DiyTestSupport.saveMode
import com.cs.cachito.diy.DiyTestSupport.signIn
import com.cs.cachito.diy.DiyTestSupport.tap
import com.cs.cachito.diy.DiyTestSupport.tapId
import com.cs.cachito.diy.DiyTestSupport.tapText
import com.cs.cachito.diy.DiyTestSupport.waitAdvertised
import com.cs.cachito.diy.DiyTestSupport.waitUntil
import com.cs.cachito.ui.activity.DiscoveryModeActivity
import com.cs.cachito.ui.activity.DiyActivity
import com.cs.cachito.ui.fragment.discover.MineModeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My modes on Discover: play, share, un-share, pin, rename, edit, delete. */
@RunWith(RobolectricTestRunner::class)
class MineModesTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun myModesPlayShareAndManage() {
        signIn(backend)
        val id = saveMode(backend, 13, "晨光", "710001**-0400-####-0302-5000000000")
        // The helper also sets up the advertiser, which the play tap below needs.
        val (activity, fragment) = openMyModes()
        val mine = fragment.binding

        // Tapping a row of my modes plays it.
        tap(row(mine.rvCustom, 0))
        waitAdvertised("710001**-0400-####-0302-5000000000")

        // share under a name and a description, then cancel the share
        tap(row(mine.rvCustom, 0).findViewById(R.id.tv_share))
        // This waits for the share dialog, then focuses its name field.
        tapId(activity, R.id.et_name)
        (findShown(activity.window.decorView, R.id.et_name) as EditText).setText("清晨")
        (findShown(activity.window.decorView, R.id.et_desc) as EditText).setText("轻柔的清晨")
        tapId(activity, R.id.tv_confirm)
        // discoverAdapter lists my shares.
        waitUntil("shared") { fragment.discoverAdapter.itemCount == 1 }
        val shared = body(requests(backend, "POST /cachito/share/addShareMode").single())
        assertEquals("清晨", shared.get("shareName").asString)
        assertEquals("轻柔的清晨", shared.get("shareDescribe").asString)
        // The share points at the saved mode by its id.
        assertEquals(id, shared.get("collectId").asInt)
        // A long press on a share, then confirming, cancels it on the backend before the list
        // empties.
        longPress(row(mine.rvShare, 0))
        tapText(activity, "确定")
        waitUntil("share cancelled") { backend.server().device.shares.isEmpty() }
        waitUntil("my shares emptied") { fragment.discoverAdapter.items.isEmpty() }

        // pin and rename through the long-press menu
        longPress(row(mine.rvCustom, 0))
        tapId(activity, R.id.item_set_top)
        waitUntil("pinned") { love(backend, id)!!.get("is_top").asInt == 1 }
        // The toast follows the reply, so it is waited for rather than asserted.
        waitUntil("toast") { lastToast() == "置顶成功" }
        longPress(row(mine.rvCustom, 0))
        tapId(activity, R.id.item_rename)
        answerInputDialog(activity, "夜曲")
        waitUntil("renamed") { fragment.customAdapter.items.singleOrNull()?.love_name == "夜曲" }
        // The rename is addressed by loveBaseId.
        assertEquals(id, body(requests(backend, "POST /api/user/modifyBaseCommands").single()).get("loveBaseId").asInt)

        // edit opens the DIY screen on this mode
        longPress(row(mine.rvCustom, 0))
        tapId(activity, R.id.item_edit)
        // Edit only starts DiyActivity; the intent is checked, not opened.
        val edit = nextStarted(activity)!!
        assertEquals(DiyActivity::class.java.name, edit.component!!.className)
        assertEquals(id, edit.getParcelableExtra<DiyItem>("mode_info")!!.id)

        // delete
        longPress(row(mine.rvCustom, 0))
        tapId(activity, R.id.item_delete)
        // Delete needs confirmation.
        tapText(activity, "确定")
        waitUntil("deleted") { love(backend, id) == null }
        waitUntil("toast") { lastToast() == "删除成功" }
        waitUntil("my modes emptied") { fragment.customAdapter.items.isEmpty() }
    }

    @Test
    fun aModeGotByShareCodeOffersNoEdit() {
        signIn(backend)
        val id = saveMode(backend, 13, "海浪", "710001**-0400-####-0302-5000000000")
        // This changes the backend's stored object before the list is loaded, so the list reads
        // editable = 0.
        love(backend, id)!!.addProperty("editable", 0)
        val (activity, fragment) = openMyModes()
        longPress(row(fragment.binding.rvCustom, 0))
        // The dialog is awaited first. Otherwise the null check below would pass before the menu
        // is shown.
        waitUntil("the more dialog") { findShown(activity.window.decorView, R.id.item_rename) != null }
        assertNull(findShown(activity.window.decorView, R.id.item_edit))
    }

    /** Discover opened on device 13, with my one mode listed. */
    private fun openMyModes(): Pair<DiscoveryModeActivity, MineModeFragment> {
        deviceScreenReady(13)
        val activity = open(DiscoveryModeActivity::class.java, Intent().putExtra("deviceId", 13))
        var fragment: MineModeFragment? = null
        waitUntil("my modes") {
            // The lookup runs on every poll until the fragment is attached. A different fragment
            // type under this tag throws.
            fragment = activity.supportFragmentManager.findFragmentByTag("f2") as MineModeFragment?
            fragment?.customAdapter?.itemCount == 1
        }
        return activity to fragment!!
    }
}
