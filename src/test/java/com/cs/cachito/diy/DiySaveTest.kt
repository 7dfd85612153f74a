package com.cs.cachito.diy

import android.content.Intent
import com.cs.cachito.TestBackend
import com.cs.cachito.backend.Backend
import com.cs.cachito.data.DiyItem
import com.cs.cachito.diy.DiyTestSupport.answerInputDialog
import com.cs.cachito.diy.DiyTestSupport.body
import com.cs.cachito.diy.DiyTestSupport.love
import com.cs.cachito.diy.DiyTestSupport.nextStarted
import com.cs.cachito.diy.DiyTestSupport.open
import com.cs.cachito.diy.DiyTestSupport.requests
import com.cs.cachito.diy.DiyTestSupport.saveMode
import com.cs.cachito.diy.DiyTestSupport.signIn
import com.cs.cachito.diy.DiyTestSupport.tap
import com.cs.cachito.diy.DiyTestSupport.waitUntil
import com.cs.cachito.ui.activity.DiyActivity
import com.cs.cachito.ui.activity.DiyListActivity
import com.cs.cachito.ui.fragment.diymode.DiyModeCommonFragment
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Saving a DIY mode under a name (commands and waveforms as JSON) refreshes the list; an edited mode keeps its name and id. */
@RunWith(RobolectricTestRunner::class)
class DiySaveTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun savedModeAppearsInTheList() {
        // No advertisement is awaited here, so the advertiser is not set up.
        signIn(backend)
        val list = open(DiyListActivity::class.java, Intent().putExtra("deviceId", 13))
        tap(list.binding.newAddBtn)
        val activity = open(DiyActivity::class.java, nextStarted(list)!!)
        val fragment = activity.supportFragmentManager.fragments.single() as DiyModeCommonFragment
        // Level 1 and level 5 give the progress values 30 and 100 asserted below.
        tap(fragment.binding.selectSuck1)
        tap(fragment.binding.selectSuck5)
        tap(fragment.binding.btnSave)
        // A new mode is only saved after it is named.
        answerInputDialog(activity, "夜曲")

        waitUntil("saved and closed") { activity.isFinishing }
        // single(): only one add request may be sent.
        val sent = body(requests(backend, "POST /api/user/addLoveBaseCommands").single())
        assertEquals(13, sent.get("deviceId").asInt)
        assertEquals("夜曲", sent.get("loveName").asString)
        // editable = 1 keeps the edit entry in the Discover long-press menu (compare editable = 0
        // in MineModesTest).
        assertEquals(1, sent.get("editable").asInt)
        // sxCommands is a JSON string holding an array, so it is parsed a second time.
        val commands = JsonParser.parseString(sent.get("sxCommands").asString).asJsonArray
        assertEquals(listOf(30, 100), commands.map { it.asJsonObject.get("progress").asInt })
        // The waveform carries the same progress values as the commands.
        assertEquals(listOf(30, 100), JsonParser.parseString(sent.get("sxWaveform").asString).asJsonArray.map { it.asJsonObject.get("progress").asInt })
        waitUntil("list refreshed") { list.binding.rvCustom.adapter!!.itemCount == 1 }
    }

    @Test
    fun editedModeKeepsItsNameAndId() {
        signIn(backend)
        val id = saveMode(backend, 13, "晨光", "710001**-0400-####-0302-5000000000")
        // The stored mode is passed as mode_info, which opens the screen in edit mode.
        val item = Backend.GSON.fromJson(love(backend, id), DiyItem::class.java)
        val activity = open(DiyActivity::class.java, Intent().putExtra("deviceId", 13).putExtra("mode_info", item))
        assertEquals("编辑模式", activity.binding.tvTitle.text.toString())
        val fragment = activity.supportFragmentManager.fragments.single() as DiyModeCommonFragment
        // The one saved command is shown as one block.
        assertEquals(1, fragment.suckAdapter.itemCount)
        tap(fragment.binding.selectSuck4)
        // No name dialog appears: an edited mode keeps its name.
        tap(fragment.binding.btnSave)

        waitUntil("saved and closed") { activity.isFinishing }
        // saveMode already posted to this endpoint once, so the edit is the last request. Its "id"
        // makes it an update.
        val sent = body(requests(backend, "POST /api/user/addLoveBaseCommands").last())
        assertEquals(id, sent.get("id").asInt)
        assertEquals("晨光", sent.get("loveName").asString)
        // 1 saved command + 1 added = 2.
        assertEquals(2, love(backend, id)!!.getAsJsonArray("excuteSxCommands").size())
        // The mode is updated in place; no second mode is added.
        assertTrue(backend.server().device.loves.size == 1)
    }
}
