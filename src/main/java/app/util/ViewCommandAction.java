/*
 * Combines an int index with an untyped object for two uses. accept forwards them to one of five
 * ViewHelper calls chosen by mode. perform, as an AccessibilityViewCommand, sets a
 * SideSheetBehavior's state. Both paths cast obj, so its runtime type must fit whichever path
 * runs: Paint for mode 0, CharSequence, int[] or Typeface for modes 1 to 3, Drawable otherwise,
 * and SideSheetBehavior for perform.
 */
package app.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

import dev.utils.app.helper.view.ViewHelper;
import dev.utils.common.ForUtils;

/**
 * detail: ConsumerSimple & AccessibilityViewCommand 实现
 */
public final class ViewCommandAction implements ForUtils.ConsumerSimple,
        AccessibilityViewCommand {

    public final int inx;
    public final Object obj;
    public final int mode;

    /**
     * Fixes mode at 0, so accept always takes the Paint branch.
     */
    public ViewCommandAction(int index, Paint p){
        this.mode = 0;
        this.inx = index;
        this.obj = p;
    }

    public ViewCommandAction(int index, int mode, Object obj){
        this.mode = mode;
        this.inx = index;
        this.obj = obj;
    }

    @Override
    public void accept(Object o) {
        switch (mode){
            case 0:
                ViewHelper.e2(this.inx, (Paint)obj, (View)o);
                break;
            case 1:
                // The only branch that puts the View first and the index last.
                ViewHelper.u0((View)o, (CharSequence)obj, this.inx);
                break;
            case 2:
                ViewHelper.E2((int[])obj, this.inx, (View)o);
                break;
            case 3:
                ViewHelper.f1((Typeface)obj, this.inx, (View)o);
                break;
            // Mode 4 and any unlisted value need obj to be a Drawable.
            default:
                ViewHelper.M((Drawable)obj, this.inx, (View)o);
        }
    }

    @Override
    public boolean perform(View view, CommandArguments args) {
        int y = SideSheetBehavior.y;
        // obj 为 SideSheetBehavior, inx 为目标状态
        ((SideSheetBehavior)this.obj).setState(this.inx);
        return true;
    }
}
