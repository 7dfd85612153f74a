/*
 * Handles the user's answers to the splash screen's agreement prompts in two stages, chosen by
 * index. In stage 0, agreeing proceeds and declining opens a second popup wired to a new stage 1
 * callback. In stage 1, agreeing proceeds and a second refusal exits the application.
 */
package com.cs.cachito.ui.activity;

import com.cs.cachito.ext.UIExtKt;
import com.cs.cachito.ui.popup.DisAgreeXieyiPopup;
import com.lxj.xpopup.XPopup;

import dev.utils.app.ActivityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SplashAgreementCallback implements Function1<Boolean, Unit> {
    public final SplashActivity activity;
    public final int index;

    public SplashAgreementCallback(SplashActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(final Boolean p) {
        SplashActivity act = this.activity;
        int index = this.index;

        boolean agreed = p.booleanValue();
        switch (index) {
            case 0:
                if (agreed) {
                    act.agreeXieyi();
                } else {
                    // The popup follows the app theme: status and navigation bars are set light
                    // only when the app is not in dark theme.
                    XPopup.Builder popupBuilder = new XPopup.Builder(act);
                    boolean isDark = UIExtKt.isDarkTheme(act);
                    popupBuilder.isDarkTheme(isDark);
                    popupBuilder.isLightStatusBar(!UIExtKt.isDarkTheme(act));
                    popupBuilder.isLightNavigationBar(!UIExtKt.isDarkTheme(act));
                    // Outside touches and the back key both leave this popup open, so neither can
                    // skip the answer.
                    popupBuilder.dismissOnTouchOutside(false);
                    popupBuilder.dismissOnBackPressed(false);

                    DisAgreeXieyiPopup popup = new DisAgreeXieyiPopup(act, new SplashAgreementCallback(act, 1));
                    popupBuilder.asCustom(popup).show();
                }
                return Unit.INSTANCE;
            default:
                if (agreed) {
                    act.agreeXieyi();
                } else {
                    ActivityUtils.getManager().exitApplication();
                }
                return Unit.INSTANCE;
        }
    }
}
