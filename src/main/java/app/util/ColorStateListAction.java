/*
 * Applies a fixed ColorStateList through one of three ViewHelper calls on each View passed to
 * accept, choosing by mode. Modes 0 and 1 each pick their own call, and every other value picks
 * the last. The constructor takes mode before the value, unlike most sibling actions.
 */
package app.util;

import android.content.res.ColorStateList;
import android.view.View;

import dev.utils.app.helper.view.ViewHelper;
import dev.utils.common.ForUtils;

/**
 * detail: ConsumerSimple 实现, 按 mode 调用对应 ViewHelper 方法
 */
public final class ColorStateListAction implements ForUtils.ConsumerSimple {

    public final ColorStateList tint;
    public final int mode;

    public ColorStateListAction(int mode, ColorStateList tint){
        this.mode = mode;
        this.tint = tint;
    }

    @Override
    public final void accept(Object o) {
        switch (mode){
            case 0:
                ViewHelper.e0(this.tint, (View)o);
                break;
            case 1:
                ViewHelper.C0(this.tint, (View)o);
                break;
            // Covers mode 2 and any other unlisted value.
            default:
                ViewHelper.l0(this.tint, (View)o);
        }
    }
}
