/*
 * Bottom-menu button handler that only returns false, which lets DialogX close the menu normally
 * when the button is tapped.
 */
package com.cs.cachito.ui.activity;

import android.view.View;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnBottomMenuButtonClickListener;

public final class CharacterMenuClickListener implements OnBottomMenuButtonClickListener<BottomMenu> {
    @Override
    public final boolean onClick(final BottomMenu baseDialog, final View view) {
        return false;
    }
}
