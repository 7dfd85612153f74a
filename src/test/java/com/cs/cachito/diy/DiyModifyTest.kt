package com.cs.cachito.diy

import android.content.Intent
import com.cs.cachito.TestBackend
import com.cs.cachito.diy.DiyTestSupport.answerInputDialog
import com.cs.cachito.diy.DiyTestSupport.body
import com.cs.cachito.diy.DiyTestSupport.lastToast
import com.cs.cachito.diy.DiyTestSupport.love
import com.cs.cachito.diy.DiyTestSupport.nextStarted
import com.cs.cachito.diy.DiyTestSupport.open
import com.cs.cachito.diy.DiyTestSupport.requests
import com.cs.cachito.diy.DiyTestSupport.row
import com.cs.cachito.diy.DiyTestSupport.saveMode
import com.cs.cachito.diy.DiyTestSupport.signIn
import com.cs.cachito.diy.DiyTestSupport.tap
import com.cs.cachito.diy.DiyTestSupport.tapText
import com.cs.cachito.diy.DiyTestSupport.waitUntil
import com.cs.cachito.databinding.DiyListItemBinding
import com.cs.cachito.ui.activity.DiyListActivity
import com.cs.cachito.ui.activity.DiyModifyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A saved mode tapped in the DIY list is pinned, renamed and deleted on its own screen; the list follows. */
@RunWith(RobolectricTestRunner::class)
class DiyModifyTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun pinRenameAndDeleteASavedMode() {
        signIn(backend)
        // This test plays nothing, so the advertiser is not set up.
        val id = saveMode(backend, 13, "晨光", "710001**-0400-####-0302-5000000000")
        val list = open(DiyListActivity::class.java, Intent().putExtra("deviceId", 13))
        waitUntil("list") { list.binding.rvCustom.adapter!!.itemCount == 1 }
        tap(row(list.binding.rvCustom, 0))
        val opened = nextStarted(list)!!
        // The modify screen is addressed by the saved mode's id.
        assertEquals(id, opened.getIntExtra("loveBaseId", 0))

        // Each action gets a fresh screen built from a copy, because open() calls setClass on the
        // intent it is given.
        var screen = open(DiyModifyActivity::class.java, Intent(opened))
        tap(screen.binding.toTopBtn)
        // The screen closes only after the reply, which arrives on the main thread.
        waitUntil("pinned") { screen.isFinishing }
        // Exactly one pin request is expected, and the backend stores is_top = 1.
        assertEquals(id, body(requests(backend, "POST /api/user/setTopBaseCommands").single()).get("loveBaseId").asInt)
        assertEquals(1, love(backend, id)!!.get("is_top").asInt)
        assertEquals("置顶成功", lastToast())

        screen = open(DiyModifyActivity::class.java, Intent(opened))
        tap(screen.binding.toModifyNameBtn)
        answerInputDialog(screen, "夜曲")
        waitUntil("renamed") { screen.isFinishing }
        assertEquals("夜曲", body(requests(backend, "POST /api/user/modifyBaseCommands").single()).get("loveName").asString)
        // The list below the closed screen refreshes its row in place.
        waitUntil("list shows the new name") {
            DiyListItemBinding.bind(row(list.binding.rvCustom, 0)).sCmodeNameTv.text.toString() == "夜曲"
        }

        screen = open(DiyModifyActivity::class.java, Intent(opened))
        tap(screen.binding.toDeleteNameBtn)
        // Deleting asks for confirmation first.
        tapText(screen, "确定")
        waitUntil("deleted") { screen.isFinishing }
        assertNull(love(backend, id))
        // The list drops the row once the backend no longer holds the mode.
        waitUntil("list emptied") { list.binding.rvCustom.adapter!!.itemCount == 0 }
    }
}
