/*
 * Adapts a touch listener into a ForUtils consumer. Each accept passes the stored listener and the
 * received object, cast to View, to DevHelper.d when kind is 0 and to ViewHelper.j1 for any other
 * kind.
 */
package delegates;

import android.view.View;

import dev.utils.app.helper.dev.DevHelper;
import dev.utils.app.helper.view.ViewHelper;
import dev.utils.common.ForUtils;

/**
 * detail: OnTouchListener method reference class
 */
public final class TouchConsumer implements ForUtils.ConsumerSimple {

    public final int kind;
    public final View.OnTouchListener listener;

    public TouchConsumer(
            final View.OnTouchListener listener,
            final int kind
    ) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                DevHelper.d(listener, (View) o);
                break;
            default:
                ViewHelper.j1(listener, (View) o);
                break;
        }
    }
}
