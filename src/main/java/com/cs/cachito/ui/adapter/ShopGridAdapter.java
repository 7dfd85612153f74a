/*
 * Shows Product entries as a grid of cards with the current price, the struck-through original
 * price and the main picture. Rows are filled from the final list passed to the constructor.
 * addItem appends to that same list and announces only the new last index, so existing cards are
 * not rebound. A tap goes to the optional OnItemClick listener with the holder's binding position
 * and the product found through the row's tag.
 */
package com.cs.cachito.ui.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c_2;
import com.cs.cachito.R;
import com.cs.cachito.data.Product;

import java.util.List;

public class ShopGridAdapter extends RecyclerView.Adapter {
    /**
     * Final reference to the caller's list. addItem writes into it, so the caller sees appended
     * products, and the list has to support add.
     */
    private final List<Product> shopItems;

    public ShopGridAdapter(List<Product> shopItems) {
        this.shopItems = shopItems;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_shop_item, parent, false);
        return new DeviceItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeviceItemHolder deviceItemHolder = ((DeviceItemHolder) holder);
        Product product = shopItems.get(position);
        // Prices become text by plain string concatenation, with no currency sign or rounding.
        deviceItemHolder.getProductPrice(deviceItemHolder).setText("" + product.getPrice());
        deviceItemHolder.getProductOPrice(deviceItemHolder).setText("" + product.getOriginalPrice());
        // setFlags replaces the paint's whole flag set with STRIKE_THRU_TEXT_FLAG rather than
        // adding that flag to the existing ones.
        deviceItemHolder.getProductOPrice(deviceItemHolder).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        c_2.e(holder.itemView).c(product.getMainPic()).b().B(DeviceItemHolder.getProductImg(deviceItemHolder));

        // The tag carries the bind-time index that is used to fetch the product on a tap.
        deviceItemHolder.itemView.setTag(position);
        deviceItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    // The callback gets the holder's current binding position and the product
                    // looked up from the bind-time tag. These agree unless the list has changed
                    // since the last bind.
                    onItemClick.handleItemClick(holder.getBindingAdapterPosition(), shopItems.get((Integer) v.getTag()));
                }
            }
        });
    }

    public void notifyItem(int position) {

    }

    @Override
    public int getItemCount() {
        return shopItems.size();
    }

    /**
     * With 4 products, adding one makes getItemCount 5 and notifies an insertion at index 4, so
     * only the new card is bound.
     */
    public void addItem(Product product) {
        shopItems.add(product);
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Holder that looks up the card's views once at inflation, read by the adapter through the
     * static getters.
     */
    public class DeviceItemHolder extends RecyclerView.ViewHolder {
        private final ImageView productImg;
        private final TextView productName;
        private final TextView productPrice;
        private final TextView productOPrice;

        public static ImageView getProductImg(DeviceItemHolder deviceItemHolder) {
            return deviceItemHolder.productImg;
        }

        public static TextView getProductOPrice(DeviceItemHolder deviceItemHolder) {
            return deviceItemHolder.productOPrice;
        }

        public static TextView getProductPrice(DeviceItemHolder deviceItemHolder) {
            return deviceItemHolder.productPrice;
        }

        public DeviceItemHolder(View itemView) {
            super(itemView);
            productOPrice = itemView.findViewById(R.id.productOPrice);
            productPrice = itemView.findViewById(R.id.productPrice);
            productName = itemView.findViewById(R.id.productName);
            productImg = itemView.findViewById(R.id.productImg);
        }
    }

    public interface OnItemClick {
        void handleItemClick(int position, Product product);
    }

    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Static accessor for the listener, which is null until setOnItemClick runs.
     */
    public static OnItemClick getOnItemClick(ShopGridAdapter shopGridAdapter) {
        return shopGridAdapter.onItemClick;
    }

    /**
     * Returns, as a raw List, the same final list the adapter binds from, so changes made through
     * it show after a notify.
     */
    public static List getShopItems(ShopGridAdapter shopGridAdapter) {
        return shopGridAdapter.shopItems;
    }
}
