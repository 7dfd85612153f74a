/*
 * Packs an integer kind and two untyped operands into one object that can stand in for several
 * callback interfaces at once, from view consumers and camera futures to paging fetchers and
 * insets listeners. Each interface method casts first and second to the types that callback needs
 * and forwards them, with its own argument, to a static helper. Only attachCompleter and fetch
 * read kind to pick a branch; the other methods use the operands the same way whatever kind is. No
 * field changes after construction, so one instance can be called repeatedly.
 */
package app.util

import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import android.view.View

import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.CameraX
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.streamsharing.VirtualCameraControl
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.work.DirectExecutor

import com.elroren.openapi.client.commerce.benefit.bill.ListBillDownloadTaskReq
import com.elroren.openapi.client.commerce.benefit.limitation.ListBenefitLimitationReq
import com.elroren.openapi.client.common.pagination.PageFetcher
import com.elroren.openapi.client.common.pagination.PageRequest
import com.elroren.openapi.client.common.pagination.PageResponse
import com.elroren.openapi.client.dataset.ListDatasetReq
import com.elroren.openapi.client.dataset.document.ListDocumentReq
import com.elroren.openapi.client.dataset.image.ListImageReq
import com.elroren.openapi.client.workspace.ListWorkspaceReq
import com.elroren.openapi.service.service.commerce.benefits.BillService
import com.elroren.openapi.service.service.commerce.benefits.LimitationService
import com.elroren.openapi.service.service.dataset.DatasetService
import com.elroren.openapi.service.service.dataset.DocumentService
import com.elroren.openapi.service.service.dataset.ImageService
import com.elroren.openapi.service.service.workspace.WorkspaceService
import com.google.common.util.concurrent.ListenableFuture
import com.kongzue.dialogx.util.views.FitSystemBarUtils

import dev.utils.app.helper.view.ViewHelper
import dev.utils.common.ForUtils

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.functions.Function0

/**
 * first and second must hold the types the called method casts them to; a mismatch throws
 * ClassCastException at call time, not at construction.
 */
class TaggedPair(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : ForUtils.ConsumerSimple<Any?>, Config.OptionMatcher, AsyncFunction<Any?, Any?>,
    CallbackToFutureAdapter.Resolver<Any?>, OnApplyWindowInsetsListener, PageFetcher<Any?> {

    override fun accept(value: Any?) {
        // Arguments keep the order drawable, color filter, then the consumed view.
        ViewHelper.r0(
            first as Drawable,
            second as ColorFilter,
            value as View
        )
    }

    override fun apply(value: Any?): ListenableFuture<Any?> =
        VirtualCameraControl.a(first as VirtualCameraControl, second as List<Any?>, value as Void?)

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? =
        when (kind) {
            // Kind 3 forwards the completer; every other kind takes the executor branch below.
            3 -> ProcessCameraProvider.c(
                first as ProcessCameraProvider, second as CameraX, completer
            )
            else -> {
                // runs the block on the executor; cancelling the future flips the shared flag
                val finished = AtomicBoolean(false)
                // The same AtomicBoolean instance goes to both the cancellation listener and the
                // task, which is the only link between them; DirectExecutor runs the listener on
                // whatever thread cancels the future.
                completer.addCancellationListener(
                    androidx.work.b_2(finished, 1),
                    DirectExecutor.INSTANCE
                )
                (first as Executor).execute(
                    androidx.work.c(finished, completer, second as Function0<*>, 1)
                )
                // The value returned from attachCompleter only serves as the future's debugging
                // tag; it does not complete the future.
                Unit
            }
        }

    /**
     * Kinds 6 to 10 pick a specific service; any other kind, not only the workspace one, falls
     * through to WorkspaceService, so a mismatched kind throws ClassCastException rather than
     * returning an empty page.
     */
    override fun fetch(request: PageRequest): PageResponse<Any?> = when (kind) {
        // (BillService, ListBillDownloadTaskReq) :: PageFetcher
        6 -> BillService.a(first as BillService, second as ListBillDownloadTaskReq, request)
        // (LimitationService, ListBenefitLimitationReq) :: PageFetcher
        7 -> LimitationService.a(first as LimitationService, second as ListBenefitLimitationReq, request)
        // (DatasetService, ListDatasetReq) :: PageFetcher
        8 -> DatasetService.a(first as DatasetService, second as ListDatasetReq, request)
        // (DocumentService, ListDocumentReq) :: PageFetcher
        9 -> DocumentService.a(first as DocumentService, second as ListDocumentReq, request)
        // (ImageService, ListImageReq) :: PageFetcher
        10 -> ImageService.a(first as ImageService, second as ListImageReq, request)
        // (WorkspaceService, ListWorkspaceReq) :: PageFetcher
        else -> WorkspaceService.a(first as WorkspaceService, second as ListWorkspaceReq, request)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // first = FitSystemBarUtils, second = RelativePadding
        return FitSystemBarUtils.a(
            first as FitSystemBarUtils, second as FitSystemBarUtils.RelativePadding,
            view, insets
        )
    }

    override fun onOptionMatched(option: Config.Option<*>): Boolean {
        // first = Builder, second = Config
        return CaptureRequestOptions.Builder.a(
            first as CaptureRequestOptions.Builder, second as Config, option
        )
    }
}
