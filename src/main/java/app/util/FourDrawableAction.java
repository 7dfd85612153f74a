/*
 * Passes four fixed Drawables to one of two ViewHelper calls on a TextView: mode 0 picks v1 and
 * any other value picks i1. The drawables reach the helper in the order left, top, right, order,
 * which matches the constructor's parameter order.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import dev.utils.app.helper.view.ViewHelper;
import dev.utils.common.ForUtils;

/**
 * detail: ConsumerSimple 实现, 按 mode 调用对应 ViewHelper 方法
 */
public final class FourDrawableAction implements ForUtils.ConsumerSimple {

    /**
     * Last of the four drawables; it is the fourth argument in both calls.
     */
    public final Drawable order;
    public final int mode;

    public final Drawable left;
    public final Drawable top;
    public final Drawable right;

    public FourDrawableAction(Drawable left, Drawable top, Drawable right, Drawable order, int mode){
        this.mode = mode;
        this.order = order;

        this.left = left;
        this.top = top;
        this.right = right;
    }

    @Override
    public final void accept(Object o) {
        switch (mode){
            case 0:
                ViewHelper.v1(this.left, this.top, this.right, this.order, (TextView)o);
                break;
            // Any mode but 0.
            default:
                ViewHelper.i1(this.left, this.top, this.right, this.order, (TextView)o);
        }
    }
}
