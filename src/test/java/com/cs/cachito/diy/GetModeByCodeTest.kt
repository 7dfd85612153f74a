package com.cs.cachito.diy

import android.content.Intent
import com.cs.cachito.TestBackend
import com.cs.cachito.diy.DiyTestSupport.answerInputDialog
import com.cs.cachito.diy.DiyTestSupport.body
import com.cs.cachito.diy.DiyTestSupport.love
import com.cs.cachito.diy.DiyTestSupport.open
import com.cs.cachito.diy.DiyTestSupport.requests
import com.cs.cachito.diy.DiyTestSupport.row
import com.cs.cachito.diy.DiyTestSupport.saveMode
import com.cs.cachito.diy.DiyTestSupport.signIn
import com.cs.cachito.diy.DiyTestSupport.tap
import com.cs.cachito.diy.DiyTestSupport.waitUntil
import com.cs.cachito.databinding.DiyListItemBinding
import com.cs.cachito.ui.activity.DiyListActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** "获取模式" asks for a share code and adds the mode it names to the user's list. */
@RunWith(RobolectricTestRunner::class)
class GetModeByCodeTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun shareCodeAddsTheSharedMode() {
        // The shared mode belongs to another account, registered without signing the app in.
        backend.account("13900000000", "secret")
        val shared = saveMode(backend, 13, "海浪", "710001**-0400-####-0302-5000000000", account = "13900000000")
        // The code is read from the backend's stored mode.
        val code = love(backend, shared)!!.get("diy_code").asString
        // The app signs in only now, so it acts as ACCOUNT, not the owner.
        signIn(backend)

        val activity = open(DiyListActivity::class.java, Intent().putExtra("deviceId", 13))
        // The initial list load must have been requested before the code is entered.
        waitUntil("empty list loaded") { requests(backend, "POST /api/user/myLoveBaseCommands").isNotEmpty() }
        tap(activity.binding.tvGetMode)
        answerInputDialog(activity, code)

        waitUntil("mode added") { activity.binding.rvCustom.adapter!!.itemCount == 1 }
        // One lookup by code only, carrying the entered code.
        val request = requests(backend, "POST /api/user/myLoveBaseCommandsByDiyCode").single()
        assertEquals(code, body(request).get("diyCode").asString)
        // The added row shows the owner's mode name.
        assertEquals("海浪", DiyListItemBinding.bind(row(activity.binding.rvCustom, 0)).sCmodeNameTv.text.toString())
    }
}
