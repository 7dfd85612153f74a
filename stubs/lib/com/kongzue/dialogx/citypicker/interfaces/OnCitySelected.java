// Stand-in for DialogX CityPicker (com.github.kongzue.DialogXSample:CityPicker): told which region was picked.
package com.kongzue.dialogx.citypicker.interfaces;

public abstract class OnCitySelected {
    public abstract void onSelect(String text, String province, String city, String district);
}
