/*
 * Passes a fixed ViewOutlineProvider to a View on each call to accept: through u1 when mode is 0,
 * and through D2 for any other mode.
 */
package app.util;

import android.view.View;
import android.view.ViewOutlineProvider;

import dev.utils.app.helper.view.ViewHelper;
import dev.utils.common.ForUtils;

/**
 * detail: ConsumerSimple 实现, 按 mode 调用对应 ViewHelper 方法
 */
public final class OutlineProviderAction implements ForUtils.ConsumerSimple {

    public final ViewOutlineProvider provider;
    public final int mode;

    public OutlineProviderAction(ViewOutlineProvider provider, int mode){
        this.mode = mode;
        this.provider = provider;
    }

    @Override
    public final void accept(Object o) {
        switch (mode){
            case 0:
                ViewHelper.u1(this.provider, (View)o);
                break;
            // Taken for every mode but 0, negatives included.
            default:
                ViewHelper.D2(this.provider, (View)o);
        }
    }
}
