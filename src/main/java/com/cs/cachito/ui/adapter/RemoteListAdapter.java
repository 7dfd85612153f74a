/*
 * Shows remote pairing entries as cards with a device name, password, pairing status and device
 * picture. One adapter-level click listener is attached to every row view when the row is created.
 * onClick maps the tapped view back to its entry through the index that onBindViewHolder stores in
 * the view's tag. windowWidth is fixed at construction and sets the width requested for each card
 * picture.
 */
package com.cs.cachito.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cs.cachito.R;
import com.cs.cachito.data.RemoteItem;
import com.cs.cachito.utils.DensityUtil;

import java.util.List;

public class RemoteListAdapter extends RecyclerView.Adapter<RemoteListAdapter.RemoteItemHolder> implements View.OnClickListener {
    private List<RemoteItem> remoteItems;
    private OnItemClick onItemClick;
    /**
     * Width for the picture request, paired with a height from DensityUtil.dip2px of 114.
     */
    private final int windowWidth;

    public RemoteListAdapter(List<RemoteItem> remoteItems, int windowWidth) {
        this.remoteItems = remoteItems;
        this.windowWidth = windowWidth;
    }

    @NonNull
    @Override
    public RemoteItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout parameters from the XML are not
        // applied to the row view.
        View itemView = View.inflate(parent.getContext(), R.layout.list_remote_item, null);
        // The same listener object serves every row, and it relies on the tag set in
        // onBindViewHolder to know which row was tapped.
        itemView.setOnClickListener(this);
        return new RemoteItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RemoteItemHolder holder, int position) {
        RemoteItem remoteItem = remoteItems.get(position);
        holder.deviceName.setText(remoteItem.getDevice_name());
        holder.remotePwdTv.setText(remoteItem.getRemote_pwd());
        // A remote user id of "0" means nobody has joined yet
        holder.isConnect.setText(TextUtils.equals(remoteItem.getRemote_user_id(), "0") ? "等待加入" : "已配对");
        // The picture is requested with a corner radius of 12 and resized to windowWidth by the
        // computed height before it is placed in the card icon.
        RoundedCorners roundedCorners = new RoundedCorners(12);
        RequestOptions options = new RequestOptions().transform(roundedCorners).override(windowWidth, DensityUtil.dip2px(holder.itemView.getContext(), 114));
        Glide.with(holder.itemView).load(remoteItem.getDevice_pic()).apply(options).centerCrop().into(holder.deiceIcon);
        // onClick reads this tag back. It is the index at bind time, so it goes stale if the list
        // changes without a rebind.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return remoteItems.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClick != null) {
            // The cast requires the tag to be the Integer set in onBindViewHolder, and a tap is
            // ignored when no listener is set.
            onItemClick.handleItemClick(v, remoteItems.get((Integer) v.getTag()));
        }
    }

    public interface OnItemClick {
        void handleItemClick(View view, RemoteItem item);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public List<RemoteItem> getRemoteItems() {
        return remoteItems;
    }


    /**
     * Replaces only the reference, so a redraw needs a separate notify call.
     */
    public void setRemoteItems(List<RemoteItem> remoteItems) {
        this.remoteItems = remoteItems;
    }

    public class RemoteItemHolder extends RecyclerView.ViewHolder {
        private final ImageView deiceIcon;
        private final TextView remotePwdTv;
        private final TextView deviceName;
        private final TextView isConnect;


        public RemoteItemHolder(View itemView) {
            super(itemView);
            deiceIcon = itemView.findViewById(R.id.deiceIcon);
            remotePwdTv = itemView.findViewById(R.id.remotePwdTxt);
            deviceName = itemView.findViewById(R.id.deviceNameTxt);
            isConnect = itemView.findViewById(R.id.isConnect);
        }

        /**
         * The static getters expose the holder's private views to code outside it.
         */
        public static ImageView getDeiceIcon(RemoteItemHolder holder) {
            return holder.deiceIcon;
        }

        public static TextView getDeviceName(RemoteItemHolder holder) {
            return holder.deviceName;
        }

        public static TextView getIsConnect(RemoteItemHolder holder) {
            return holder.isConnect;
        }

        public static TextView getRemotePwdTv(RemoteItemHolder holder) {
            return holder.remotePwdTv;
        }
    }
}
