/*
 * Shows DIYData entries as image-only tiles, drawing each one from its image resource id. There is
 * no click handling, and each row view carries its adapter index as a tag for outside code to
 * read. The list can be read or swapped through the getter and setter, and a swap needs a separate
 * notify call to redraw.
 */
package com.cs.cachito.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cs.cachito.R;
import com.cs.cachito.data.DIYData;

import java.util.List;

public class DiyCollectItemAdapter extends RecyclerView.Adapter<DiyCollectItemAdapter.RemoteItemHolder> {
    private List<DIYData> remoteItems;
    public DiyCollectItemAdapter(List<DIYData> remoteItems) {
        this.remoteItems = remoteItems;
    }

    @NonNull
    @Override
    public RemoteItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_diycollect_item_item, parent, false);
        return new RemoteItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RemoteItemHolder holder, int position) {
        DIYData diyData = remoteItems.get(position);
        // The resource id is used exactly as given, with no special case for entries without an
        // image.
        holder.dwIcon.setImageResource(diyData.getImgRes());
        // The tag is an autoboxed Integer index that stays valid only until the list changes
        // without a rebind.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return remoteItems.size();
    }

    public class RemoteItemHolder extends RecyclerView.ViewHolder {
        private final ImageView dwIcon;

        public RemoteItemHolder(View itemView) {
            super(itemView);
            dwIcon = itemView.findViewById(R.id.dwIcon);
        }

        public static ImageView getDwIcon(RemoteItemHolder holder) {
            return holder.dwIcon;
        }
    }

    public List<DIYData> getRemoteItems() {
        return remoteItems;
    }


    /**
     * Replaces only the reference, so the adapter keeps showing the old rows until it is notified.
     */
    public void setRemoteItems(List<DIYData> remoteItems) {
        this.remoteItems = remoteItems;
    }

}
