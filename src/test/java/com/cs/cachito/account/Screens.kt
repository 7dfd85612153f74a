package com.cs.cachito.account

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cs.cachito.TestBackend
import com.cs.cachito.ext.setIsBindMobile
import com.cs.cachito.ext.setUserAccount
import com.cs.cachito.ext.userToken
import com.tencent.mmkv.MMKV
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** What the account and home tests share: clean storage, a signed-in user, clicks, waiting for the backend. */
object Screens {

    /** Storage as on a fresh install (MMKV keeps its instances between tests of one JVM). */
    fun freshInstall() {
        // Each of these MMKV stores is emptied; a store under any other id keeps its values from
        // one test to the next.
        for (id in listOf("app_related", "account_related", "theme_related")) MMKV.mmkvWithID(id).clearAll()
    }

    /** An account on the backend, signed in on the phone as the login and bind screens leave it. */
    fun signIn(backend: TestBackend, account: String = "20260001", password: String = "secret1"): String {
        val token = backend.account(account, password)
        setUserAccount(account)
        userToken = token
        setIsBindMobile(true)
        return account
    }

    /** A tap as the user makes it (the app ignores taps closer than 500 ms to the last one). */
    fun tap(view: View) {
        // 550 ms clears the 500 ms gap with a margin; a shorter sleep can have the tap dropped.
        Thread.sleep(550)
        view.performClick()
        // Runs what the click posted to the main thread before the caller asserts.
        idle()
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main thread (and its clock) until the condition holds: requests go to the backend on other threads. */
    fun waitUntil(what: String, timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Idling the paused looper for 50 ms also moves its clock, so delayed posts and app
            // timeouts fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            // The deadline is wall-clock time, as the backend's threads run in real time; the
            // failure lists every request received.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; backend received: " + (TestBackend.start().received.toList()))
            // Gives the backend's threads time to answer.
            Thread.sleep(20)
        }
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Every visible text under the view. */
    fun texts(view: View): List<String> {
        // A view that is not visible hides its whole subtree.
        if (view.visibility != View.VISIBLE) return emptyList()
        val out = mutableListOf<String>()
        if (view is TextView && view.text.isNotEmpty()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }

    /** The requests the backend received whose line starts with "METHOD path". */
    fun requests(backend: TestBackend, methodAndPath: String): List<String> =
        synchronized(backend.server().received) { backend.server().received.filter { it.startsWith(methodAndPath) } }
}
