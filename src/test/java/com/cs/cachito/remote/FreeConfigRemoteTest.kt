package com.cs.cachito.remote

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.cs.cachito.TestBackend
import com.cs.cachito.data.DeviceItem
import com.cs.cachito.remote.RemoteTestSupport.nextStarted
import com.cs.cachito.remote.RemoteTestSupport.partnerPost
import com.cs.cachito.remote.RemoteTestSupport.requests
import com.cs.cachito.remote.RemoteTestSupport.tap
import com.cs.cachito.remote.RemoteTestSupport.waitUntil
import com.cs.cachito.remote.RemoteTestSupport.wasAdvertised
import com.cs.cachito.ui.activity.FreeConfigControlActivity
import com.cs.cachito.ui.activity.FreeConfigRemoteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A combo remote: code shown and copied, status polled, the partner's commands run on each device. */
@RunWith(RobolectricTestRunner::class)
class FreeConfigRemoteTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() {
        RemoteTestSupport.setUp(backend)
        RemoteTestSupport.devices(DeviceItem(id = 15, name = "偷欢"), DeviceItem(id = 22, name = "失控2"))
    }

    @Test
    fun pairingCodeIsShownAndCopiedAndReceivedCommandsRunPerDevice() {
        val app = RuntimeEnvironment.getApplication()
        val control = Robolectric.buildActivity(
            FreeConfigControlActivity::class.java,
            Intent(app, FreeConfigControlActivity::class.java).putIntegerArrayListExtra("deviceIds", arrayListOf(15, 22)),
        ).setup().get()

        // 发起远程
        tap(control.binding.tvStartRemote)
        waitUntil("remote screen opened") { nextStarted(control) != null }
        val launch = requests(backend, "POST /api/appRemote/launchRemote").single()
        // The launch request names device 111 and the picked ids in the order they were passed.
        assertTrue(launch, launch.contains("\"deviceId\":111") && launch.contains("[15,22]"))
        val opened = nextStarted(control)!!
        assertEquals(FreeConfigRemoteActivity::class.java.name, opened.component!!.className)
        // The code comes from the server's launch reply and is handed to the remote screen in the
        // intent.
        val code = opened.getStringExtra("remote_code")!!
        assertEquals(arrayListOf(15, 22), opened.getIntegerArrayListExtra("deviceIds"))

        val remote = Robolectric.buildActivity(FreeConfigRemoteActivity::class.java, opened).setup().get()
        assertEquals("Cachito远程码：$code", remote.binding.tvRemoteCode.text.toString())
        // Tapping the code text copies only the code, without the label, to the clipboard.
        tap(remote.binding.tvRemoteCode)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Polling must already be running before the partner joins, so that a later poll sees the
        // join.
        waitUntil("pairing") { remote.binding.tvRemoteTitle.text.toString() == "配对中..." && requests(backend, "POST /api/appRemote/getRemoteInfo").isNotEmpty() }

        // Reply code 0 means the partner joined.
        assertEquals(0, partnerPost(backend, "/appRemote/joinRemote", mapOf("code" to code)).get("code").asInt)
        // The status poll runs on a timer; 200 ms steps reach it sooner than the default 50 ms.
        waitUntil("paired", stepMs = 200) { remote.binding.tvRemoteTitle.text.toString() == "已配对" }

        // the partner moves the 偷欢 slider on the other phone: the command reaches the 偷欢 advertiser here
        val command = "710004**-0400-####-0302-4600000000"
        // sxCommand is a JSON array inside a string field. The command is for device 15 only, so
        // only the 偷欢 advertiser should send it.
        val sent = partnerPost(backend, "/appRemote/sendCommand", mapOf("code" to code,
            "command" to mapOf("deviceId" to 15, "sxCommand" to "[{\"command\":\"$command\",\"time\":1000}]", "pjCommand" to "")))
        assertEquals(0, sent.get("code").asInt)
        // The command is matched with its ** and #### filled in on this phone and its checksum
        // appended.
        waitUntil("command run on 偷欢", stepMs = 200) { wasAdvertised(command) }
    }
}
