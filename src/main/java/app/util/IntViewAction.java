/*
 * Applies a fixed int to a target through one of twenty-three ViewHelper calls, chosen by mode on
 * each call of accept. Most branches cast the target to View, but modes 4 and 12 need an
 * ImageView, mode 20 a TextView and the default an EditText. The caller must therefore match the
 * mode to the target type. Because the default needs an EditText, an out-of-range mode such as 30
 * on a plain View throws ClassCastException rather than falling back quietly.
 */
package app.util;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import dev.utils.app.helper.view.ViewHelper;
import dev.utils.common.ForUtils;

/**
 * detail: ConsumerSimple 实现, 按 mode 调用对应 ViewHelper 方法
 */
public final class IntViewAction implements ForUtils.ConsumerSimple {

    /**
     * Held from the index argument and passed first to every call unchanged.
     */
    public final int inx;
    /**
     * Values 0 to 21 each name a call; any other value takes the EditText default.
     */
    public final int mode;

    public IntViewAction(int index, int mode){
        this.mode = mode;
        this.inx = index;
    }

    @Override
    public final void accept(Object o) {
        switch (mode){
            case 0:
                ViewHelper.j(this.inx, (View)o);
                break;
            case 1:
                ViewHelper.t1(this.inx, (View)o);
                break;
            case 2:
                ViewHelper.H(this.inx, (View)o);
                break;
            case 3:
                ViewHelper.r1(this.inx, (View)o);
                break;
            case 4:
                // Needs an ImageView here, as does mode 12.
                ViewHelper.v(this.inx, (ImageView)o);
                break;
            case 5:
                ViewHelper.o2(this.inx, (View)o);
                break;
            case 6:
                ViewHelper.T0(this.inx, (View)o);
                break;
            case 7:
                ViewHelper.f0(this.inx, (View)o);
                break;
            case 8:
                ViewHelper.n2(this.inx, (View)o);
                break;
            case 9:
                ViewHelper.u2(this.inx, (View)o);
                break;
            case 10:
                ViewHelper.V1(this.inx, (View)o);
                break;
            case 11:
                ViewHelper.B(this.inx, (View)o);
                break;
            case 12:
                ViewHelper.i0(this.inx, (ImageView)o);
                break;
            case 13:
                ViewHelper.U1(this.inx, (View)o);
                break;
            case 14:
                ViewHelper.P0(this.inx, (View)o);
                break;
            case 15:
                ViewHelper.Q1(this.inx, (View)o);
                break;
            case 16:
                ViewHelper.V(this.inx, (View)o);
                break;
            case 17:
                ViewHelper.F1(this.inx, (View)o);
                break;
            case 18:
                ViewHelper.x1(this.inx, (View)o);
                break;
            case 19:
                ViewHelper.G1(this.inx, (View)o);
                break;
            case 20:
                // The only branch that needs a TextView.
                ViewHelper.i(this.inx, (TextView)o);
                break;
            case 21:
                ViewHelper.b0(this.inx, (View)o);
                break;
            default:
                // Reached for mode 22 and any unlisted value, such as -1; the target must be an
                // EditText.
                ViewHelper.J0(this.inx, (EditText)o);
        }
    }
}
