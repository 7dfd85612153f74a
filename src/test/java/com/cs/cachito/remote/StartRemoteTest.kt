package com.cs.cachito.remote

import android.content.Intent
import com.cs.cachito.TestBackend
import com.cs.cachito.remote.RemoteTestSupport.PARTNER
import com.cs.cachito.remote.RemoteTestSupport.nextStarted
import com.cs.cachito.remote.RemoteTestSupport.partnerPost
import com.cs.cachito.remote.RemoteTestSupport.requests
import com.cs.cachito.remote.RemoteTestSupport.tap
import com.cs.cachito.remote.RemoteTestSupport.waitUntil
import com.cs.cachito.ui.activity.DeviceControlActivity
import com.cs.cachito.ui.activity.RemoteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Start a remote from a device screen; the code is shown, the partner joins, control reopens in remote mode. */
@RunWith(RobolectricTestRunner::class)
class StartRemoteTest {
    /**
     * The backend rule is passed to the shared setup before each test, which points the app at it.
     */
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() = RemoteTestSupport.setUp(backend)

    @Test
    fun startRemoteShowsCodePollsUntilPartnerJoinsAndReopensControlInRemoteMode() {
        // the control fragments open the remote screen with the device's id
        val intent = Intent(RuntimeEnvironment.getApplication(), RemoteActivity::class.java).putExtra("deviceId", 15)
        val activity = Robolectric.buildActivity(RemoteActivity::class.java, intent).setup().get()

        tap(activity.binding.sendRemoteBtn)
        waitUntil("remote code shown") { activity.binding.tvRemoteNum.text.isNotEmpty() }
        val code = activity.binding.tvRemoteNum.text.toString()
        assertTrue(requests(backend, "POST /api/appRemote/launchRemote").single().contains("\"deviceId\":15"))
        // The server keeps the new remote under its shown code, with status 0 until a partner
        // joins.
        assertEquals(0, backend.server().device.remotes[code]!!.get("status").asInt)

        // nobody has joined: the screen keeps polling and stays
        waitUntil("first poll") { requests(backend, "POST /api/appRemote/getRemoteInfo").isNotEmpty() }
        // This is checked after the first poll has gone out, so the screen had its chance to react
        // and still stayed.
        assertEquals(null, nextStarted(activity))

        // The join is made from the partner's side, not the screen under test; a code of 0 is the
        // server's success.
        assertEquals(0, partnerPost(backend, "/appRemote/joinRemote", mapOf("code" to code)).get("code").asInt)
        // The reopen follows a later poll rather than the join call itself, so this wait steps in
        // coarser slices.
        waitUntil("device control reopened", stepMs = 500) { nextStarted(activity) != null }
        val started = nextStarted(activity)!!
        assertEquals(DeviceControlActivity::class.java.name, started.component!!.className)
        assertEquals(15, started.getIntExtra("deviceId", 0))
        assertTrue(started.getBooleanExtra("isRemote", false))
        assertEquals(code, started.getStringExtra("remoteCode"))
        assertTrue(activity.isFinishing)
        // Every poll carries the shown code, so the screen only ever asks about the remote it
        // created.
        assertTrue(requests(backend, "POST /api/appRemote/getRemoteInfo").all { it.contains(code) })
    }
}
