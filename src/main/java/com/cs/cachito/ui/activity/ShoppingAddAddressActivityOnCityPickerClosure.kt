/*
 * Handles a city picker selection by showing province, city and district separated by spaces in
 * the region label. It also stores each name in the matching activity field, replacing any values
 * loaded in edit mode.
 */
package com.cs.cachito.ui.activity

import android.annotation.SuppressLint
import com.kongzue.dialogx.citypicker.interfaces.OnCitySelected

// 城市选中回调
class ShoppingAddAddressActivityOnCityPickerClosure(private val activity: ShoppingAddAddressActivity) :
    OnCitySelected() {
    @SuppressLint("SetTextI18n")
    override fun onSelect(
        text: String,
        province: String,
        city: String,
        district: String,
    ) {
        activity.binding.tvRegion.text = "$province $city $district"
        activity.province = province
        activity.city = city
        activity.district = district
    }
}
