/*
 * Holds an untyped object and a flag and applies them by mode. Modes 0 and 1 read obj as
 * CharSequence and need an EditText target. Every other mode reads obj as Typeface on a View. A
 * mismatched object therefore throws ClassCastException when accept runs, not at construction.
 */
package app.util;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;

import dev.utils.app.helper.view.ViewHelper;
import dev.utils.common.ForUtils;

/**
 * detail: ConsumerSimple 实现, 按 mode 调用对应 ViewHelper 方法
 */
public final class ObjectTextAction implements ForUtils.ConsumerSimple {

    public final Object obj;
    public final boolean flag;
    public final int mode;

    public ObjectTextAction(Object obj, int mode, boolean flag){
        this.mode = mode;
        this.obj = obj;
        this.flag = flag;
    }

    @Override
    public final void accept(Object o) {
        switch (mode){
            case 0:
                ViewHelper.z1((CharSequence) this.obj, flag, (EditText)o);
                break;
            case 1:
                ViewHelper.o((CharSequence) this.obj, flag, (EditText)o);
                break;
            default:
                ViewHelper.Y0((Typeface) this.obj, flag, (View) o);
        }
    }
}
