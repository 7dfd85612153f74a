/*
 * Returns one object per call, chosen by the integer fixed at construction; as a Function0 it can
 * be passed wherever a no-argument lambda is expected and invoked repeatedly. Types 0 to 7 all
 * give a new DiyModeCustomStrengthAdapter and 17 to 28 give other list adapters. Any type outside
 * 0..28 gives a new BuyReq. Branches 10, 15 and 16 look up hidden platform members by reflection
 * and fall back to a failure marker or null when lookup fails.
 */
package app.diy

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.view.inputmethod.InputMethodManager
import androidx.activity.ImmLeaksCleaner
import androidx.lifecycle.ViewModelLazy
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import com.cs.cachito.data.BuyReq
import com.cs.cachito.ui.adapter.AddressListAdapter
import com.cs.cachito.ui.adapter.AiAgentChatHeaderAdapter
import com.cs.cachito.ui.adapter.AiCharacterListAdapter
import com.cs.cachito.ui.adapter.AiConversationListAdapter
import com.cs.cachito.ui.adapter.BleConectListAdapter
import com.cs.cachito.ui.adapter.DeviceListAdapter
import com.cs.cachito.ui.adapter.DiyCollectAdapter
import com.cs.cachito.ui.adapter.DiyListAdapter
import com.cs.cachito.ui.adapter.DiyModeCustomStrengthAdapter
import com.cs.cachito.ui.adapter.OrderDetailsGoodsAdapter
import com.cs.cachito.ui.adapter.OrderPayGoodsAdapter
import com.cs.cachito.ui.adapter.ProductDetailPicsAdapter
import com.cs.cachito.ui.adapter.ShoppingCartGoodsAdapter
import dev.utils.app.ScreenUtils
import io.ktor.util.date.GMTDate
import java.lang.reflect.Method
import kotlin.random.Random

/**
 * Produces a new value selected by [type].
 */
class ObjectFactory(val type: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        // Shared by branches 15 and 16: it stays null unless their lookup fully succeeds, so those
        // types return null on failure.
        var method: Method? = null
        // The branch is evaluated on each call, so constructor branches yield a fresh instance
        // every time rather than a cached one.
        return when (type) {
            0 -> DiyModeCustomStrengthAdapter()
            1 -> DiyModeCustomStrengthAdapter()
            2 -> DiyModeCustomStrengthAdapter()
            3 -> DiyModeCustomStrengthAdapter()
            4 -> DiyModeCustomStrengthAdapter()
            5 -> DiyModeCustomStrengthAdapter()
            6 -> DiyModeCustomStrengthAdapter()
            7 -> DiyModeCustomStrengthAdapter()
            8 -> GMTDate.b()
            9 -> GMTDate.a()
            10 -> {
                var cleaner: ImmLeaksCleaner.Cleaner
                // The ValidCleaner is built only when all three InputMethodManager fields exist.
                // Only NoSuchFieldException selects FailedInitialization; any other exception
                // propagates to the caller.
                try {
                    val servedViewField = InputMethodManager::class.java.getDeclaredField("mServedView")
                    servedViewField.isAccessible = true
                    val nextServedViewField = InputMethodManager::class.java.getDeclaredField("mNextServedView")
                    nextServedViewField.isAccessible = true
                    val hField = InputMethodManager::class.java.getDeclaredField("mH")
                    hField.isAccessible = true
                    cleaner = ImmLeaksCleaner.ValidCleaner(hField, servedViewField, nextServedViewField)
                } catch (e: NoSuchFieldException) {
                    cleaner = ImmLeaksCleaner.FailedInitialization
                }
                cleaner
            }
            // nextInt(2147418112) returns 0..2147418111, so adding 65536 gives 65536..2147483647,
            // reaching Int.MAX_VALUE without overflow.
            11 -> Random.Default.nextInt(2147418112) + 65536
            12 -> ViewModelLazy.a()
            13 -> true
            14 -> Unit
            15 -> {
                try {
                    // method is assigned only after setAccessible succeeds; any Throwable is
                    // swallowed and leaves it null.
                    val declaredMethod = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                    declaredMethod.isAccessible = true
                    method = declaredMethod
                } catch (e: Throwable) {
                }
                method
            }
            16 -> {
                try {
                    // A lookup happens only when value and its returnType are non-null, and it
                    // matches the exact (int, SQLiteTransactionListener, int, CancellationSignal)
                    // signature; any Throwable leaves method null.
                    val value = FrameworkSQLiteDatabase.e.value
                    if (value != null) {
                        val returnType = value.returnType
                        if (returnType != null) {
                            method = returnType.getDeclaredMethod(
                                "beginTransaction",
                                Int::class.javaPrimitiveType,
                                SQLiteTransactionListener::class.java,
                                Int::class.javaPrimitiveType,
                                CancellationSignal::class.java
                            )
                        }
                    }
                } catch (e: Throwable) {
                }
                method
            }
            17 -> AiAgentChatHeaderAdapter()
            18 -> AiConversationListAdapter()
            19 -> AiCharacterListAdapter()
            20 -> BleConectListAdapter()
            21 -> DiyCollectAdapter()
            22 -> DiyListAdapter()
            23 -> DeviceListAdapter()
            24 -> AddressListAdapter()
            25 -> ShoppingCartGoodsAdapter()
            // The screen width is read each time invoke runs for this type.
            26 -> ProductDetailPicsAdapter(ScreenUtils.getScreenWidth())
            27 -> OrderDetailsGoodsAdapter()
            28 -> OrderPayGoodsAdapter()
            else -> BuyReq()
        }
    }
}
