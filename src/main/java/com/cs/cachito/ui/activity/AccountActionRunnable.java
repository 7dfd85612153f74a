/*
 * Runs once a WaitDialog completes and performs a follow-up picked by the action code given at
 * construction. Code 0 logs the account out and opens the login screen, and any other code closes
 * the current screen.
 */
package com.cs.cachito.ui.activity;

import com.cs.cachito.base.BaseViewBindingActivity;
import com.cs.cachito.ext.AccountExtKt;
import com.cs.cachito.ext.IntentExtKt;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.DialogXRunnable;

public final class AccountActionRunnable implements DialogXRunnable<WaitDialog> {
    public final int action;
    public final BaseViewBindingActivity activity;

    public AccountActionRunnable(BaseViewBindingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run(WaitDialog result) {
        // Each branch casts the shared activity to a specific screen, so code 0 must come with a
        // DeleteAccountActivity and other codes with a FeedbackActivity, or the cast throws
        // ClassCastException.
        switch (action) {
            case 0:
                AccountExtKt.accountLogout();
                DeleteAccountActivity deleteAct = (DeleteAccountActivity) activity;
                IntentExtKt.jumpLogin(deleteAct);
                break;
            default:
                FeedbackActivity feedbackAct = (FeedbackActivity) activity;
                feedbackAct.finish();
        }
    }
}
