/*
 * Holds a pending single-object action. run() switches on kind and casts target to the type that
 * branch needs, so one Runnable class stands in for many posted callbacks. Most branches forward
 * to a static helper or to one no-argument member, while a few carry their own logic inline: the
 * Carousel transition, the input-field background and the two load-state adapters. Only the code
 * that builds the instance ties kind to the target type, so a mismatch fails with
 * ClassCastException when run() executes. Any kind not matched by 0 to 27 reaches the final
 * branch, which clears h on a TrailingLoadStateAdapter and then calls its e().
 */
package app.dispatch

import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.widget.PopupWindow
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.impl.DeferrableSurfaces
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.SilentAudioStream
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.helper.widget.Carousel
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.leading.LeadingLoadStateAdapter
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.cs.cachito.ui.view.ColumnarSurfaceView
import com.cs.cachito.ui.view.collision.CollisionView
import com.drake.statelayout.StateLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.common.util.concurrent.ListenableFuture
import com.hjq.permissions.core.PermissionChannelImpl
import com.hjq.permissions.core.PermissionChannelImplByRequestPermissions
import com.hjq.permissions.core.PermissionChannelImplByStartActivity
import com.hjq.permissions.core.PermissionRequestMainLogic
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.lxj.xpopup.util.XPopupUtils
import dev.utils.app.DialogUtils
import dev.utils.common.assist.search.FileBreadthFirstSearchUtils
import kotlinx.coroutines.Job

/** Runs one of several posted actions on [target], picked by [kind]. */
class RunnableDispatcher(val target: Any, val kind: Int) : Runnable {
    /**
     * The cast to Function0<Unit> can't be checked at runtime because of erasure, so a function
     * with another signature fails only when it is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> CollisionView.runPending(target as CollisionView)
            1 -> Camera2CameraControl.d(target as Camera2CameraControl)
            2 -> (target as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable()
            3 -> (target as CameraStateRegistry.OnConfigureAvailableListener).onConfigureAvailable()
            4 -> DeferrableSurfaces.b(target as ListenableFuture<*>)
            5 -> Futures.g(target as CallbackToFutureAdapter.Completer<*>)
            6 -> DualSurfaceProcessor.d(target as DualSurfaceProcessor)
            7 -> DualSurfaceProcessorNode.a(target as DualSurfaceProcessorNode)
            8 -> ProcessCameraProvider.b(target as ProcessCameraProvider)
            9 -> SilentAudioStream.a(target as AudioStream.AudioStreamCallback)
            10 -> {
                val carousel = target as Carousel
                // E is read once, so setTransitionDuration and the later y call both get the same
                // duration.
                val duration = carousel.E
                carousel.r.setTransitionDuration(duration)
                // The comparison is strict, so equal values go to x: with D = 2 and q = 3 the
                // transition targets w, and with D = 3 and q = 3 it targets x.
                if (carousel.D < carousel.q) {
                    carousel.r.y(carousel.w, duration)
                } else {
                    carousel.r.y(carousel.x, duration)
                }
            }
            11 -> (target as SwipeRefreshLayout).f()
            12 -> (target as Job?)?.cancel()
            13 -> ColumnarSurfaceView.runPending(target as ColumnarSurfaceView)
            14 -> StateLayout.a(target as Function0<Unit>)
            15 -> MaterialButton.a(target as MaterialButton)
            16 -> (target as CarouselLayoutManager).B()
            17 -> (target as MaterialBackOrchestrator).a(true)
            18 -> (target as PermissionChannelImpl).c()
            19 -> (target as PermissionChannelImplByRequestPermissions).c()
            20 -> {
                (target as PermissionChannelImplByStartActivity).g++
            }
            21 -> (target as PermissionRequestMainLogic).a()
            22 -> {
                val popupView = target as InputConfirmPopupView
                // Both drawables are sized from x's measured width, so before layout, while the
                // width is still 0, nothing changes and the field keeps its current background.
                if (popupView.x.measuredWidth > 0) {
                    val normalDrawable = XPopupUtils.e(
                        popupView.context, popupView.x.measuredWidth,
                        Color.parseColor("#888888")
                    )
                    // This drawable is the same size as the normal one and differs only in colour,
                    // using the popup's primary colour for the focused state.
                    val focusedDrawable = XPopupUtils.e(
                        popupView.context, popupView.x.measuredWidth,
                        XPopup.getPrimaryColor()
                    )
                    val inputView = popupView.x
                    val background = StateListDrawable()
                    // StateListDrawable uses the first entry that matches, and the empty state set
                    // matches every state, so the focused entry must be added first; in the
                    // reverse order the focused drawable would never show.
                    background.addState(intArrayOf(android.R.attr.state_focused), focusedDrawable)
                    background.addState(IntArray(0), normalDrawable)
                    inputView.setBackgroundDrawable(background)
                }
            }
            // The wrapped Runnable runs synchronously on whatever thread runs this dispatcher.
            23 -> (target as Runnable?)?.run()
            24 -> DialogUtils.c(target as DialogFragment)
            25 -> DialogUtils.l(target as PopupWindow)
            26 -> FileBreadthFirstSearchUtils.a(target as FileBreadthFirstSearchUtils)
            27 -> {
                val adapter = target as LeadingLoadStateAdapter
                // The order is to clear g, show the loading state, and then, only when d is set,
                // ask its activity for chat data with both flags false; when d is null, only the
                // state change happens.
                adapter.g = false
                adapter.setLoadState(LoadState.Loading.b)
                adapter.d?.let { it.activity.getChatData(false, false) }
            }
            else -> {
                val adapter = target as TrailingLoadStateAdapter
                adapter.h = false
                adapter.e()
            }
        }
    }
}
