/*
 * Builds a ranking table of devices by GC count, with a fixed header row in front of the data.
 * Adapter position 0 is the header, and position n shows items[n - 1] with rank n, so there is
 * always one more row than list entries.
 */
package com.cs.cachito.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.cs.cachito.R;
import com.cs.cachito.data.DeviceDkaItem;

import java.util.List;

public class DakaListAdapter extends RecyclerView.Adapter {

    /**
     * Shown in list order, because the adapter does not sort it.
     */
    public final List<DeviceDkaItem> items;

    public OnItemClick itemClickListener;

    public DakaListAdapter(List<DeviceDkaItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_daka_item, parent, false);
        return new ModeItemHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ModeItemHolder modeItemHolder = (ModeItemHolder) holder;
        if (position == 0) {
            // The first row is the table header
            modeItemHolder.rank.setText("排行");
            modeItemHolder.deviceName.setText("产品");
            modeItemHolder.gcCount.setText("GC次数");
            // INVISIBLE, unlike GONE, keeps the icon's space so the header columns line up with
            // data rows. Data rows set it back to VISIBLE because holders are reused.
            modeItemHolder.icon.setVisibility(View.INVISIBLE);
        } else {
            // Shifts by one for the header. Adapter position 3 reads items[2] and shows rank 3.
            DeviceDkaItem deviceDkaItem = items.get(position - 1);
            modeItemHolder.deviceName.setText(deviceDkaItem.getDevice_name());
            modeItemHolder.rank.setText("" + position);
            // The count is followed by a suffix meaning "times".
            modeItemHolder.gcCount.setText(deviceDkaItem.getGc_count() + "次");
            modeItemHolder.icon.setVisibility(View.VISIBLE);
            // Icons skip Glide's disk cache, so a bind that misses the memory cache loads the URL
            // again. FitCenter keeps the whole icon inside the view.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new FitCenter());
            Glide.with(modeItemHolder.itemView)
                    .load(deviceDkaItem.getIcon_url())
                    .apply(options)
                    .into(modeItemHolder.icon);
        }
        // Holds the adapter position, header row included.
        modeItemHolder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, the header.
        return items.size() + 1;
    }

    public void setOnItemClick(OnItemClick listener) {
        itemClickListener = listener;
    }

    public interface OnItemClick {
        void handleItemClick(View view, int position);
    }

    public class ModeItemHolder extends RecyclerView.ViewHolder {

        public final TextView deviceName;
        public final TextView gcCount;
        public final TextView rank;
        public final ImageView icon;

        public ModeItemHolder(@NonNull View itemView) {
            super(itemView);
            deviceName = itemView.findViewById(R.id.deviceName);
            gcCount = itemView.findViewById(R.id.gcCountTv);
            rank = itemView.findViewById(R.id.listNo);
            icon = itemView.findViewById(R.id.dada_icon);
        }
    }


}
