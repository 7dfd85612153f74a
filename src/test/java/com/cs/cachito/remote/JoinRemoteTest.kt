package com.cs.cachito.remote

import android.content.Intent
import com.cs.cachito.TestBackend
import com.cs.cachito.remote.RemoteTestSupport.clickDialogButton
import com.cs.cachito.remote.RemoteTestSupport.data
import com.cs.cachito.remote.RemoteTestSupport.lastToast
import com.cs.cachito.remote.RemoteTestSupport.nextStarted
import com.cs.cachito.remote.RemoteTestSupport.partnerPost
import com.cs.cachito.remote.RemoteTestSupport.requests
import com.cs.cachito.remote.RemoteTestSupport.tap
import com.cs.cachito.remote.RemoteTestSupport.typeInDialog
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

/** Join a remote by code; a wrong code shows the server's message. */
@RunWith(RobolectricTestRunner::class)
class JoinRemoteTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() = RemoteTestSupport.setUp(backend)

    @Test
    fun joinByCodeOpensControlInRemoteModeAndAWrongCodeShowsTheServersMessage() {
        // The partner launches a remote for device 15; the data field of the reply is the code.
        val code = data(partnerPost(backend, "/appRemote/launchRemote", mapOf("deviceId" to 15, "deviceIds" to listOf(15))))!!.asString
        val intent = Intent(RuntimeEnvironment.getApplication(), RemoteActivity::class.java).putExtra("deviceId", 15)
        val activity = Robolectric.buildActivity(RemoteActivity::class.java, intent).setup().get()

        tap(activity.binding.joinRemoteBtn)
        // A code that the server does not know, so the server's message must be shown.
        typeInDialog(activity, "000000")
        clickDialogButton(activity, "确定")
        waitUntil("server message") { lastToast() == "远控码不存在" }
        // A rejected code must open no screen.
        assertEquals(null, nextStarted(activity))

        tap(activity.binding.joinRemoteBtn)
        typeInDialog(activity, code)
        clickDialogButton(activity, "确定")
        // The join request and its reply go over HTTP, so the wait steps the clock by 200 ms.
        waitUntil("device control reopened", stepMs = 200) { nextStarted(activity) != null }
        assertTrue(requests(backend, "POST /api/appRemote/joinRemote").last().contains("\"code\":\"$code\""))
        // The server records the app's account, not the partner's, as the one who joined.
        assertEquals(RemoteTestSupport.ACCOUNT, backend.server().device.remotes[code]!!.get("intrant").asString)
        val started = nextStarted(activity)!!
        assertEquals(DeviceControlActivity::class.java.name, started.component!!.className)
        // Device control is reopened in remote mode, carrying the joined code.
        assertTrue(started.getBooleanExtra("isRemote", false))
        assertEquals(code, started.getStringExtra("remoteCode"))
    }
}
