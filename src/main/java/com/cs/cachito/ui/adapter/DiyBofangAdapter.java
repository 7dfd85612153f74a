/*
 * Shows DIYData entries as icon tiles and reports a tap on a tile, with the tapped entry, to an
 * optional OnItemClick listener. onBindViewHolder chooses per entry between an image resource and
 * a coloured swatch. Each branch resets the properties the other branch sets, because holders are
 * reused across entries. The backing list is held by reference and can be swapped with
 * setRemoteItems, which only replaces the reference, so a redraw needs a separate notify call.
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

import dev.utils.app.ResourceUtils;

import java.util.List;

public class DiyBofangAdapter extends RecyclerView.Adapter<DiyBofangAdapter.RemoteItemHolder> {
    private List<DIYData> remoteItems;
    private OnItemClick onItemClick;

    public DiyBofangAdapter(List<DIYData> remoteItems) {
        this.remoteItems = remoteItems;
    }

    /**
     * Static accessor for the current listener, which is null until setOnItemClick runs.
     */
    public static OnItemClick getOnItemClick(DiyBofangAdapter adapter) {
        return adapter.onItemClick;
    }

    @NonNull
    @Override
    public RemoteItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_diybofang_item, parent, false);
        return new RemoteItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RemoteItemHolder holder, int position) {
        DIYData diyData = remoteItems.get(position);
        // Items without an image are drawn as a plain colour whose opacity follows the command value
        if (diyData.getImgRes() == -1) {
            // Clearing the drawable stops a recycled holder from showing the previous tile's image
            // on top of the colour.
            holder.dwIcon.setImageDrawable(null);
            holder.dwIcon.setBackgroundColor(ResourceUtils.getColor(R.color.main_text_color));
            holder.dwIcon.setAlpha((float) diyData.getCommand() / 10F);
        } else {
            // Background and alpha are reset for the same reason, since a holder last bound to a
            // swatch would otherwise keep its colour and faded opacity.
            holder.dwIcon.setBackground(null);
            holder.dwIcon.setAlpha(1F);
            holder.dwIcon.setImageResource(diyData.getImgRes());
        }
        // A new listener is attached on every bind, so a recycled holder never reports the entry
        // it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the DIYData object captured at bind time rather than a
                // position, and a tap is ignored when no listener is set.
                if (onItemClick != null) {
                    onItemClick.handleItemClick(v, diyData);
                }
            }
        });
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

    public interface OnItemClick {
        void handleItemClick(View view, DIYData item);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public List<DIYData> getRemoteItems() {
        return remoteItems;
    }


    public void setRemoteItems(List<DIYData> remoteItems) {
        this.remoteItems = remoteItems;
    }


}
