package com.cs.cachito.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.cs.cachito.R;

import java.util.List;

public class OtaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<BleDevice> devices;
    public OnItemClick itemClickListener;


    public OtaListAdapter(List<BleDevice> items) {
        this.devices = items;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_test_device_item, parent, false);
        return new DeviceItemHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeviceItemHolder deviceItemHolder = (DeviceItemHolder) holder;
        deviceItemHolder.deviceName.setText("漫步PRO (" + devices.get(position).getBleName() + ")");
        deviceItemHolder.itemView.setTag(position);
        deviceItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (itemClickListener != null) {
                    int position = (int) v.getTag();
                    BleDevice item = devices.get(position);
                    itemClickListener.handleItemClick(holder.getBindingAdapterPosition(), item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public void setDeviceItems(List<BleDevice> items) {
        this.devices = items;
        notifyDataSetChanged();
    }

    public List<BleDevice> getDeviceItems() {
        return devices;
    }

    public void setOnItemClick(OnItemClick listener) {
        itemClickListener = listener;
    }


    public interface OnItemClick {
        void handleItemClick(int position, BleDevice device);
    }

    public class DeviceItemHolder extends RecyclerView.ViewHolder {
        public final TextView deviceName;

        public DeviceItemHolder(@NonNull View itemView) {
            super(itemView);
            deviceName = itemView.findViewById(R.id.deviceNameTxt);
        }
    }
}
