/*
 * Lists points records one row each, showing the display amount, the operation time and the type
 * description. The list is final and read directly on every bind, so changes must go into that
 * same list and be followed by a notify call.
 */
package com.cs.cachito.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cs.cachito.R;
import com.cs.cachito.data.PreComputeDataCoupon;
import com.cs.cachito.data.Record;

import java.util.List;

public class JifenListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<Record> records;
    public OnItemClick itemClickListener;

    public JifenListAdapter(List<Record> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_jifen_item, parent, false);
        return new DeviceItemHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeviceItemHolder deviceItemHolder = (DeviceItemHolder) holder;
        // Records map one to one onto positions, with no header row.
        Record record = records.get(position);
        // Field names differ from what they show. discount gets the display amount, startDateTime
        // the operation time and expireDateTime the type description.
        deviceItemHolder.discount.setText(record.getShowAmount());
        deviceItemHolder.startDateTime.setText(record.getOperateDateTime());
        deviceItemHolder.expireDateTime.setText(record.getTypeDesc());
        deviceItemHolder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public void setOnItemClick(OnItemClick listener) {
        itemClickListener = listener;
    }


    public interface OnItemClick {
        void handleItemClick(int position, PreComputeDataCoupon coupon);
    }

    /**
     * Finds the three text views once per inflated row, so binding does not repeat the lookups.
     */
    public class DeviceItemHolder extends RecyclerView.ViewHolder {
        public final TextView discount;
        public final TextView startDateTime;
        public final TextView expireDateTime;

        public DeviceItemHolder(@NonNull View itemView) {
            super(itemView);
            discount = itemView.findViewById(R.id.discountTv);
            expireDateTime = itemView.findViewById(R.id.expireDateTime);
            startDateTime = itemView.findViewById(R.id.startDateTime);
        }
    }
}
