package com.cs.cachito.diy

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cs.cachito.TestBackend
import com.cs.cachito.backend.Backend
import com.cs.cachito.ext.setUserAccount
import com.cs.cachito.ext.setUserToken
import com.cs.cachito.utils.ble.BleAdvertiserHelper
import com.cs.cachito.data.BleDeviceOptions
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** Shared steps of the DIY / Discover tests: a signed-in user, modes saved on the stand-in, the device's advertiser. */
object DiyTestSupport {
    /**
     * Also sent as userId in the requests.
     */
    const val ACCOUNT = "13800138000"
    private var token = ""

    val context: Context get() = RuntimeEnvironment.getApplication()

    /** Registers [ACCOUNT] on the stand-in and signs the app in as it. */
    fun signIn(backend: TestBackend) {
        // The backend's account call returns the session token the app sends.
        token = backend.account(ACCOUNT, "secret")
        setUserToken(token)
        setUserAccount(ACCOUNT)
    }

    /**
     * The control screen of [deviceId] has set up BLE advertising (Bluetooth granted and on) before it opens the DIY
     * screens. The helper is one per process: what an earlier test left in it is dropped first, as a new process would.
     */
    fun deviceScreenReady(deviceId: Int) {
        // Without these grants and an enabled adapter, the helper has nothing to advertise with.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION)
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter).setIsMultipleAdvertisementSupported(true)
        // These static fields are reset by name through reflection. Renaming one in
        // BleAdvertiserHelper makes this throw NoSuchFieldException.
        for (name in listOf("sxBleAdvertiser", "pjBleAdvertiser", "wdBleAdvertiser", "allStopBleAdvertiser", "mBluetoothAdapter")) {
            BleAdvertiserHelper::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // advertised() reads the log, so entries left by an earlier test could otherwise match.
        ShadowLog.clear()
        BleAdvertiserHelper.initialize(context, BleDeviceOptions(false, "", deviceId))
    }

