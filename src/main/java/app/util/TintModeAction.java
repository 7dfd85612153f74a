/*
 * Applies a fixed PorterDuff.Mode to a View through one of three ViewHelper calls: mode 0 reaches
 * N, mode 1 reaches N1, and any other value reaches k0. The constructor takes the int mode before
 * the value.
 */
package app.util;

import android.graphics.PorterDuff;
import android.view.View;

import dev.utils.app.helper.view.ViewHelper;
import dev.utils.common.ForUtils;

/**
 * detail: ConsumerSimple 实现, 按 mode 调用对应 ViewHelper 方法
 */
public final class TintModeAction implements ForUtils.ConsumerSimple {

    /**
     * No null check is made here; the value is passed on as given.
     */
    public final PorterDuff.Mode tintMode;
    public final int mode;

    public TintModeAction(int mode, PorterDuff.Mode tintMode){
        this.mode = mode;
        this.tintMode = tintMode;
    }

    @Override
    public final void accept(Object o) {
        switch (mode){
            case 0:
                ViewHelper.N(this.tintMode, (View)o);
                break;
            case 1:
                ViewHelper.N1(this.tintMode, (View)o);
                break;
            default:
                ViewHelper.k0(this.tintMode, (View)o);
        }
    }
}
