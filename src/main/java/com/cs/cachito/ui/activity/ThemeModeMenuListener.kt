/*
 * Saves the theme mode picked in the bottom menu into ThemeConfig and applies it when OK is
 * pressed. It then recreates the settings activity so it redraws with the new mode.
 */
package com.cs.cachito.ui.activity

import android.view.View
import com.cs.cachito.utils.ThemeConfig
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.interfaces.OnBottomMenuButtonClickListener
import java.util.concurrent.atomic.AtomicReference

class ThemeModeMenuListener(
    val modeRef: AtomicReference<Int?>,
    val activity: SettingActivity
) : OnBottomMenuButtonClickListener<BottomMenu> {
    override fun onClick(dialog: BottomMenu?, v: View?): Boolean {
        // Expects the shared reference to hold a mode, because the non-null assertion throws on
        // null.
        ThemeConfig.currentMode = modeRef.get()!!
        ThemeConfig.applyCurrentMode()
        activity.recreate()
        return false
    }

}
