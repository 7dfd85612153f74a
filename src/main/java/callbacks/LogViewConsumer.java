/*
 * One object serves as a logging sink and as several consumer callbacks, and the kind chosen at
 * construction decides which helper each call reaches. accept(Object) switches on kind to pick a
 * DevHelper or ViewHelper method and casts the data to that method's parameter type. printLog
 * switches between two print targets, and accept(int, int) ignores kind. Because the same kind
 * drives every interface, a value picked for one use also fixes the behaviour of the others.
 */
package callbacks;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import dev.DevUtils;
import dev.utils.JCLogUtils;
import dev.utils.LogPrintUtils;
import dev.utils.app.helper.dev.DevHelper;
import dev.utils.app.helper.view.ViewHelper;
import dev.utils.app.timer.DevTimer;
import dev.utils.common.ForUtils;

/**
 * detail: Log print and view helper method reference class
 */
public final class LogViewConsumer implements JCLogUtils.Print, LogPrintUtils.Print, ForUtils.ConsumerSimple, ForUtils.IntConsumer {

    /**
     * Fixed for the object's lifetime and read by both accept(Object) and printLog.
     */
    public final int kind;

    public LogViewConsumer(final int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object data) {
        // Kinds 0, 1 and 6 have no case, so they fall to the default branch and need a View, as
        // does any negative value or any value above 28. The cast must match the case: for
        // example, kind 11 casts to ViewGroup and kind 8 to String. A mismatched object throws
        // ClassCastException before any helper runs.
        switch (kind) {
            case 2:
                DevHelper.m((Animation) data);
                break;
            case 3:
                DevHelper.c((DevTimer) data);
                break;
            case 4:
                DevHelper.b((Animation) data);
                break;
            case 5:
                DevHelper.e((Bitmap) data);
                break;
            case 7:
                DevHelper.q((DevTimer) data);
                break;
            case 8:
                DevHelper.p((String) data);
                break;
            case 9:
                ViewHelper.r((View) data);
                break;
            case 10:
                ViewHelper.v0((View) data);
                break;
            case 11:
                ViewHelper.j0((ViewGroup) data);
                break;
            case 12:
                ViewHelper.l2((View) data);
                break;
            case 13:
                ViewHelper.a0((View) data);
                break;
            case 14:
                ViewHelper.r2((View) data);
                break;
            case 15:
                ViewHelper.R((View) data);
                break;
            case 16:
                ViewHelper.K((View) data);
                break;
            case 17:
                ViewHelper.g2((View) data);
                break;
            case 18:
                ViewHelper.v2((View) data);
                break;
            case 19:
                ViewHelper.H1((View) data);
                break;
            case 20:
                ViewHelper.a((View) data);
                break;
            case 21:
                ViewHelper.V0((View) data);
                break;
            case 22:
                ViewHelper.O0((View) data);
                break;
            case 23:
                ViewHelper.E0((View) data);
                break;
            case 24:
                ViewHelper.W((View) data);
                break;
            case 25:
                ViewHelper.D((View) data);
                break;
            case 26:
                ViewHelper.W0((View) data);
                break;
            case 27:
                ViewHelper.I1((View) data);
                break;
            case 28:
                ViewHelper.f((View) data);
                break;
            default:
                ViewHelper.h2((View) data);
                break;
        }
    }

    @Override
    public void accept(int what, int arg1) {
        // Passes both ints through unchanged, whatever kind is set.
        DevHelper.h(what, arg1);
    }

    @Override
    public void printLog(int priority, String tag, String msg) {
        // Only kind 0 selects DevUtils.a. Every other value, including the 2 to 28 used by
        // accept(Object), prints through LogPrintUtils.a.
        switch (kind) {
            case 0:
                DevUtils.a(priority, tag, msg);
                break;
            default:
                LogPrintUtils.a(priority, tag, msg);
                break;
        }
    }
}
