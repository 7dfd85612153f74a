/*
 * Runs the form for creating or editing a shipping address. In edit mode it fills the inputs from
 * the address extra. The region names, the default flag and the address id are kept as mutable
 * fields on the activity. The city picker callback overwrites the region fields, and the submit
 * click handler is given this activity.
 */
package com.cs.cachito.ui.activity

import android.os.Build
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.ShippingAddress
import com.cs.cachito.databinding.ActivityShoppingAddressAddBinding
import com.cs.cachito.ext.setOnDebouncedClick

class ShoppingAddAddressActivity : BaseViewBindingActivity<ActivityShoppingAddressAddBinding>() {

    var isDefaultAddress: Boolean = false
    /**
     * Stays -1 in create mode, or when edit mode has no address extra.
     */
    var addressId: Int = -1
    /**
     * Read from the "addType" extra on first access. A missing extra counts as MODE_CREATE.
     */
    val editMode by lazy { intent.getIntExtra("addType", MODE_CREATE) }
    var province: String = ""
    var city = ""
    var district = ""

    override fun getViewBinding(): ActivityShoppingAddressAddBinding {
        return ActivityShoppingAddressAddBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener(FinishClickListener(this, 6))
        binding.layoutSelectAddress.setOnDebouncedClick(callback = AddressFormClickAction(this, 0))
        binding.btnSubmit.setOnDebouncedClick(callback = AddressFormClickAction(this, 1))
        // Keeps isDefaultAddress equal to the switch each time the user toggles it.
        binding.setDefaultSt.setOnCheckedChangeListener { _, isChecked ->
            isDefaultAddress = isChecked
        }
    }

    override fun initView() {
        if (editMode == MODE_EDIT) {
            // On API 33 (TIRAMISU) and newer the address is read through IntentExtras. Older
            // versions use getParcelableExtra with the "address" key.
            val address = if (Build.VERSION_CODES.TIRAMISU <= Build.VERSION.SDK_INT) {
                IntentExtras.getAddress(intent) as ShippingAddress?
            } else {
                intent.getParcelableExtra<ShippingAddress>("address")
            }
            // A null address leaves the inputs empty and addressId at -1.
            address?.let {
                binding.etName.setText(it.receiverName)
                binding.etPhone.setText(it.receiverPhone)
                binding.etAddressDetail.setText(it.addressDetail)
                province = it.provinceName
                city = it.cityName
                district = it.districtName
                isDefaultAddress = it.isDefault
                binding.setDefaultSt.isChecked = isDefaultAddress
                // The names are joined with single spaces, for example "P C D", the same format
                // the city picker writes.
                binding.tvRegion.text =
                    it.provinceName + " " + it.cityName + " " + it.districtName
                addressId = it.id
            }

        }
    }

    // 常量
    companion object {
        const val MODE_CREATE: Int = 1   // 新增地址模式
        const val MODE_EDIT: Int = 2   // 编辑地址模式
    }


}
