/*
 * Binds four int values and a kind. Each accept passes all four, in constructor order, with the
 * received object cast to View, to one helper chosen by kind.
 */
package delegates;

import android.view.View;

import dev.utils.app.helper.dev.DevHelper;
import dev.utils.app.helper.view.ViewHelper;
import dev.utils.common.ForUtils;

/**
 * detail: View geometry method reference class with four int values
 */
public final class ViewGeometryConsumer implements ForUtils.ConsumerSimple {

    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final int fourthValue;
    public final int kind;

    /**
     * Fields are assigned in a different order from the parameters, but each parameter lands in
     * its same-named field. Only the argument order at the call site matters.
     */
    public ViewGeometryConsumer(
            final int firstValue,
            final int secondValue,
            final int thirdValue,
            final int fourthValue,
            final int kind
    ) {
        this.kind = kind;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    @Override
    public final void accept(Object o) {
        // Kind 0 calls DevHelper.n, and kinds 1 to 3 call their own ViewHelper methods. Kind 4, or
        // any other value including negatives, calls ViewHelper.g1.
        switch (kind) {
            case 0:
                DevHelper.n(firstValue, secondValue, thirdValue, fourthValue, (View) o);
                break;
            case 1:
                ViewHelper.N0(firstValue, secondValue, thirdValue, fourthValue, (View) o);
                break;
            case 2:
                ViewHelper.S1(firstValue, secondValue, thirdValue, fourthValue, (View) o);
                break;
            case 3:
                ViewHelper.d0(firstValue, secondValue, thirdValue, fourthValue, (View) o);
                break;
            default:
                ViewHelper.g1(firstValue, secondValue, thirdValue, fourthValue, (View) o);
                break;
        }
    }
}
