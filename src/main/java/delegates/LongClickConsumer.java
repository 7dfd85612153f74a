/*
 * Adapts a long-click listener into a ForUtils consumer. Each accept passes the stored listener
 * and the received object, cast to View, to DevHelper.j when kind is 0 and to ViewHelper.A0 for
 * any other kind.
 */
package delegates;

import android.view.View;

import dev.utils.app.helper.dev.DevHelper;
import dev.utils.app.helper.view.ViewHelper;
import dev.utils.common.ForUtils;

/**
 * detail: OnLongClickListener method reference class
 */
public final class LongClickConsumer implements ForUtils.ConsumerSimple {

    public final int kind;
    public final View.OnLongClickListener listener;

    public LongClickConsumer(
            final View.OnLongClickListener listener,
            final int kind
    ) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                DevHelper.j(listener, (View) o);
                break;
            default:
                ViewHelper.A0(listener, (View) o);
                break;
        }
    }
}
