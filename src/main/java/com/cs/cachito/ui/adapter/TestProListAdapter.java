package com.cs.cachito.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.cs.cachito.R;
import com.cs.cachito.data.BleData;

import java.util.List;

/**
 * 产测页设备列表：名称与信号强度、连接状态、电量
 */
public class TestProListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<BleData> devices;
    public OnItemClick itemClickListener;

    public TestProListAdapter(List<BleData> items) {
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
        BleData item = devices.get(position);
        deviceItemHolder.deviceName.setText(item.getDevice().getBleName() + " (" + item.getRssi() + ")");
        deviceItemHolder.connectText.setText(item.isTest() ? "已链接" : "未链接");
        deviceItemHolder.dianl.setText(item.getPer() >= 0 ? item.getPer() + "%" : "");
        deviceItemHolder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                int index = holder.getBindingAdapterPosition();
                itemClickListener.handleItemClick(index, devices.get(index).getDevice());
            }
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public void addItem(BleData data) {
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getDevice().getBleAddress().equals(data.getDevice().getBleAddress())) {
                devices.get(i).setRssi(data.getRssi());
                notifyItemChanged(i);
                return;
            }
        }
        devices.add(data);
        notifyItemInserted(devices.size() - 1);
    }

    public void notifyItem(int position, boolean connected, int per) {
        if (position < 0 || position >= devices.size()) {
            return;
        }
        devices.get(position).setTest(connected);
        devices.get(position).setPer(per);
        notifyItemChanged(position);
    }

    public void setDeviceItems(List<BleData> items) {
        this.devices = items;
        notifyDataSetChanged();
    }

    public List<BleData> getDeviceItems() {
        return devices;
    }

    public void setOnItemClick(OnItemClick listener) {
        itemClickListener = listener;
    }

    public interface OnItemClick {
        void handleItemClick(int position, BleDevice device);
    }

    public static class DeviceItemHolder extends RecyclerView.ViewHolder {
        public final TextView deviceName;
        public final TextView connectText;
        public final TextView dianl;

        public DeviceItemHolder(@NonNull View itemView) {
            super(itemView);
            deviceName = itemView.findViewById(R.id.deviceNameTxt);
            connectText = itemView.findViewById(R.id.connectText);
            dianl = itemView.findViewById(R.id.dianl);
        }
    }
}
