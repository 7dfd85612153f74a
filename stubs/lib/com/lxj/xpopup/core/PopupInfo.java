// Stand-in for XPopup (com.github.li-xiaojun:XPopup 2.x): the options a popup is shown with.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public View atView = null;
    public int offsetY;
    public boolean isCenterHorizontal = false;
    public boolean isDarkTheme = false;
    /** 1 light, -1 dark, 0 left as the screen has it. */
    public int isLightStatusBar = 0;
    public int isLightNavigationBar = 0;
}
