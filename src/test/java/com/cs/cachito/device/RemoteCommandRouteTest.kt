package com.cs.cachito.device

import com.cs.cachito.data.BleDeviceOptions
import com.cs.cachito.data.Command
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.ext.executeRemoteCommand
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * How a command list from a remote partner, the AI agent or a mode is sent (executeRemoteCommand): a stop unit only
 * announces the stop; the DaXiu's 82/02 commands and the ShiKong 4's commands other than 01/51 go on the "pj"
 * advertiser, the others on "sx".
 */
@RunWith(RobolectricTestRunner::class)
class RemoteCommandRouteTest {
    /**
     * Event ids in the order they arrive on the EventBus.
     */
    private val events = mutableListOf<Int>()

    @Subscribe
    fun onEvent(event: MessageEvent) {
        events += event.eventId
    }

    @Before
    fun setUp() {
        DeviceScreen.bluetoothOn()
        // No screen is opened in these tests, so the advertisers are set up directly for device
        // 14.
        BleAdvertiserHelper.initialize(DeviceScreen.app, BleDeviceOptions(deviceId = 14))
        // Registration lets onEvent record the stop events; tearDown unregisters so later tests do
        // not deliver to this instance.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(this)

    /** (advertiser, advertised uuid) of every advertisement so far. */
    private fun advertised(): List<Pair<String, String>> = ShadowLog.getLogs()
        .filter { it.tag.startsWith("BLEAdvertise-") && it.msg.startsWith("最终命令(含校验和): ") }
        .map { it.tag.removePrefix("BLEAdvertise-") to it.msg.removePrefix("最终命令(含校验和): ") }

    private fun advertiserOf(deviceId: Int, command: String): String {
        executeRemoteCommand(listOf(Command(command)), deviceId)
        // The command may go out asynchronously, so wait until some advertisement carries it.
        assertTrue(command, DeviceScreen.waitUntil { advertised().any { DeviceScreen.carries(it.second, command) } })
        // The last matching advertisement names the advertiser, in case the same command went out
        // earlier on another channel.
        return advertised().last { DeviceScreen.carries(it.second, command) }.first
    }

    @Test
    fun stopUnitsOnlyAnnounceTheStop() {
        // Each of these four calls is a stop unit for its device, including an empty command with
        // progress 0.
        executeRemoteCommand(listOf(Command("710003**-1F00-####-0000-0000000000")), 14)
        executeRemoteCommand(listOf(Command("", progress = 0)), 14)
        executeRemoteCommand(listOf(Command("710017**-0F00-####-0100-0000000000")), 38)
        executeRemoteCommand(listOf(Command("710007**-0F00-####-0100-0000000000")), 34)

        // Each stop unit yields exactly one stop event and nothing else on the bus.
        assertEquals(List(4) { MessageEvent.EVENT_BLE_DEVICES_STOP }, events)
        // The wait and the idle give any delayed advertisement time to appear before asserting
        // there was none.
        Thread.sleep(300)
        DeviceScreen.idle()
        assertEquals(emptyList<Pair<String, String>>(), advertised())
    }

    @Test
    fun eachCommandGoesOnItsAdvertiser() {
        // DaXiu (14): its 82 command goes on pj, its 88 suction command on sx.
        assertEquals("pj", advertiserOf(14, "710003**-8200-####-0100-6400003D02"))
        assertEquals("sx", advertiserOf(14, "710003**-8800-####-0000-0E02020000"))
        // ShiKong 4 (38): 51 stays on sx, other pulse types such as 53 go on pj.
        assertEquals("sx", advertiserOf(38, "710017**-5100-####-0100-6400001E02"))
        assertEquals("pj", advertiserOf(38, "710017**-5300-####-0100-6400003C02"))
        // Device 34 routes its 01 command to pj.
        assertEquals("pj", advertiserOf(34, "710007**-0100-####-0100-6400000002"))
    }
}
