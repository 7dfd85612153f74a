/*
 * Binds two int values and a kind, then on each accept passes both values in constructor order,
 * with the received object, to one helper picked by kind. Kind 0 targets an Animation through
 * DevHelper, and every other kind targets a View through ViewHelper.
 */
package delegates;

import android.view.View;
import android.view.animation.Animation;

import dev.utils.app.helper.dev.DevHelper;
import dev.utils.app.helper.view.ViewHelper;
import dev.utils.common.ForUtils;

/**
 * detail: View action method reference class with two int values
 */
public final class ViewActionConsumer implements ForUtils.ConsumerSimple {

    /**
     * Always passed as the first argument, with secondValue after it, so swapping them at
     * construction swaps them in every helper call.
     */
    public final int firstValue;
    public final int secondValue;
    public final int kind;

    public ViewActionConsumer(
            final int firstValue,
            final int secondValue,
            final int kind
    ) {
        this.kind = kind;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void accept(Object o) {
        // Kinds 1 to 8 have their own cases, and 9 or above or any negative value go to
        // ViewHelper.I. For example, kind 0 given a View rather than an Animation throws
        // ClassCastException.
        switch (kind) {
            case 0:
                DevHelper.a(firstValue, secondValue, (Animation) o);
                break;
            case 1:
                ViewHelper.q1(firstValue, secondValue, (View) o);
                break;
            case 2:
                ViewHelper.C1(firstValue, secondValue, (View) o);
                break;
            case 3:
                ViewHelper.Z1(firstValue, secondValue, (View) o);
                break;
            case 4:
                ViewHelper.A1(firstValue, secondValue, (View) o);
                break;
            case 5:
                ViewHelper.a2(firstValue, secondValue, (View) o);
                break;
            case 6:
                ViewHelper.j2(firstValue, secondValue, (View) o);
                break;
            case 7:
                ViewHelper.t(firstValue, secondValue, (View) o);
                break;
            case 8:
                ViewHelper.o1(firstValue, secondValue, (View) o);
                break;
            default:
                ViewHelper.I(firstValue, secondValue, (View) o);
                break;
        }
    }
}
