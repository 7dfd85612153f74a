package com.cs.cachito.ui.activity

import android.app.Activity
import android.os.Build
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.cs.cachito.R
import com.cs.cachito.base.BaseViewBindingActivity
import com.cs.cachito.data.ShippingAddress
import com.cs.cachito.databinding.ActivityShoppingAddressAddBinding
import com.cs.cachito.ext.setOnDebouncedClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ShoppingAddAddressActivity : BaseViewBindingActivity<ActivityShoppingAddressAddBinding>() {

    var isDefaultAddress: Boolean = false
    var addressId: Int = -1
    val editMode by lazy { intent.editMode }
    var province: String = ""
    var city = ""
    var district = ""

    override fun getViewBinding(): ActivityShoppingAddressAddBinding {
        return ActivityShoppingAddressAddBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        (binding as ActivityShoppingAddressAddBinding).ivBack.setOnClickListener(finishClickAction)
        (binding as ActivityShoppingAddressAddBinding).layoutSelectAddress.setOnDebouncedClick {
            CityPicker().withTitle(getString(R.string.select_delivery_address))
                .enableProvince(true)
                .enableCity(true)
                .enableDistrict(true)
                .enableDefaultHighlight(true)
                .setOnCitySelected(ShoppingAddAddressActivityOnCityPickerClosure(this))
                .show()
        }

        (binding as ActivityShoppingAddressAddBinding).btnSubmit.setOnDebouncedClick {
            if (validate()) return@setOnDebouncedClick
            processSaveAddress()
        }
        (binding as ActivityShoppingAddressAddBinding).setDefaultSt.setOnCheckedChangeListener { _, isChecked ->
            isDefaultAddress = isChecked
        }
    }

    // 封装校验逻辑
    private fun validate(): Boolean {
        val name = (binding as ActivityShoppingAddressAddBinding).etName.text.toString().trim()
        val phone = (binding as ActivityShoppingAddressAddBinding).etPhone.text.toString().trim()
        val detail = (binding as ActivityShoppingAddressAddBinding).etAddressDetail.text.toString().trim()
        val region = (binding as ActivityShoppingAddressAddBinding).tvRegion.text.toString().trim()
        if (name.isEmpty()) {
            showErrorToast(this, getString(R.string.please_enter_receiver_name))
            return true
        }

        if (phone.isEmpty()) {
            showErrorToast(this, getString(R.string.please_enter_receiver_phone_number))
            return true
        }

        if (region.isEmpty()) {
            showErrorToast(this, getString(R.string.please_select_region))
            return true
        }

        if (detail.isEmpty()) {
            showErrorToast(this, getString(R.string.please_enter_detailed_address))
            return true
        }
        return false
    }

    private fun processSaveAddress() {
        val name = (binding as ActivityShoppingAddressAddBinding).etName.text.toString().trim()   // 收货人姓名
        val phone = (binding as ActivityShoppingAddressAddBinding).etPhone.text.toString().trim() // 收件人电话
        val detail = (binding as ActivityShoppingAddressAddBinding).etAddressDetail.text.toString().trim()  // 详细地址
        showWait(this)
        if (editMode != MODE_EDIT) {
            lifecycleScope.launch {
                createAddress(
                    name, phone, province, city, district, detail, isDefaultAddress,
                )
                    .flowOn(Dispatchers.IO)
                    .collect(response<String> {
                        fail {
                            processAddressFailure(it)
                        }
                        success { processAddressSuccess(it) }
                    })
            }
        } else {
            lifecycleScope.launch {
                updateAddress(
                    name, phone, province, city, district, detail, isDefaultAddress, addressId,
                )
                    .flowOn(Dispatchers.IO)
                    .collect(response<String> {
                        fail {
                            processAddressFailure(it)
                        }
                        success { processAddressSuccess(it) }
                    })
            }
        }

    }

    private fun processAddressFailure(it: String) {
        cancelWait()
        showErrorToast(this@ShoppingAddAddressActivity, it)
    }

    private fun processAddressSuccess(it: String) {
        cancelWait()
        showSuccessToast(
            this@ShoppingAddAddressActivity,
            resources.getString(R.string.save_success)
        )
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun initView() {
        if (editMode == MODE_EDIT) {
            val address = if (Build.VERSION_CODES.TIRAMISU <= Build.VERSION.SDK_INT) {
                intent.address
            } else {
                intent.getParcelableExtra<ShippingAddress>("address")
            }
            address?.let {
                (binding as ActivityShoppingAddressAddBinding).etName.setText(it.receiverName)
                (binding as ActivityShoppingAddressAddBinding).etPhone.setText(it.receiverPhone)
                (binding as ActivityShoppingAddressAddBinding).etAddressDetail.setText(it.addressDetail)
                province = it.provinceName
                city = it.cityName
                district = it.districtName
                isDefaultAddress = it.isDefault
                (binding as ActivityShoppingAddressAddBinding).setDefaultSt.isChecked = isDefaultAddress
                (binding as ActivityShoppingAddressAddBinding).tvRegion.text =
                    it.provinceName + " " + it.cityName + " " + it.districtName
                addressId = it.id
            }

        }
    }

    // 常量
    companion object {
        const val MODE_EDIT: Int = 2   // 编辑地址模式
    }


}
