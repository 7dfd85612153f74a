/*
 * Click handler for the pay-order screen, with kind choosing the action. Kind 0 closes the screen.
 * Kind 1 opens the address list through the activity's addressLauncher, so the choice returns as
 * an activity result. Any other kind asks the user to pick a payment method.
 */
package com.cs.cachito.ui.activity;

import android.content.Intent;
import android.view.View;

import com.cs.cachito.ext.UIExtKt;
import com.lxj.xpopup.XPopup;

import kotlin.collections.CollectionsKt;

public final class ShoppingPayOrderClickListener implements View.OnClickListener {
    public final int kind;
    public final ShoppingPayOrderActivity activity;

    public ShoppingPayOrderClickListener(int kind, ShoppingPayOrderActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ShoppingPayOrderActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                Intent intent = new Intent(activity, ShoppingAddressListActivity.class);
                activity.addressLauncher.launch(intent);
                return;
            default:
                // The popup's theme follows the activity's dark mode, and it asks for light status
                // and navigation bars only when dark mode is off.
                boolean isDarkTheme = UIExtKt.isDarkTheme(activity);
                XPopup.Builder builder = new XPopup.Builder(activity);
                builder.isDarkTheme(isDarkTheme);
                builder.isLightStatusBar(!UIExtKt.isDarkTheme(activity));
                builder.isLightNavigationBar(!UIExtKt.isDarkTheme(activity));
                // Offers two payment-method labels in a centered list, and the selection goes to a
                // PayOrderResultHandler of kind 2 bound to the same activity.
                builder.asCenterList("选择支付方式",
                        CollectionsKt.listOf(new String[]{"微信", "支付宝"}).toArray(new String[0]),
                        new PayOrderResultHandler(2, activity)).show();
                return;
        }
    }
}
