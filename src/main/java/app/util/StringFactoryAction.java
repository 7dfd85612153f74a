/*
 * Serves two roles from one string. As an ObjectConstructor, construct returns the result of one
 * of six ConstructorConstructor calls chosen by mode. As a ConsumerSimple, accept passes the
 * string to ViewHelper.O1 on an EditText. Only construct reads mode, and each construct call runs
 * its helper again, so nothing is kept between calls.
 */
package app.util;

import android.widget.EditText;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import dev.utils.app.helper.view.ViewHelper;
import dev.utils.common.ForUtils;

/**
 * detail: ConstructorConstructor ObjectConstructor & ConsumerSimple
 */
public final class StringFactoryAction implements ForUtils.ConsumerSimple,
        ObjectConstructor {

    public final String text;
    public final int mode;

    public StringFactoryAction(String text, int mode){
        this.mode = mode;
        this.text = text;
    }

    // ====================
    // = ConstructorBuild =
    // ====================

    @Override
    public Object construct() {
        // Mode 0 has no case of its own and shares the default with every value outside 1 to 5, so
        // modes 0 and 6 reach the same call.
        switch (mode){
            case 1:
                return ConstructorConstructor.o(this.text);
            case 2:
                return ConstructorConstructor.n(this.text);
            case 3:
                return ConstructorConstructor.k(this.text);
            case 4:
                return ConstructorConstructor.q(this.text);
            case 5:
                return ConstructorConstructor.d(this.text);
            default:
                return ConstructorConstructor.u(this.text);
        }
    }

    // ===============
    // = ViewConsume =
    // ===============

    @Override
    public void accept(Object o) {
        // Runs the same way whatever mode holds.
        ViewHelper.O1(this.text, (EditText)o);
    }
}
