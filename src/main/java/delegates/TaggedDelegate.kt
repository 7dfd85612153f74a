/*
 * Wraps one target object and an integer kind in a class that implements many callback and factory
 * interfaces, so a single type can be registered as a view consumer, camera future resolver,
 * adapter click listener, BLE and OTA callback, insets listener, Gson object constructor or OkHttp
 * factory. Each callback casts target to the type it expects and either forwards to a static
 * helper or does the work inline. accept, attachCompleter, the item click method b, construct and
 * onApplyWindowInsets read kind to choose among several target types; the rest ignore it. Both
 * fields are fixed at construction, so calls share no mutable state here.
 */
package delegates

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.text.method.KeyListener
import android.text.method.TransformationMethod
import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import android.widget.ImageView

import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat

import cn.com.heaton.blelibrary.ble.callback.BleStatusCallback

import com.bluetrum.fota.abota.ABOta
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.AiConversationInfo
import com.cs.cachito.data.Product
import com.cs.cachito.data.UserOrder
import com.cs.cachito.helper.ABOtaHelper
import com.cs.cachito.ui.activity.ShoppingDetailProductActivity
import com.cs.cachito.ui.activity.ShoppingOrderDetailActivity
import com.cs.cachito.ui.fragment.MallFragment
import com.cs.cachito.ui.fragment.OrderFragment
import com.cs.cachito.ui.popup.AiChatDrawerPopup
import com.cs.cachito.utils.ble.BLEConnect
import com.cs.cachito.utils.tool.bluetooth.BluetoothHelper
import com.cs.cachito.utils.tool.ota.ble.interfaces.OnWriteDataCallback
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.orhanobut.logger.Logger

import dev.utils.app.helper.dev.DevHelper
import dev.utils.app.helper.view.ViewHelper
import dev.utils.app.info.AppInfoUtils
import dev.utils.common.ForUtils

import app.diy.CompatHelper

import java.lang.reflect.Constructor
import java.util.LinkedHashSet
import java.util.UUID

import kotlin.jvm.functions.Function1

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.Util
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

/**
 * target must match the type the invoked callback casts to for the given kind; otherwise the cast
 * throws ClassCastException inside the callback.
 */
