/*
 * Carries a pending action as an integer kind plus two untyped objects, so one Runnable class can
 * stand in for many small two-value callbacks. run() switches on kind, casts target and argument
 * to the types that branch expects, and then calls a static helper or a member with them. Only the
 * code that builds the instance ties kind to the object types, so a mismatched pair fails with
 * ClassCastException when run() executes, not at construction. Any kind not matched by 0 to 28
 * falls to the final branch, which treats target as a String and argument as an
 * HttpURLConnectionUtils.Callback.
 */
package app.callback

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothDevice
import android.graphics.Typeface
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.room.TransactionExecutor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.CancelWorkRunnable
import com.bluetrum.fota.manager.OtaError
import com.bluetrum.fota.manager.OtaManager
import com.cs.cachito.helper.ABOtaHelper
import com.cs.cachito.ui.view.ColumnarSurfaceView
import com.cs.cachito.utils.BLEHelper
import com.cs.cachito.utils.`BLEHelper$mAdvertiseCallback$1`
import com.cs.cachito.utils.permission.PermissionDescription
import com.jieli.jl_bt_ota.impl.BluetoothOTAManager
import com.jieli.jl_bt_ota.impl.RcspAuth
import com.jieli.jl_bt_ota.interfaces.IActionCallback
import com.jieli.jl_bt_ota.model.base.BaseError
import com.jieli.jl_bt_ota.thread.ReadFileThread
import dev.utils.app.KeyBoardUtils
import dev.utils.app.SizeUtils
import dev.utils.app.ViewUtils
import dev.utils.common.HttpURLConnectionUtils
import dev.utils.common.thread.DevThreadPool
import java.io.IOException
import java.lang.reflect.Method
import java.util.UUID
import java.util.concurrent.CountDownLatch

/** Runs one of several posted actions with [target] and [argument], picked by [kind]. */
class ArgsRunnableDispatcher(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Runnable {
    /**
     * Casts to generic types such as Array<View>, List<ConstraintListener<Any>> and
     * Function1<Any?, Any?> can't be checked at runtime because of erasure, so a wrong element or
     * parameter type fails only later, when an element or the function is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Both fields are vals, so running the same instance twice repeats the same call with the
        // same two objects.
        when (kind) {
            0 -> PermissionDescription.runWithActivity(target as PermissionDescription, argument as Activity)
            // The safe call means that when b is null the error is dropped and no callback runs;
            // branch 2 behaves the same way for a successful byte array.
            1 -> (target as ReadFileThread).b?.a(argument as BaseError)
            2 -> (target as ReadFileThread).b?.onSuccess(argument as ByteArray)
            3 -> DevThreadPool.a(target as Method, argument)
            4 -> ComponentActivity.b(target as ComponentActivity, argument as OnBackPressedDispatcher)
            5 -> Threads.a(target as Runnable, argument as CountDownLatch)
            6 -> DualSurfaceProcessor.g(target as DualSurfaceProcessor, argument as SurfaceRequest)
            7 -> DualSurfaceProcessor.f(target as DualSurfaceProcessor, argument as SurfaceOutput)
            8 -> AudioSource.d(target as AudioSource, argument as BufferProvider<*>)
            9 -> AudioSource.c(target as AudioSource.AudioSourceCallback, argument as Throwable)
            10 -> AudioSource.f(target as AudioSource, argument as CallbackToFutureAdapter.Completer<Void?>)
            11 -> AudioSource.i(target as AudioSource, argument as AudioSource.AudioSourceCallback)
            12 -> {
                val viewTransition = target as ViewTransition
                val viewArray = argument as Array<View>
                // A value of -1 in p skips stamping; otherwise every view gets a tag under the key
                // p holding System.nanoTime() as a Long, which is a monotonic reading rather than
                // wall-clock time.
                if (viewTransition.p != -1) {
                    for (view in viewArray) {
                        view.setTag(viewTransition.p, System.nanoTime())
                    }
                }
                // Clearing runs after stamping, so if p and q hold the same id, for example both
                // 5, each view ends with a null tag under that key.
                if (viewTransition.q != -1) {
                    for (view in viewArray) {
                        view.setTag(viewTransition.q, null)
                    }
                }
            }
            13 -> (target as ResourcesCompat.FontCallback).c(argument as Typeface)
            14 -> {
                val runnable = target as Runnable
                val transactionExecutor = argument as TransactionExecutor
                // The finally block makes transactionExecutor.a() run even when the runnable
                // throws, and the exception still leaves run() afterwards.
                try {
                    runnable.run()
                } finally {
                    transactionExecutor.a()
                }
            }
            15 -> (target as TimeLimiter).b.c(argument as StartStopToken, 3)
            16 -> {
                val constraintTracker = argument as ConstraintTracker<Any>
                // Every listener receives the tracker's e, read again for each listener; an empty
                // list makes this branch do nothing.
                for (constraintListener in target as List<ConstraintListener<Any>>) {
                    constraintListener.a(constraintTracker.e)
                }
            }
            // The UUID is passed in its standard 36-character hyphenated string form.
            17 -> CancelWorkRunnable.a(target as WorkManagerImpl, (argument as UUID).toString())
            18 -> (target as OtaManager).a.e(argument as OtaError)
            // The target is invoked as a one-argument function with the listener, and its return
            // value is discarded.
            19 -> (target as Function1<Any?, Any?>).invoke(argument as ABOtaHelper.OnOtaEventListener)
            20 -> ColumnarSurfaceView.applyData(target as ColumnarSurfaceView, argument as IntArray)
            21 -> BLEHelper.processList(target as BLEHelper, argument as List<*>)
            22 -> `BLEHelper$mAdvertiseCallback$1`.stopAdvertisingSet(
                target as BLEHelper,
                argument as `BLEHelper$mAdvertiseCallback$1`
            )
            23 -> BluetoothOTAManager.h(target as IActionCallback<*>, argument as IOException)
            24 -> BluetoothOTAManager.q(target as BluetoothOTAManager, argument as BluetoothDevice)
            25 -> RcspAuth.b(target as RcspAuth, argument as BluetoothDevice)
            26 -> KeyBoardUtils.i(target as EditText, argument as Dialog)
            27 -> SizeUtils.a(target as SizeUtils.OnGetSizeListener, argument as View)
            28 -> ViewUtils.a(target as ViewUtils.OnWHListener, argument as View)
            else -> HttpURLConnectionUtils.c(target as String, argument as HttpURLConnectionUtils.Callback)
        }
    }
}
