/*
 * Binds a list of Bluetooth devices and reports each tap as a BleDevice, whatever the row type.
 * The type parameter is not checked. onBindViewHolder and the click handler test each row with
 * instanceof, but addItem and notifyItem cast rows to BleData and throw ClassCastException on a
 * BleDevice list. Scan results come in through addItem and connection or battery updates through
 * notifyItem, and each of these redraws only the affected row.
 */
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
 * 设备列表：升级页的行是 BleDevice；产测页（TestProActivity）的行是 BleData，另显示信号强度、连接状态与电量
 */
public class OtaListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<T> devices;
    public OnItemClick itemClickListener;


    public OtaListAdapter(List<T> items) {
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
        T row = devices.get(position);
        if (row instanceof BleData) {
            BleData data = (BleData) row;
            // A BleData row shows the name with its RSSI in parentheses, plus a connected or
            // not-connected label.
            deviceItemHolder.deviceName.setText(data.getDevice().getBleName() + " (" + data.getRssi() + ")");
            deviceItemHolder.connectText.setText(data.isTest() ? "已链接" : "未链接");
            // A negative percentage, such as the -1 used for unknown, leaves the battery field
            // blank.
            deviceItemHolder.dianl.setText(data.getPer() >= 0 ? data.getPer() + "%" : "");
        } else {
            // A BleDevice row puts its Bluetooth name in parentheses after a fixed product label.
            deviceItemHolder.deviceName.setText("漫步PRO (" + ((BleDevice) row).getBleName() + ")");
        }
        deviceItemHolder.itemView.setTag(position);
        // A new listener is attached on every bind. It finds the row through the tag but reports
        // the holder's current adapter position, which is NO_POSITION (-1) if the holder is
        // detached.
        deviceItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (itemClickListener != null) {
                    int position = (int) v.getTag();
                    T row = devices.get(position);
                    BleDevice item = row instanceof BleData ? ((BleData) row).getDevice() : (BleDevice) row;
                    itemClickListener.handleItemClick(holder.getBindingAdapterPosition(), item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /** 产测页：新设备加在末尾，已在列表中的设备只更新信号强度 */
    public void addItem(T data) {
        // Linear search by Bluetooth address, where an address already listed only gets its RSSI
        // refreshed. With rows A and B, a new scan of B updates row 1 and fires
        // notifyItemChanged(1). A new device C is appended and fires notifyItemInserted(2).
        for (int i = 0; i < devices.size(); i++) {
            BleData row = (BleData) devices.get(i);
            if (row.getDevice().getBleAddress().equals(((BleData) data).getDevice().getBleAddress())) {
                row.setRssi(((BleData) data).getRssi());
                notifyItemChanged(i);
                return;
            }
        }
        devices.add(data);
        notifyItemInserted(devices.size() - 1);
    }

    /** 产测页：一行的连接状态与电量（-1 为未知） */
    public void notifyItem(int position, boolean connected, int per) {
        // Positions outside the list are ignored, so an update for a removed row does nothing.
        if (position < 0 || position >= devices.size()) {
            return;
        }
        BleData row = (BleData) devices.get(position);
        row.setTest(connected);
        row.setPer(per);
        notifyItemChanged(position);
    }

    /**
     * Replaces the list outright and redraws every row. Later addItem calls change this new list
     * in place.
     */
    public void setDeviceItems(List<T> items) {
        this.devices = items;
        notifyDataSetChanged();
    }

    public List<T> getDeviceItems() {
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
