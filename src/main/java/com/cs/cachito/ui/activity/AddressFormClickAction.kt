/*
 * Handles the two click actions of the shipping-address form, chosen by actionType. Type 0 opens a
 * city picker preset to the activity's current province, city and district. Any other type
 * validates the form, builds a SaveAdress request from the field text and the activity's stored
 * region parts, and posts it on the IO dispatcher within the activity's lifecycle scope. The
 * response is handed to ShoppingAddAddressActivitySaveAddressClosure.
 */
package com.cs.cachito.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.cs.cachito.data.SaveAdress
import com.cs.cachito.data.SaveAdressData
import com.hjq.toast.Toaster
import com.kongzue.dialogx.citypicker.CityPickerDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddressFormClickAction(
    val activity: ShoppingAddAddressActivity,
    val actionType: Int
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        when (actionType) {
            0 -> {
                // The picker closure gets the activity, so the picked region is delivered back
                // through it rather than returned here.
                CityPickerDialog.build ()
                    .setDefaultSelect(activity.province, activity.city, activity.district)
                    .show(ShoppingAddAddressActivityOnCityPickerClosure(activity))
            }
            else -> {
                val addressId = activity.addressId
                val name = activity.binding.etName.text.toString().trim()
                val phone = activity.binding.etPhone.text.toString().trim()
                val detail = activity.binding.etAddressDetail.text.toString().trim()
                val region = activity.binding.tvRegion.text.toString().trim()
                // Checks run in a fixed order and only the first empty field is reported. For
                // example, with a name entered and a blank phone, only the phone toast shows, and
                // region and detail are not checked.
                when{
                    name.isEmpty() -> Toaster.show("请输入收件人姓名")
                    phone.isEmpty() -> Toaster.show("请输入手机号码")
                    region.isEmpty() -> Toaster.show("请选择地区")
                    detail.isEmpty() -> Toaster.show("请输入详细收货地址")
                    else -> {
                        // The request takes province, city and district from the activity's
                        // fields. The tvRegion text is only checked for being non-empty.
                        val province = activity.province
                        val city = activity.city
                        val district = activity.district
                        val defaultAddress = activity.isDefaultAddress
                        val saveAdress = SaveAdress(
                                SaveAdressData(
                                    addressDetail = detail,
                                    cityName = city,
                                    districtName = district,
                                    id = addressId,
                                    isDefault = defaultAddress,
                                    provinceName = province,
                                    receiverName = name,
                                    receiverPhone = phone
                                )
                            )
                        // Running in lifecycleScope ties the request to the activity's lifecycle,
                        // and Dispatchers.IO keeps the network call off the main thread.
                        activity.lifecycleScope.launch(
                            Dispatchers.IO,
                            block = ShoppingAddAddressActivitySaveAddressInlinedShopStartPOSTClosure(
                                // 新地址（id -1）走新增接口
                                if (addressId == -1) "/cachito/api/user/shippingAddress/save" else "/cachito/api/user/shippingAddress/edit",
                                saveAdress,
                                ShoppingAddAddressActivitySaveAddressClosure(activity)
                            )
                        )
                    }
                }
            }
        }
    }
}
