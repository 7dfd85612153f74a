package com.cs.cachito.account

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import com.cs.cachito.TestBackend
import com.cs.cachito.ui.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The page and title it is given; back goes back in the page, then closes. */
@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    @get:Rule
    val backend = TestBackend()

    @Test
    fun showsThePageAndGoesBackBeforeClosing() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("webview_url", "https://www.terms.example/static/App_agreement.html")
            .putExtra("webview_title", "用户协议")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        Screens.idle()

        assertEquals("用户协议", page.binding.titleTv.text.toString())
        val web = findWebView(page.binding.viewViewContent)!!
        assertEquals("https://www.terms.example/static/App_agreement.html", shadowOf(web).lastLoadedUrl)

        // the user follows a link in the page
        shadowOf(web).pushEntryToHistory("https://www.terms.example/static/App_agreement.html")
        shadowOf(web).pushEntryToHistory("https://www.terms.example/static/App_privacy_android.html")
        Screens.tap(page.binding.backBtn)
        // With history, back steps back once inside the page and leaves the activity open.
        assertEquals(1, shadowOf(web).goBackInvocations)
        // After the one step back only the first entry remains.
        assertFalse(web.canGoBack())
        assertFalse(page.isFinishing)

        // With nothing left to go back to, back closes the screen.
        Screens.tap(page.binding.backBtn)
        assertTrue(page.isFinishing)
    }

    private fun findWebView(view: View): WebView? {
        if (view is WebView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findWebView(view.getChildAt(i))?.let { return it }
        return null
    }
}
