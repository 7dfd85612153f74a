/*
 * Hands a fixed Drawable to one of thirteen ViewHelper calls, chosen by mode when accept runs.
 * Each branch casts the target to the type its call takes: TextView for most, View for modes 2, 3,
 * 6 and 8, and EditText for mode 11. Passing a plain View where a TextView is expected therefore
 * throws ClassCastException. The same Drawable object is handed to every target an instance is
 * applied to.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import dev.utils.app.helper.view.ViewHelper;
import dev.utils.common.ForUtils;

/**
 * detail: ConsumerSimple 实现, 按 mode 调用对应 ViewHelper 方法
 */
public final class DrawableTextAction implements ForUtils.ConsumerSimple {

    public final Drawable d;
    public final int mode;

    public DrawableTextAction(Drawable d, int mode){
        this.mode = mode;
        this.d = d;
    }

    @Override
    public final void accept(Object o) {
        switch (mode){
            case 0:
                ViewHelper.C2(d, (TextView)o);
                break;
            case 1:
                ViewHelper.Q0(d, (TextView)o);
                break;
            case 2:
                ViewHelper.R0(d, (View)o);
                break;
            case 3:
                ViewHelper.X(d, (View)o);
                break;
            case 4:
                ViewHelper.O(d, (TextView)o);
                break;
            case 5:
                ViewHelper.m0(d, (TextView)o);
                break;
            case 6:
                ViewHelper.p2(d, (View)o);
                break;
            case 7:
                ViewHelper.p1(d, (TextView)o);
                break;
            case 8:
                ViewHelper.y2(d, (View)o);
                break;
            case 9:
                ViewHelper.n(d, (TextView)o);
                break;
            case 10:
                ViewHelper.u(d, (TextView)o);
                break;
            case 11:
                ViewHelper.P(d, (EditText)o);
                break;
            // Mode 12 and every value outside 0 to 11 use this TextView call.
            default:
                ViewHelper.b(d, (TextView)o);
        }
    }
}
