/*
 * Adapts one class to several library callback interfaces, with the constructor's kind choosing
 * the behaviour where a callback needs it. onItemViewType reads list elements as orders or cart
 * items depending on kind, and construct picks a ConstructorConstructor factory by kind. The other
 * overrides ignore kind. The companion holds standalone helpers with no shared state.
 */
package com.cs.cachito.ui.adapter

import android.text.Editable
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.cs.cachito.data.RandomModeData
import com.cs.cachito.data.ShoppingCartItem
import com.cs.cachito.data.UserOrder
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ClampedCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.jieli.jl_bt_ota.interfaces.JieLiLibLoader
import com.kongzue.dialogx.util.TextInfo
import com.tencent.mm.opensdk.utils.Log
import dev.utils.app.ROMUtils
import dev.utils.app.logger.DevLogger
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.reactivex.internal.util.AtomicThrowable
import io.reactivex.internal.util.ExceptionHelper
import kotlin.reflect.KMutableProperty1
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlinx.io.Buffer
import kotlinx.io.Segment
import org.reactivestreams.Subscriber

/**
 * kind is fixed at construction and read on every onItemViewType and construct call. A mismatched
 * kind makes the casts in onItemViewType throw ClassCastException.
 */
class UtilityDispatcher(val kind: Int) :
    BaseMultiItemAdapter.OnItemViewTypeListener<Any?>, ShapeAppearanceModel.CornerSizeUnaryOperator,
    TextInputLayout.LengthCounter, ObjectConstructor<Any?>, JieLiLibLoader, DevLogger.Print {

    /**
     * Kind 0 reads elements as UserOrder, and any other kind reads them as ShoppingCartItem. For
     * example, an order with payType 3 and two items gives 0, and a cart item on sale with
     * inventory 0 gives 1.
     */
    override fun onItemViewType(position: Int, list: List<Any?>): Int = when (kind) {
        0 -> if ((list[position] as UserOrder).payType == 3 || (list[position] as UserOrder).items.size == 1)
            0
        else 1

        else -> if ((list[position] as ShoppingCartItem).onSale && (list[position] as ShoppingCartItem).inventory > 0)
            0
        else 1
    }

    override fun apply(size: CornerSize): CornerSize {
        // Only absolute sizes are wrapped in ClampedCornerSize. Any other CornerSize is returned
        // unchanged.
        return if (size is AbsoluteCornerSize) ClampedCornerSize(size.cornerSize) else size
    }

    override fun b() {
        // Loads the native library jl_ota_auth, which throws UnsatisfiedLinkError if it is not
        // packaged.
        System.loadLibrary("jl_ota_auth")
    }

    /**
     * A null Editable counts as length 0.
     */
    override fun countLength(text: Editable?): Int = text?.length ?: 0

    /**
     * Kinds 7 to 14 each map to one factory, and every other kind, including 0, falls through to
     * t().
     */
    override fun construct(): Any? = when (kind) {
        7 -> ConstructorConstructor.p()
        8 -> ConstructorConstructor.c()
        9 -> ConstructorConstructor.j()
        10 -> ConstructorConstructor.a()
        11 -> ConstructorConstructor.h()
        12 -> ConstructorConstructor.b()
        13 -> ConstructorConstructor.l()
        14 -> ConstructorConstructor.r()
        else -> ConstructorConstructor.t()
    }

    override fun printLog(level: Int, tag: String?, message: String?) {
        // Forwards all three arguments unchanged to DevLogger.a.
        DevLogger.a(level, tag, message)
    }

    companion object {
        /**
         * For an Int, hashCode() is the value itself, so combineHash(5, 3, 31) = (5 + 3) * 31 =
         * 248. Overflow wraps silently.
         */
        fun combineHash(receiver: Int, addend: Int, multiplier: Int) =
            (receiver.hashCode() + addend) * multiplier

        /**
         * The Int addition wraps, so addUnsigned(0u, -1) gives 4294967295u.
         */
        fun addUnsigned(receiver: UInt, added: Int) = (receiver.toInt() + added).toUInt()

        fun advanceSegmentLimit(
            data: ByteArray,
            pos: String,
            segment: Segment,
            limit: Int,
            buffer: Buffer,
        ): Long {
            // Raises the segment's limit by limit and returns the buffer's sizeMut as it stands.
            segment.limit = segment.limit + limit
            return buffer.sizeMut
        }

        fun createBoldTextInfo(value: Boolean) = TextInfo().setBold(value)

        fun getCustomMode(receiver: RandomModeData, index: Int) =
            receiver.modeInfo.customModes[index]

        /**
         * Builds a one-off HttpStatement and suspends until execute returns the response.
         * executeStatementMarked below does the same with the arguments in the other order.
         */
        suspend fun executeStatement(client: HttpClient, builder: HttpRequestBuilder) =
            HttpStatement(builder, client).execute()

        suspend fun executeStatementMarked(builder: HttpRequestBuilder, client: HttpClient): HttpResponse {
            val httpStatement = HttpStatement(builder, client)
            return httpStatement.execute()
        }

        /**
         * No closing text is added, so joinValues(3, 4, "[", ",") gives "[3,4".
         */
        fun joinValues(receiver: Int, other: Int, prefix: String, separator: String) = StringBuilder(prefix).append(receiver).append(separator).append(other).toString()

        /**
         * Appends to the caller's builder in place, so the returned string also holds whatever the
         * builder already had.
         */
        fun appendClassName(receiver: Class<*>, builder: StringBuilder, suffix: String): String {
            builder.append(receiver.name)
            builder.append(suffix)
            return builder.toString()
        }

        /**
         * The new list is stored under key, replacing any previous value, and the same instance is
         * returned.
         */
        fun <K, V : ArrayList<Any?>> putNewArrayList(receiver: LinkedHashMap<K, V>, key: K): V {
            val arrayList = ArrayList<Any?>()
            receiver[key] = arrayList as V
            return arrayList
        }

        fun createMutableProperty(aClass: Class<*>, jvmName: String, desc: String, flags: Int): KMutableProperty1<*, *> {
            return Reflection.mutableProperty1(MutablePropertyReference1Impl(aClass, jvmName, desc, flags))
        }

        fun propagateError(receiver: AtomicThrowable, error: AtomicThrowable, downstream: Subscriber<in Throwable>) {
            receiver.javaClass
            // ExceptionHelper.terminate swaps error's stored throwable for RxJava's terminal
            // marker and passes the previous one to onError.
            downstream.onError(ExceptionHelper.terminate(error))
        }

        fun appendAndLogError(e: Exception, builder: StringBuilder, tag: String) {
            // A null message appends the text "null".
            builder.append(e.message)
            Log.e(tag, builder.toString())
        }

        /**
         * The set ignores duplicates, so it grows by at most four.
         */
        fun addAllStrings(receiver: HashSet<String>, s1: String, s2: String, s3: String, s4: String) {
            receiver.add(s1)
            receiver.add(s2)
            receiver.add(s3)
            receiver.add(s4)
        }

        fun isRomMatch(receiver: String): Boolean {
            val romInfo = ROMUtils.getRomInfo()
            // Compares with == against the value ROMUtils.RomInfo.a gives for getRomInfo().
            return receiver == ROMUtils.RomInfo.a(romInfo)
        }
    }


}
