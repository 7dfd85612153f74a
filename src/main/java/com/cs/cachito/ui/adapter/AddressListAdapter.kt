/*
 * Shows ShippingAddress rows in a BaseQuickAdapter list. Each holder inflates its own
 * ListAddressItemBinding from the parent, and binding fills in the address line, the contact line
 * and the default badge.
 */
package com.cs.cachito.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.cs.cachito.data.ShippingAddress
import com.cs.cachito.databinding.ListAddressItemBinding

class AddressListAdapter : BaseQuickAdapter<ShippingAddress, AddressListAdapter.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: ShippingAddress?) = with(holder.binding){
        // A null item or a null part becomes an empty string, and the parts are joined with no
        // separator. For example, a null city gives province + district + detail.
        userAddress.text = (item?.provinceName ?: "")+(item?.cityName ?: "")+(item?.districtName ?: "")+(item?.addressDetail ?: "")
        userPhoneAndName.text = (item?.receiverName ?: "")+"  "+(item?.receiverPhone ?: "")
        // The badge shows only when isDefault is exactly true; null counts as not default.
        isDefaultAddress.visibility =  if (item?.isDefault == true) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH = VH(parent)

    class VH(parent: ViewGroup, val binding: ListAddressItemBinding = ListAddressItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(binding.root)
}
