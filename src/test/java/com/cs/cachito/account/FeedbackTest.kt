package com.cs.cachito.account

import org.robolectric.RobolectricTestRunner
import com.cs.cachito.TestBackend
import com.cs.cachito.ui.activity.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** Detail with counter, empty detail refused, contact + detail submitted. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() = Screens.freshInstall()

    @Test
    fun emptyDetailIsRefusedThenTheFeedbackIsSubmitted() {
        // The account is created on the test backend, which is why its value can be compared with
        // the account field of the feedback.
        val account = Screens.signIn(backend)
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()

        // Only the contact is filled, so the submit is refused before anything is sent.
        feedback.binding.etContact.setText("13800000007")
        Screens.tap(feedback.binding.btnSubmit)
        assertEquals("请输入投诉详情", Screens.lastToast())

        feedback.binding.etDetail.setText("蓝牙断开")
        // The counter counts characters, not bytes: a four-character detail gives "4/200".
        assertEquals("4/200", feedback.binding.tvCount.text.toString())
        Screens.tap(feedback.binding.btnSubmit)
        // The submit runs on another thread, so the test waits for the backend's record rather
        // than asserting right after the tap.
        Screens.waitUntil("the feedback to arrive") { backend.server().account.feedback.isNotEmpty() }
        val sent = backend.server().account.feedback.single()
        assertEquals(account, sent.get("account").asString)
        assertEquals("蓝牙断开", sent.get("content").asString)
        assertEquals("13800000007", sent.get("phone").asString)
        assertTrue(Screens.requests(backend, "POST /cachito/common/addFeedback").isNotEmpty())
    }
}
