/*
 * Applies a fixed float to a View through one of twenty ViewHelper calls, picked by mode each time
 * accept runs. Every branch casts its argument to View and passes the float first, so the branches
 * differ only in which helper they reach. Modes 0 to 18 each have a call, and any other value
 * falls to the default. An out-of-range mode therefore never fails but uses that last call.
 */
package app.util;

import android.view.View;

import dev.utils.app.helper.view.ViewHelper;
import dev.utils.common.ForUtils;

/**
 * detail: ConsumerSimple 实现, 按 mode 调用对应 ViewHelper 方法
 */
public final class FloatViewAction implements ForUtils.ConsumerSimple {

    /**
     * Passed as given, with no range check or rounding here, so NaN or infinite values reach the
     * helper unchanged.
     */
    public final float x;
    public final int mode;

    public FloatViewAction(float x, int mode){
        this.mode = mode;
        this.x = x;
    }

    @Override
    public final void accept(Object o) {
        // Mode is read on every call. For example, mode 4 always reaches G, and mode 19 or 42
        // reaches e.
        switch (mode){
            case 0:
                ViewHelper.i2(x, (View)o);
                break;
            case 1:
                ViewHelper.P1(x, (View)o);
                break;
            case 2:
                ViewHelper.J1(x, (View)o);
                break;
            case 3:
                ViewHelper.I0(x, (View)o);
                break;
            case 4:
                ViewHelper.G(x, (View)o);
                break;
            case 5:
                ViewHelper.m(x, (View)o);
                break;
            case 6:
                ViewHelper.Y1(x, (View)o);
                break;
            case 7:
                ViewHelper.c0(x, (View)o);
                break;
            case 8:
                ViewHelper.p(x, (View)o);
                break;
            case 9:
                ViewHelper.w2(x, (View)o);
                break;
            case 10:
                ViewHelper.L0(x, (View)o);
                break;
            case 11:
                ViewHelper.q(x, (View)o);
                break;
            case 12:
                ViewHelper.Z0(x, (View)o);
                break;
            case 13:
                ViewHelper.m1(x, (View)o);
                break;
            case 14:
                ViewHelper.c2(x, (View)o);
                break;
            case 15:
                ViewHelper.C(x, (View)o);
                break;
            case 16:
                ViewHelper.x(x, (View)o);
                break;
            case 17:
                ViewHelper.B2(x, (View)o);
                break;
            case 18:
                ViewHelper.h1(x, (View)o);
                break;
            default:
                ViewHelper.e(x, (View)o);
        }
    }
}
