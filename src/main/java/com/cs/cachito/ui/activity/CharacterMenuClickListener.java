package com.cs.cachito.ui.activity;

import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnBottomMenuButtonClickListener;

public final class CharacterMenuClickListener implements OnBottomMenuButtonClickListener {
    @Override
    public final boolean onClick(final BaseDialog baseDialog, final View view) {
        return false;
    }
}
