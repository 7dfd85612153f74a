package com.cs.cachito.device

import com.cs.cachito.TestBackend
import com.cs.cachito.ext.getSxCommandByProgress
import com.cs.cachito.ui.activity.VoiceVolumeAnimationActivity
import com.cs.cachito.ui.fragment.control.ControlCommonFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioRecord

/** Sound to vibration: the microphone level turns into strength commands. */
@RunWith(RobolectricTestRunner::class)
class SoundToVibrationTest {
    @get:Rule
    val backend = TestBackend()

    @After
    fun quiet() = ShadowAudioRecord.clearSource()

    @Test
    fun loudMicrophoneSendsStrength() {
        DeviceScreen.signIn(backend)
        DeviceScreen.bluetoothOn()
        // the room is loud: a square wave at a quarter of full scale
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                // Alternating ±8000 is about a quarter of the 16-bit full scale 32767, loud enough
                // at every sample.
                for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] = if (i % 2 == 0) 8000 else -8000
                return sizeInShorts
            }
        })
        val control = DeviceScreen.open(13, "毛抓2.0")
        DeviceScreen.fragment<ControlCommonFragment>(control).binding.layoutVolume.performClick()
        val next = DeviceScreen.nextStarted(control)!!
        assertEquals(VoiceVolumeAnimationActivity::class.java.name, next.component!!.className)

        val voice = Robolectric.buildActivity(VoiceVolumeAnimationActivity::class.java, next).setup().get()
        // Lets the debounce window pass after the activity starts, so the mic tap is not dropped.
        DeviceScreen.afterDebounce()
        voice.binding.ivMic.performClick()
        // Recording starts asynchronously after the mic tap.
        assertTrue(DeviceScreen.waitUntil { voice.recording })
        // some strength command of device 13 (the level follows the microphone)
        assertTrue(DeviceScreen.waitUntil {
            // Any progress from 2 to 100 is accepted, since the exact level depends on how the
            // screen reads the samples.
            DeviceScreen.advertised().any { uuid -> (2..100).any { DeviceScreen.carries(uuid, getSxCommandByProgress(13, it)) } }
        })
        // Finishing the activity stops recording before the next test.
        voice.finish()
    }
}
