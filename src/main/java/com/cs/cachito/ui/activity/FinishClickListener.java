/*
 * Shared click handler for several activities: the kind given at construction picks one branch,
 * which either closes the given activity or, for kind 5, copies its remote code. The activity is
 * held as the common base type and cast inside each branch, so the kind and the real activity
 * class must agree.
 */
package com.cs.cachito.ui.activity;

import android.view.View;

import com.cs.cachito.base.BaseViewBindingActivity;
import com.hjq.toast.Toaster;

import dev.utils.app.ClipboardUtils;

public final class FinishClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseViewBindingActivity activity;

    public FinishClickListener(BaseViewBindingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BaseViewBindingActivity activity = this.activity;
        // Each kind from 0 to 8 maps to one activity class, and a mismatched pair throws
        // ClassCastException at the cast. Every branch except 5 ends by calling finish().
        switch (this.kind) {
            case 0:
                int initialIndex = DakaActivity.initialIndex;
                ((DakaActivity) activity).finish();
                return;
            case 1:
                int defaultValue = DiliangActivity.DEFAULT_VALUE;
                ((DiliangActivity) activity).finish();
                return;
            case 2:
                int defaultValue2 = DiyActivity.DEFAULT_VALUE;
                ((DiyActivity) activity).finish();
                return;
            case 3:
                int defaultState = DxOtaActivity.DEFAULT_STATE;
                ((DxOtaActivity) activity).finish();
                return;
            case 4:
                int defaultCode = JifenActivity.defaultCode;
                ((JifenActivity) activity).finish();
                return;
            // Kind 5 keeps the activity open. It puts the remote code on the clipboard and shows a
            // toast saying the code was copied and can be shared.
            case 5:
                ClipboardUtils.copyText(((RemoteActivity) activity).getRemoteCode());
                Toaster.show("远程码已复制到剪切板，可分享使用哦");
                return;
            case 6:
                int modeCreate = ShoppingAddAddressActivity.MODE_CREATE;
                ((ShoppingAddAddressActivity) activity).finish();
                return;
            case 7:
                int defaultTabIndex = ShoppingMallActivity.DEFAULT_TAB_INDEX;
                ((ShoppingMallActivity) activity).finish();
                return;
            case 8:
                int defaultValue3 = ShoppingOrderListActivity.defaultValue;
                ((ShoppingOrderListActivity) activity).finish();
                return;
            // Any kind outside 0–8, negative values included, lands here and is cast to the
            // voice-volume animation screen.
            default:
                int initialValue = VoiceVolumeAnimationActivity.initialValue;
                ((VoiceVolumeAnimationActivity) activity).finish();
                return;
        }
    }
}
