// Stand-in for XPopup (com.github.li-xiaojun:XPopup 2.x): a popup opened just below PopupInfo.atView, moved by
// offsetY, aligned with the view's left edge or centred on it (isCenterHorizontal).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View atView = popupInfo == null ? null : popupInfo.atView;
        View content = getImplView();
        if (atView == null || content == null) {
            return;
        }
        int[] at = new int[2];
        int[] self = new int[2];
        atView.getLocationInWindow(at);
        getLocationInWindow(self);
        float x = at[0] - self[0];
        if (popupInfo.isCenterHorizontal) {
            x += (atView.getWidth() - content.getWidth()) / 2f;
        }
        content.setTranslationX(x - content.getLeft());
        content.setTranslationY(at[1] - self[1] + atView.getHeight() + popupInfo.offsetY - content.getTop());
    }
}