    /** POSTs to the main API as the app does; returns the reply's data. */
    fun mainPost(backend: TestBackend, path: String, body: Any): String {
        // Paths start at /user/..., and "/api" is prefixed here.
        val connection = java.net.URL(backend.server().origin + "/api" + path).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(Backend.GSON.toJson(body).toByteArray()) }
        val reply = JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject
        // Any code other than 0 fails here with the whole reply.
        check(reply.get("code").asInt == 0) { reply.toString() }
        // Callers turn the data into an id with toInt().
        return reply.get("data").asString
    }

    /** A DIY mode of [account] saved from the DIY screen (sx commands only); returns its id. */
    fun saveMode(backend: TestBackend, deviceId: Int, name: String, vararg sx: String, account: String = ACCOUNT): Int =
        mainPost(backend, "/user/addLoveBaseCommands", mapOf("deviceId" to deviceId, "userId" to account, "loveName" to name,
            "sxCommands" to Backend.GSON.toJson(sx.map { mapOf("command" to it, "time" to 1000, "progress" to 50, "color" to "") }),
            "commands" to "[]", "editable" to 1)).toInt()

    /** A server mode of the device collected by the user (as the control screen's favourite button does); returns its id. */
    fun collectMode(backend: TestBackend, deviceId: Int, modeId: Int): Int =
        mainPost(backend, "/user/addLoveBaseCommands", mapOf("deviceId" to deviceId, "userId" to ACCOUNT, "modeId" to modeId)).toInt()

    /** Another user shares one of their saved modes on Discover (as the Mine tab's share button does); returns the share id. */
    fun shareModeOf(backend: TestBackend, account: String, name: String, vararg sx: String): Long {
        val token = backend.account(account, "secret")
        // The shared mode is first saved on device 13 under that account.
        val loveId = saveMode(backend, 13, name, *sx, account = account)
        val connection = java.net.URL(backend.server().origin + "/cachito/share/addShareMode").openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // The share endpoint authenticates by cookie, not by the app's token.
        connection.setRequestProperty("Cookie", "SESS=$token; user_id=$account")
        connection.outputStream.use {
            it.write(Backend.GSON.toJson(mapOf("shareName" to name, "shareDescribe" to "$name 的描述", "account" to account, "collectId" to loveId)).toByteArray())
        }
        check(JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject.get("code").asInt == 0)
        // The list is guarded because the backend appends to it from its own thread. The last
        // entry is the share just added.
        return synchronized(backend.server().device.shares) { backend.server().device.shares.last().get("id").asLong }
    }

    /**
     * This returns the backend's own object, so changes to it change what the backend serves. It
     * returns null once the mode is deleted.
     */
    fun love(backend: TestBackend, id: Int): JsonObject? =
        synchronized(backend.server().device.loves) { backend.server().device.loves.firstOrNull { it.get("id").asInt == id } }

    /**
     * setClass changes the intent passed in. setup() takes the activity through create, start and
     * resume.
     */
    fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent.setClass(context, type)).setup().get()

    /** Runs the main looper until [done] holds (requests run on IO and answer on the main thread). */
    fun waitUntil(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        // The timing is wall clock; IO threads keep running while this waits.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        // A last pass, so a condition met at the deadline still passes.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out waiting for $what", done())
    }

    /** Requests the stand-in received whose "METHOD /path" line starts with [prefix], with their bodies. */
    fun requests(backend: TestBackend, prefix: String): List<String> =
        synchronized(backend.server().received) { backend.server().received.filter { it.startsWith(prefix) } }

    /**
     * The first line is "METHOD /path", and the JSON body follows the first newline.
     */
    fun body(request: String): JsonObject = JsonParser.parseString(request.substringAfter('\n')).asJsonObject

    /** A user's tap: the app's click handlers drop taps closer than 500 ms to the previous one. */
    fun tap(view: View) {
        // 550 ms stays above the app's 500 ms tap gap.
        Thread.sleep(550)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun longPress(view: View) {
        Thread.sleep(550)
        view.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The view showing [text] on screen (DialogX draws its dialogs in the activity's decor view). */
    fun findText(v: View, text: String): View? {
        if (v is TextView && v.isShown && v.text.toString() == text) return v
        // Children are searched last to first, so a dialog drawn over the screen wins when the
        // same text appears twice.
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    fun tapText(activity: Activity, text: String) {
        var view: View? = null
        waitUntil("\"$text\" on screen") { view = findText(activity.window.decorView, text); view != null }
        tap(view!!)
    }

    /** The shown view with [id] drawn last (the dialog on top). */
    fun findShown(v: View, id: Int): View? {
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) findShown(v.getChildAt(i), id)?.let { return it }
        // Children are checked before the view itself, for the same reason.
        return if (v.id == id && v.isShown) v else null
    }

    fun tapId(activity: Activity, id: Int) {
        var view: View? = null
        waitUntil("view ${activity.resources.getResourceEntryName(id)} on screen") { view = findShown(activity.window.decorView, id); view != null }
        tap(view!!)
    }

    /** Types into the input dialog on screen and confirms it. */
    fun answerInputDialog(activity: Activity, input: String) {
        var edit: EditText? = null
        waitUntil("input dialog") { edit = findEdit(activity.window.decorView); edit != null }
        edit!!.setText(input)
        tapText(activity, "确定")
    }

    private fun findEdit(v: View): EditText? {
        if (v is EditText && v.isShown) return v
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) findEdit(v.getChildAt(i))?.let { return it }
        return null
    }

    /** The item view at [position] of a RecyclerView, laid out. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        // Robolectric lays nothing out on its own. Without a 1080×1920 layout there is no view
        // holder, and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Each call consumes one recorded intent; it returns null when none is left.
     */
    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Every advertisement put on air (the advertiser logs each command with id and checksum), oldest first. */
    fun advertised(): List<String> = ShadowLog.getLogs()
        .filter { it.tag.startsWith("BLEAdvertise-") && it.msg.startsWith("最终命令(含校验和): ") }
        .map { it.msg.removePrefix("最终命令(含校验和): ").replace("-", "").uppercase() }

    /** Waits until the device is sent [command] (placeholders ** / #### filled in, checksum appended). */
    fun waitAdvertised(command: String) {
        // For example, "710001**-0400" becomes "710001..0400". The two trailing dots take the
        // checksum, and matches() needs the whole string.
        val pattern = Regex(command.uppercase().replace("-", "").replace("*", ".").replace("#", ".") + "..")
        waitUntil("advertisement of $command") { advertised().any { pattern.matches(it) } }
    }
}
