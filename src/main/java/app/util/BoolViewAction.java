/*
 * Forwards a fixed boolean to one of fifteen ViewHelper calls, picked by an integer mode set at
 * construction. An instance is built once with its flag and mode, then accept is called with each
 * target object. Both fields are final, so one instance applies the same call every time. The
 * argument is cast to the type the chosen call takes, so a wrong object type throws
 * ClassCastException, while null passes the cast unchanged.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import dev.utils.app.helper.view.ViewHelper;
import dev.utils.common.ForUtils;

/**
 * detail: ConsumerSimple 实现, 按 mode 调用对应 ViewHelper 方法
 */
public final class BoolViewAction implements ForUtils.ConsumerSimple {

    public final boolean flag;
    /**
     * Selects the branch in accept: 0 to 13 each name one call, and any other value, negatives
     * included, takes the default branch.
     */
    public final int mode;

    public BoolViewAction(boolean flag, int mode){
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public final void accept(Object o) {
        switch (mode){
            case 0:
                // Only this branch passes the flag before the target, and it needs an ImageView.
                ViewHelper.a1(flag, (ImageView)o);
                break;
            case 1:
                ViewHelper.t0((View)o, flag);
                break;
            case 2:
                ViewHelper.G2((View)o, flag);
                break;
            case 3:
                ViewHelper.M0((View)o, flag);
                break;
            case 4:
                ViewHelper.g((View)o, flag);
                break;
            case 5:
                ViewHelper.d((View)o, flag);
                break;
            case 6:
                ViewHelper.Z((View)o, flag);
                break;
            case 7:
                // Needs a ViewGroup, so a plain View fails the cast here.
                ViewHelper.x0((ViewGroup)o, flag);
                break;
            case 8:
                ViewHelper.T((View)o, flag);
                break;
            case 9:
                ViewHelper.Y((View)o, flag);
                break;
            case 10:
                ViewHelper.h((View)o, flag);
                break;
            case 11:
                // Needs an EditText.
                ViewHelper.X1((EditText)o, flag);
                break;
            case 12:
                ViewHelper.K1((View)o, flag);
                break;
            case 13:
                ViewHelper.L((View)o, flag);
                break;
            default:
                // Reached for mode 14 and for every value outside 0 to 13, such as 99 or -1.
                ViewHelper.y1((View)o, flag);
        }
    }
}
