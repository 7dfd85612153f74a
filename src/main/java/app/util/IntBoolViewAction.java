/*
 * Forwards a fixed int and boolean to one of eleven ViewHelper calls on a View, chosen by mode,
 * for each object passed to accept. The constructor takes index, mode, flag, but every call
 * receives index, then flag, then the View. Since index and mode are both int, passing them in
 * swapped order at construction would still compile.
 */
package app.util;

import android.view.View;

import dev.utils.app.helper.view.ViewHelper;
import dev.utils.common.ForUtils;

/**
 * detail: ConsumerSimple 实现, 按 mode 调用对应 ViewHelper 方法
 */
public final class IntBoolViewAction implements ForUtils.ConsumerSimple {

    /**
     * Stored from the constructor's index parameter and passed first to every call, with no bounds
     * check here.
     */
    public final int inx;
    public final boolean flag;
    public final int mode;

    public IntBoolViewAction(int index, int mode, boolean flag){
        this.mode = mode;
        this.inx = index;
        this.flag = flag;
    }

    @Override
    public final void accept(Object o) {
        switch (mode){
            case 0:
                ViewHelper.x2(inx, flag, (View)o);
                break;
            case 1:
                ViewHelper.g0(inx, flag, (View)o);
                break;
            case 2:
                ViewHelper.R1(inx, flag, (View)o);
                break;
            case 3:
                ViewHelper.z2(inx, flag, (View)o);
                break;
            case 4:
                ViewHelper.X0(inx, flag, (View)o);
                break;
            case 5:
                ViewHelper.z(inx, flag, (View)o);
                break;
            case 6:
                ViewHelper.F2(inx, flag, (View)o);
                break;
            case 7:
                ViewHelper.B0(inx, flag, (View)o);
                break;
            case 8:
                ViewHelper.H0(inx, flag, (View)o);
                break;
            case 9:
                ViewHelper.m2(inx, flag, (View)o);
                break;
            // Mode 10 and every value outside 0 to 9 reach t2.
            default:
                ViewHelper.t2(inx, flag, (View)o);
        }
    }
}
