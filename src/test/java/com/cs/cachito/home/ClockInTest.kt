package com.cs.cachito.home

import android.content.Intent
import android.view.View
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import com.cs.cachito.TestBackend
import com.cs.cachito.account.Screens
import com.cs.cachito.ui.activity.DeviceControlActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** Clock in from the device page ("记录GC次数"), recorded on the server. */
@RunWith(RobolectricTestRunner::class)
class ClockInTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() = Screens.freshInstall()

    @Test
    fun recordTheGcCountOfTheDevice() {
        // The returned account keys the backend's clock-in records.
        val account = Screens.signIn(backend)
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceControlActivity::class.java)
            .putExtra("deviceId", 14).putExtra("name", "大秀")
        val control = Robolectric.buildActivity(DeviceControlActivity::class.java, intent).setup().get()

        Screens.tap(control.binding.tvDaka)
        // DialogX draws its input dialog in the decor view, with ids from the library's R.
        Screens.waitUntil("the input dialog") { dialogView<EditText>(control, com.kongzue.dialogx.R.id.txt_input) != null }
        dialogView<EditText>(control, com.kongzue.dialogx.R.id.txt_input)!!.setText("3")
        Screens.tap(dialogView<View>(control, com.kongzue.dialogx.R.id.btn_selectPositive)!!)

        // For device 14, entry [1] holds the entered 3. Entry [0] is asserted to be 1 below.
        Screens.waitUntil("the clock-in to be recorded") { backend.server().home.clockIns[account]?.get(14)?.get(1) == 3 }
        Screens.waitUntil("the confirmation") { Screens.lastToast() == "打卡成功" }
        assertEquals(1, backend.server().home.clockIns[account]!![14]!![0])
    }

    private fun <T : View> dialogView(activity: DeviceControlActivity, id: Int): T? =
        activity.window.decorView.findViewById<T>(id)?.takeIf { it.isShown }
}
