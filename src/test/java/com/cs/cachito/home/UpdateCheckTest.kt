package com.cs.cachito.home

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.core.content.pm.PackageInfoCompat
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import com.cs.cachito.TestBackend
import com.cs.cachito.account.Screens
import com.cs.cachito.ui.activity.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A newer version on the server offers the update and installs it; the same version offers nothing. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    @get:Rule
    val backend = TestBackend()

    @Before
    fun setUp() = Screens.freshInstall()

    @Test
    fun newerVersionOffersTheUpdateSameVersionDoesNot() {
        Screens.signIn(backend)
        val context = RuntimeEnvironment.getApplication()
        // The installed version code is narrowed to Int to compare with the server's versionCode.
        val installed = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()

        // An equal version must not produce an update offer.
        backend.server().home.versionCode = installed
        val same = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This waits only for the request to go out; the reply is handled later, so the idle loop
        // below runs for it.
        Screens.waitUntil("the version check") { Screens.requests(backend, "POST /api/user/getAppVersionInfo").isNotEmpty() }
        // give the reply time to come back and be handled
        repeat(20) { Screens.idle(); Thread.sleep(50) }
        // An absent dialog cannot be waited for, so 20 × 50 ms (about 1 s) of idling bounds the
        // check.
        assertNull(title(same))

        // One above the installed code triggers the offer, and a fresh activity repeats the check.
        backend.server().home.versionCode = installed + 1
        val newer = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screens.waitUntil("the update offer") { title(newer) != null }
        assertEquals("发现新版本", title(newer))

        // 立即更新: the package is downloaded into the app's files and handed to the installer
        val apk = byteArrayOf(0x50, 0x4b, 3, 4, 7, 7)
        // The file is served under a name built from the server's versionName. Its bytes are
        // arbitrary and are only compared back.
        backend.server().home.files["cachito-${backend.server().home.versionName}.apk"] = apk
        Screens.tap(newer.window.decorView.findViewById(com.kongzue.dialogx.R.id.btn_selectPositive))
        Screens.waitUntil("the installer") { shadowOf(newer).peekNextStartedActivity() != null }
        val install = shadowOf(newer).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("${context.packageName}.fileprovider", install.data!!.authority)
        // The file is saved as cachito.apk in the app's download directory, whatever name it was
        // served under.
        assertArrayEquals(apk, File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "cachito.apk").readBytes())
    }

    /**
     * Returns null unless the dialog title exists and is shown; isShown also requires every
     * ancestor to be visible.
     */
    private fun title(activity: MainActivity): String? =
        activity.window.decorView.findViewById<TextView>(com.kongzue.dialogx.R.id.txt_dialog_title)
            ?.takeIf { it.isShown && it.visibility == View.VISIBLE }?.text?.toString()
}
