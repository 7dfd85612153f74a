// Stand-in for XPopup (com.github.li-xiaojun:XPopup 2.x): told when the image viewer turns to another image.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
