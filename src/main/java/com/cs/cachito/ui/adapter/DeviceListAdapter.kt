/*
 * Shows each DeviceItem as its name plus a picture, picking the dark or normal picture URL by the
 * current theme and loading it with Glide.
 */
package com.cs.cachito.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.data.DeviceItem
import com.cs.cachito.databinding.ListDeviceItemBinding
import com.cs.cachito.ext.isDarkTheme

class DeviceListAdapter : BaseQuickAdapter<DeviceItem, RecyclerView.ViewHolder>() {
    /**
     * The holder inflates its binding from the parent's context without attaching it to the
     * parent.
     */
    class VH(parent: ViewGroup, val binding:ListDeviceItemBinding=ListDeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)):RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return VH(parent)
    }

    /**
     * A null item shows an empty name and passes a null URL to load. DiskCacheStrategy.ALL keeps
     * both the source and transformed images on disk, so a recycled row reloads its picture from
     * the cache.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: DeviceItem?) {
        holder as VH
        holder.binding.deviceNameTxt.text = item?.name ?: ""
        // Dark theme uses the dark variant of the device picture
        Glide.with(context).load(if (context.isDarkTheme()) item?.new_pic_dark else item?.new_pic).dontAnimate().diskCacheStrategy(
            DiskCacheStrategy.ALL).into(holder.binding.newPicIv)
    }
}
