/*
 * Passes a fixed CharSequence to one of two ViewHelper calls for each object given to accept. Mode
 * 0 chooses p0, any other mode chooses A2, and the target is cast to View.
 */
package app.util;

import android.view.View;

import dev.utils.app.helper.view.ViewHelper;
import dev.utils.common.ForUtils;

/**
 * detail: ConsumerSimple 实现, 按 mode 调用对应 ViewHelper 方法
 */
public final class CharSequenceViewAction implements ForUtils.ConsumerSimple {

    public final CharSequence text;
    public final int mode;

    public CharSequenceViewAction(CharSequence text, int mode){
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final void accept(Object o) {
        switch (mode){
            case 0:
                ViewHelper.p0((View)o, this.text);
                break;
            // Any mode other than 0, such as 1 or -5, lands here.
            default:
                ViewHelper.A2((View)o, this.text);
        }
    }
}
