/*
 * Hands a fixed TextWatcher to an EditText for each object given to accept: through S0 when mode
 * is 0 and through F0 otherwise.
 */
package app.util;

import android.text.TextWatcher;
import android.widget.EditText;

import dev.utils.app.helper.view.ViewHelper;
import dev.utils.common.ForUtils;

/**
 * detail: ConsumerSimple 实现, 按 mode 调用对应 ViewHelper 方法
 */
public final class TextWatcherAction implements ForUtils.ConsumerSimple {

    /**
     * The same watcher instance is passed to every target the action is applied to.
     */
    public final TextWatcher watcher;
    public final int mode;

    public TextWatcherAction(TextWatcher watcher, int mode){
        this.mode = mode;
        this.watcher = watcher;
    }

    @Override
    public final void accept(Object o) {
        switch (mode){
            case 0:
                ViewHelper.S0(this.watcher, (EditText)o);
                break;
            default:
                ViewHelper.F0(this.watcher, (EditText)o);
        }
    }
}
