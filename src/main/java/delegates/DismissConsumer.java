/*
 * Holds a delay and a Handler, and on each accept passes them with the received object to a
 * DevHelper method chosen by kind. There is one such method for each of DialogFragment,
 * PopupWindow and Dialog.
 */
package delegates;

import android.app.Dialog;
import android.os.Handler;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;

import dev.utils.app.helper.dev.DevHelper;
import dev.utils.common.ForUtils;

/**
 * detail: DialogFragment / PopupWindow / Dialog delayed method reference class
 */
public final class DismissConsumer implements ForUtils.ConsumerSimple {

    public final int kind;
    public final long delayMillis;
    public final Handler handler;

    public DismissConsumer(
            final int kind,
            final long delayMillis,
            final Handler handler
    ) {
        this.kind = kind;
        this.delayMillis = delayMillis;
        this.handler = handler;
    }

    @Override
    public final void accept(Object o) {
        // The cast follows kind: 0 needs a DialogFragment, 1 a PopupWindow, and any other value,
        // negative included, a Dialog. A mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                DevHelper.k(delayMillis, handler, (DialogFragment) o);
                break;
            case 1:
                DevHelper.l(delayMillis, handler, (PopupWindow) o);
                break;
            default:
                DevHelper.g(delayMillis, handler, (Dialog) o);
                break;
        }
    }
}
