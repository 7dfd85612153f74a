package com.cs.cachito.diy

import android.content.Intent
import com.cs.cachito.R
import com.cs.cachito.TestBackend
import com.cs.cachito.diy.DiyTestSupport.body
import com.cs.cachito.diy.DiyTestSupport.collectMode
import com.cs.cachito.diy.DiyTestSupport.deviceScreenReady
import com.cs.cachito.diy.DiyTestSupport.open
import com.cs.cachito.diy.DiyTestSupport.requests
import com.cs.cachito.diy.DiyTestSupport.row
import com.cs.cachito.diy.DiyTestSupport.saveMode
import com.cs.cachito.diy.DiyTestSupport.signIn
import com.cs.cachito.diy.DiyTestSupport.tap
import com.cs.cachito.diy.DiyTestSupport.waitAdvertised
import com.cs.cachito.diy.DiyTestSupport.waitUntil
import com.cs.cachito.databinding.DiyListItemBinding
import com.cs.cachito.ui.activity.DiyListActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The DIY list of a device shows the collected and the custom modes; tapping play sends a mode to the device. */
@RunWith(RobolectricTestRunner::class)
class DiyListTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun listsCollectedAndCustomModesAndPlaysOne() {
        signIn(backend)
        // A custom mode with two commands and a collected server mode give each list one row.
        saveMode(backend, 13, "晨光", "710001**-0400-####-0302-5000000000", "710001**-0400-####-0302-6400000000")
        collectMode(backend, 13, 1301)
        // The advertiser is set up before the list opens, so the play tap below reaches the
        // device.
        deviceScreenReady(13)

        val activity = open(DiyListActivity::class.java, Intent().putExtra("deviceId", 13))
        val binding = activity.binding
        // Both lists load asynchronously. The adapters are expected to be attached during setup.
        waitUntil("both lists") { binding.rvCustom.adapter!!.itemCount == 1 && binding.rvCollect.adapter!!.itemCount == 1 }
        // last(): only the most recent list request is checked.
        val request = requests(backend, "POST /api/user/myLoveBaseCommands").last()
        assertEquals(13, body(request).get("deviceId").asInt)
        assertEquals(DiyTestSupport.ACCOUNT, body(request).get("userId").asString)
        assertEquals("晨光", DiyListItemBinding.bind(row(binding.rvCustom, 0)).sCmodeNameTv.text.toString())
        // The collected row shows the name the backend holds for server mode 1301.
        assertEquals("轻柔", DiyListItemBinding.bind(row(binding.rvCollect, 0)).sCmodeNameTv.text.toString())

        tap(row(binding.rvCustom, 0).findViewById(R.id.diyModeStartIv))
        // Only the first of the mode's two commands is awaited.
        waitAdvertised("710001**-0400-####-0302-5000000000")
    }
}
