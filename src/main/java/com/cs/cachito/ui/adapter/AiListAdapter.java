/*
 * Shows AI mode entries as rows with a name, an English name and a rounded avatar, and forwards
 * taps and long presses to one OnItemClick listener. The adapter itself is the click handler on
 * every row view. Binding stores each row's position in its view tag, and the handlers use that
 * tag to fetch the item from the current list. With no listener set, taps do nothing and long
 * presses are not consumed.
 */
package com.cs.cachito.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cs.cachito.R;
import com.cs.cachito.data.AIModeItem;
import com.cs.cachito.utils.DensityUtil;

import java.util.List;

public class AiListAdapter extends RecyclerView.Adapter implements View.OnClickListener,
        View.OnLongClickListener {

    /**
     * Replaced by setRemoteItems with no notify call, so whoever swaps it must notify the adapter
     * before the rows redraw. The positions stored in tags refer to this list.
     */
    public List<AIModeItem> items;
    public OnItemClick itemClickListener;

    public AiListAdapter(List<AIModeItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = View.inflate(parent.getContext(), R.layout.list_ai_item, null);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        return new RemoteItemHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RemoteItemHolder remoteItemHolder = (RemoteItemHolder) holder;
        AIModeItem remoteItem = items.get(position);
        remoteItemHolder.name.setText(remoteItem.getName());
        remoteItemHolder.description.setText(remoteItem.getEn_name());
        // A 27 dp corner radius on a 56 dp center-cropped image is just under half the side, so
        // the avatar looks nearly round. The override fixes the loaded size at 56 dp square.
        RoundedCorners roundedCorners = new RoundedCorners(DensityUtil.dip2px(remoteItemHolder.itemView.getContext(), 27.0F));
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), roundedCorners).override(DensityUtil.dip2px(remoteItemHolder.itemView.getContext(), 56.0F), DensityUtil.dip2px(remoteItemHolder.itemView.getContext(), 56.0F));
        Glide.with(remoteItemHolder.avatar).load(remoteItem.getPic()).apply(options).into(remoteItemHolder.avatar);
        // The tag is the position at bind time. onClick and onLongClick read it back, so it only
        // matches while the list is the one that was bound.
        remoteItemHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public final void onClick(View v) {
        if (itemClickListener != null) {
            int position = (int) v.getTag();
            AIModeItem item = items.get(position);
            itemClickListener.handleItemClick(v, item);
        }
    }

    @Override
    public final boolean onLongClick(View v) {
        if (itemClickListener != null) {
            int position = (int) v.getTag();
            AIModeItem item = items.get(position);
            itemClickListener.handleLongItemClick(v, item);
        }
        // Returns true, which consumes the long press, only when a listener is set. Otherwise it
        // returns false and the view's normal long-press handling goes on.
        return itemClickListener != null;
    }

    public void setOnItemClick(OnItemClick listener) {
        itemClickListener = listener;
    }

    public interface OnItemClick {
        void handleItemClick(View view, AIModeItem item);

        void handleLongItemClick(View view, AIModeItem item);
    }

    public void setRemoteItems(List<AIModeItem> items) {
        this.items = items;
    }

    public List<AIModeItem> getRemoteItems() {
        return items;
    }

    /**
     * Looks up the avatar and both text views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public class RemoteItemHolder extends RecyclerView.ViewHolder {

        public final ImageView avatar;
        public final TextView description;
        public final TextView name;

        public RemoteItemHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.aiAvatarIcon);
            description = itemView.findViewById(R.id.tvAiDes);
            name = itemView.findViewById(R.id.tvAiName);
        }
    }

}
