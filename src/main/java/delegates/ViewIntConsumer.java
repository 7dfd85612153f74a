/*
 * Binds one int value and a kind, then on each accept hands the value and the received object to
 * one of thirty helper methods chosen by kind. Only kind 0 routes to DevHelper; kinds 1 to 28 and
 * the default route to ViewHelper. The value is always passed first and unchanged, so the chosen
 * helper alone decides how it is used.
 */
package delegates;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import dev.utils.app.helper.dev.DevHelper;
import dev.utils.app.helper.view.ViewHelper;
import dev.utils.common.ForUtils;

/**
 * detail: View method reference class with one int value
 */
public final class ViewIntConsumer implements ForUtils.ConsumerSimple {

    /**
     * Set once at construction and reused by every accept call, so one instance applies the same
     * value to each object it receives.
     */
    public final int value;
    public final int kind;

    public ViewIntConsumer(
            final int value,
            final int kind
    ) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void accept(Object o) {
        // Most cases cast to View, but kind 5 needs an EditText and kind 10 a ViewGroup. For
        // example, a plain View passed with kind 10 throws ClassCastException. Values of 29 and
        // above, or negative values, reach ViewHelper.S.
        switch (kind) {
            case 0:
                DevHelper.i(value, (View) o);
                break;
            case 1:
                ViewHelper.s0(value, (View) o);
                break;
            case 2:
                ViewHelper.d2(value, (View) o);
                break;
            case 3:
                ViewHelper.D1(value, (View) o);
                break;
            case 4:
                ViewHelper.w1(value, (View) o);
                break;
            case 5:
                ViewHelper.W1(value, (EditText) o);
                break;
            case 6:
                ViewHelper.c1(value, (View) o);
                break;
            case 7:
                ViewHelper.B1(value, (View) o);
                break;
            case 8:
                ViewHelper.n0(value, (View) o);
                break;
            case 9:
                ViewHelper.w0(value, (View) o);
                break;
            case 10:
                ViewHelper.K0(value, (ViewGroup) o);
                break;
            case 11:
                ViewHelper.n1(value, (View) o);
                break;
            case 12:
                ViewHelper.l(value, (View) o);
                break;
            case 13:
                ViewHelper.L1(value, (View) o);
                break;
            case 14:
                ViewHelper.s(value, (View) o);
                break;
            case 15:
                ViewHelper.q2(value, (View) o);
                break;
            case 16:
                ViewHelper.f2(value, (View) o);
                break;
            case 17:
                ViewHelper.c(value, (View) o);
                break;
            case 18:
                ViewHelper.d1(value, (View) o);
                break;
            case 19:
                ViewHelper.J(value, (View) o);
                break;
            case 20:
                ViewHelper.o0(value, (View) o);
                break;
            case 21:
                ViewHelper.k1(value, (View) o);
                break;
            case 22:
                ViewHelper.k2(value, (View) o);
                break;
            case 23:
                ViewHelper.D0(value, (View) o);
                break;
            case 24:
                ViewHelper.h0(value, (View) o);
                break;
            case 25:
                ViewHelper.s1(value, (View) o);
                break;
            case 26:
                ViewHelper.G0(value, (View) o);
                break;
            case 27:
                ViewHelper.T1(value, (View) o);
                break;
            case 28:
                ViewHelper.e1(value, (View) o);
                break;
            default:
                ViewHelper.S(value, (View) o);
                break;
        }
    }
}
