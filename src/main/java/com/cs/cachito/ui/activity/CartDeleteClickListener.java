/*
 * Handles the confirm button of a delete dialog for one shopping-cart row and forwards the
 * deletion to the cart screen.
 */
package com.cs.cachito.ui.activity;

import android.view.View;

import com.cs.cachito.data.ShoppingCartItem;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

public final class CartDeleteClickListener implements OnDialogButtonClickListener<MessageDialog> {
    public final ShoppingCartActivity activity;
    public final ShoppingCartItem item;
    public final int position;

    public CartDeleteClickListener(final ShoppingCartActivity activity, final ShoppingCartItem item, final int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    @Override
    public final boolean onClick(final MessageDialog baseDialog, final View view) {
        long id = this.item.getId();
        // Passes the row position and item id that were captured when the dialog was built, so it
        // acts on the row the dialog was opened for.
        this.activity.deleteItem(this.position, id);
        // Returning false lets DialogX close the dialog after the click.
        return false;
    }
}
