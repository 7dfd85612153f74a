// Stand-in for XPopup (com.github.li-xiaojun:XPopup 2.x): a drawer along the left edge, full height.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeImplView(FrameLayout.LayoutParams params) {
        // Always the start edge in this stub; XPopup places the drawer after
        // PopupInfo.popupPosition, left or right.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.START;
    }
}
