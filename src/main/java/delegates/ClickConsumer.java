/*
 * Adapts a click listener into a ForUtils consumer. The listener and kind are fixed at
 * construction, and each accept hands the listener, with the received object cast to View, to
 * DevHelper.o when kind is 0 and to ViewHelper.s2 for any other value.
 */
package delegates;

import android.view.View;

import dev.utils.app.helper.dev.DevHelper;
import dev.utils.app.helper.view.ViewHelper;
import dev.utils.common.ForUtils;

/**
 * detail: OnClickListener method reference class
 */
public final class ClickConsumer implements ForUtils.ConsumerSimple {

    public final int kind;
    public final View.OnClickListener listener;

    public ClickConsumer(
            final View.OnClickListener listener,
            final int kind
    ) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                DevHelper.o(listener, (View) o);
                break;
            default:
                ViewHelper.s2(listener, (View) o);
                break;
        }
    }
}