class TaggedDelegate(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : ForUtils.ConsumerSimple<Any?>, EventListener.Factory, EventSource.Factory,
    CallbackToFutureAdapter.Resolver<Any?>, AsyncFunction<Any?, Any?>,
    InputConnectionCompat.OnCommitContentListener, OnApplyWindowInsetsListener,
    ABOta.SendCallback, BaseQuickAdapter.OnItemClickListener<Any>, BleStatusCallback,
    OnWriteDataCallback, AccessibilityViewCommand,
    MaterialShapeDrawable.OnCornerSizeChangeListener, ObjectConstructor<Any?>,
    ForUtils.Consumer<Any?> {

    override fun accept(i: Int, any: Any?) {
        // Ignores kind; target is expected to be a LinkedHashSet and the element must be a
        // ResolveInfo.
        AppInfoUtils.a(target as LinkedHashSet<*>, i, any as ResolveInfo)
    }

    override fun accept(value: Any?) {
        // Kinds 0 to 8 each name a target type; any other kind is treated as a Bitmap, so an
        // unlisted kind paired with another target throws on the cast.
        when (kind) {
            0 -> DevHelper.f(target as Animation.AnimationListener, value as Animation)
            1 -> ViewHelper.b2(target as KeyListener, value as EditText)
            2 -> ViewHelper.z0(target as TextUtils.TruncateAt, value as View)
            3 -> ViewHelper.U0(target as ColorFilter, value as View)
            4 -> ViewHelper.w(target as TransformationMethod, value as View)
            5 -> ViewHelper.y0(target as Typeface, value as View)
            6 -> ViewHelper.F(target as ImageView.ScaleType, value as View)
            7 -> ViewHelper.Q(target as Matrix, value as View)
            8 -> ViewHelper.E(target as CharArray, value as EditText)
            else -> ViewHelper.q0(target as Bitmap, value as View)
        }
    }

    override fun onCornerSizeChange(cornerSize: Float) {
        val button = target as MaterialButton
        // Truncates to int: a corner size of 40 gives 4, and 9 gives 0.
        val i = (cornerSize * 0.11f).toInt()
        // Only a changed value triggers j() and invalidate, so repeated callbacks with the same
        // size cause no redraw.
        if (button.u != i) {
            button.u = i
            button.j()
            button.invalidate()
        }
    }

    /**
     * Ignores kind; target must be a Function1 taking the incoming value.
     */
    override fun apply(value: Any?): ListenableFuture<Any?> =
        ProcessCameraProvider.a(target as Function1<Any?, Any?>, value)

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? =
        when (kind) {
            // Kinds 12 and 13 pick the camera repository and the observable; any other kind goes
            // to AudioSource.
            12 -> CameraRepository.b(target as CameraRepository, completer)
            13 -> LiveDataObservable.a(target as LiveDataObservable, completer)
            else -> AudioSource.a(target as AudioSource, completer)
        }

    override fun b(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        when (kind) {
            19 -> {
                val drawerPopup = target as AiChatDrawerPopup
                // A null item or missing session id both become "", so the popup stays open and
                // nothing is selected.
                val sessionId = (adapter.i(position) as AiConversationInfo?)?.sessionId ?: ""
                if (sessionId.isNotEmpty()) {
                    // The selection is delivered before the popup is dismissed.
                    drawerPopup.onSelect(sessionId)
                    drawerPopup.dismiss()
                }
            }
            28 -> {
                val f = target as MallFragment
                val product = f.shopAdapter.g(position) as Product?
                if (product != null) {
                    val context = f.mContext
                    context.startActivity(Intent(context, ShoppingDetailProductActivity::class.java).apply {
                        putExtra("productId", product.productId)
                    })
                }
            }
            else -> {
                // Every kind other than 19 and 28 lands here, so target must then be an
                // OrderFragment.
                val f = target as OrderFragment
                val order: UserOrder? = f.adapter.i(position)
                if (order != null) {
                    val context = f.mContext
                    context.startActivity(Intent(context, ShoppingOrderDetailActivity::class.java).apply {
                        putExtra("orderNo", order.orderNo)
                    })
                }
            }
        }
    }

    override fun c(data: ByteArray) {
        val helper = target as ABOtaHelper
        val characteristic = helper.dataOutCharacteristic
        // Without the characteristic or the gatt the data is dropped after an error log under the
        // ABOtaHelper tag; nothing is retried or thrown.
        if (characteristic == null) {
            Logger.t("ABOtaHelper").e("Data Out Characteristic 为空，无法发送数据")
        } else {
            val gatt = helper.gatt
            if (gatt == null) {
                Logger.t("ABOtaHelper").e("BluetoothGatt 为空，无法发送数据")
            } else if (Build.VERSION.SDK_INT >= 33) {
                CompatHelper.writeCharacteristicNoResponse(
                    gatt, characteristic, data
                )
            } else {
                // On older APIs the value and write type must be set on the characteristic before
                // writeCharacteristic, since that call reads them from it.
                @Suppress("DEPRECATION")
                characteristic.value = data
                characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
                @Suppress("DEPRECATION")
                gatt.writeCharacteristic(characteristic)
            }
        }
    }

    override fun construct(): Any? = when (kind) {
        // Kind 24 builds from a Constructor; any other kind expects a Class.
        24 -> ConstructorConstructor.s(target as Constructor<*>)
        else -> ConstructorConstructor.e(target as Class<*>)
    }

    override fun create(call: Call): EventListener =
        Util.a(target as EventListener, call)

    override fun newEventSource(request: Request, listener: EventSourceListener): EventSource =
        EventSources.a(target as OkHttpClient, request, listener)

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Kind 17 delegates to the activity; other kinds need target to be the View being padded.
        return when (kind) {
            17 -> BaseViewBindingActivity.applyWindowInsets(
                target as BaseViewBindingActivity, view, insets
            )
            // pads the view by the top and bottom system window insets
            else -> {
                // Example: top 63 and bottom 48 give padding (0, 63, 0, 48); left and right are
                // reset to 0, replacing any earlier padding.
                val topPadding = insets.systemWindowInsetTop
                val bottomPadding = insets.systemWindowInsetBottom
                (target as View).setPadding(0, topPadding, 0, bottomPadding)
                // The insets are returned without being consumed, so views further down can still
                // receive them.
                insets
            }
        }
    }

    override fun onBleResult(
        device: BluetoothDevice,
        serviceUuid: UUID,
        characteristicUuid: UUID,
        success: Boolean,
        data: ByteArray
    ) {
        BluetoothHelper.handleBleResult(
            target as BluetoothHelper, device, serviceUuid, characteristicUuid, success, data
        )
    }

    override fun onBluetoothStatusChanged(enabled: Boolean) {
        BLEConnect.onBleStatusChanged(target as BLEConnect, enabled)
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // The command arguments are ignored; the result of the handle's c() is returned as whether
        // the action was performed.
        return (target as BottomSheetDragHandleView).c()
    }
}
