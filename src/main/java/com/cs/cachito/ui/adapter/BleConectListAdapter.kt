/*
 * Lists Bluetooth devices from the BLE library's BleDevice model, one row per device. Each row
 * shows the device name inside a fixed product label and a status text that reads as connected
 * only when isConnected is true.
 */
package com.cs.cachito.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.heaton.blelibrary.ble.model.BleDevice

import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.databinding.ItemBleConnectBinding

class BleConectListAdapter : BaseQuickAdapter<BleDevice, BleConectListAdapter.VH>() {

    class VH(parent: ViewGroup, val binding: ItemBleConnectBinding = ItemBleConnectBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: BleDevice?) {
        holder.binding.let {
            it.tvName.text = "漫步PRO（${item?.bleName ?: ""}）"

            // A null item and a false isConnected both show the tap-to-connect prompt.
            it.tvConnect.text = if (item?.isConnected == true) "已链接" else "点击链接"
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}
