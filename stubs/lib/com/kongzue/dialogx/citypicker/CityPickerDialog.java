// Stand-in for DialogX CityPicker (com.github.kongzue.DialogXSample:CityPicker): a DialogX BottomDialog with three
// wheels (province, city, district) over a small region list; "确定" reports the picked names.
package com.kongzue.dialogx.citypicker;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.kongzue.dialogx.citypicker.interfaces.OnCitySelected;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CityPickerDialog {

    /** province -> city -> districts */
    private static final Map<String, Map<String, List<String>>> REGIONS = new LinkedHashMap<>();

    static {
        // Only these ten cities can be picked here. The library's picker covers all of China's
        // provinces, cities and districts.
        region("北京市", "北京市", "东城区", "西城区", "朝阳区", "海淀区", "丰台区");
        region("上海市", "上海市", "黄浦区", "徐汇区", "长宁区", "静安区", "浦东新区");
        region("广东省", "广州市", "越秀区", "海珠区", "天河区", "白云区", "番禺区");
        region("广东省", "深圳市", "福田区", "罗湖区", "南山区", "宝安区", "龙岗区");
        region("广东省", "东莞市", "莞城街道", "南城街道", "东城街道", "虎门镇");
        region("浙江省", "杭州市", "上城区", "拱墅区", "西湖区", "滨江区", "余杭区");
        region("浙江省", "宁波市", "海曙区", "江北区", "鄞州区", "镇海区");
        region("江苏省", "南京市", "玄武区", "秦淮区", "鼓楼区", "江宁区");
        region("江苏省", "苏州市", "姑苏区", "虎丘区", "吴中区", "工业园区");
        region("四川省", "成都市", "锦江区", "青羊区", "金牛区", "武侯区", "成华区");
    }

    private static void region(String province, String city, String... districts) {
        Map<String, List<String>> cities = REGIONS.get(province);
        if (cities == null) {
            cities = new LinkedHashMap<>();
            REGIONS.put(province, cities);
        }
        cities.put(city, Arrays.asList(districts));
    }

    private String defaultProvince, defaultCity, defaultDistrict;

    public static CityPickerDialog build() {
        return new CityPickerDialog();
    }

    public CityPickerDialog setDefaultSelect(String province, String city, String district) {
        defaultProvince = province;
        defaultCity = city;
        defaultDistrict = district;
        return this;
    }

    public CityPickerDialog show(OnCitySelected onCitySelected) {
        Context context = BaseDialog.getTopActivity();
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        WheelView provinceWheel = addWheel(wheels);
        WheelView cityWheel = addWheel(wheels);
        WheelView districtWheel = addWheel(wheels);

        List<String> provinces = new ArrayList<>(REGIONS.keySet());
        setItems(provinceWheel, provinces, defaultProvince);
        setItems(cityWheel, cities(provinces.get(provinceWheel.getCurrentItem())), defaultCity);
        setItems(districtWheel, districts(provinces.get(provinceWheel.getCurrentItem()), cityWheel), defaultDistrict);
        provinceWheel.addChangingListener((wheel, oldValue, newValue) -> {
            setItems(cityWheel, cities(provinces.get(newValue)), null);
            setItems(districtWheel, districts(provinces.get(newValue), cityWheel), null);
        });
        cityWheel.addChangingListener((wheel, oldValue, newValue) ->
                setItems(districtWheel, districts(provinces.get(provinceWheel.getCurrentItem()), cityWheel), null));

        BottomDialog.build()
                .setTitle("选择地区")
                .setCustomView(new OnBindView<BottomDialog>(wheels) {
                    @Override
                    public void onBind(BottomDialog dialog, View v) {
                    }
                })
                .setCancelButton("取消")
                .setOkButton("确定", (dialog, v) -> {
                    String province = provinces.get(provinceWheel.getCurrentItem());
                    List<String> cityNames = cities(province);
                    String city = cityNames.get(cityWheel.getCurrentItem());
                    String district = REGIONS.get(province).get(city).get(districtWheel.getCurrentItem());
                    onCitySelected.onSelect(province + " " + city + " " + district, province, city, district);
                    return false;
                })
                .show();
        return this;
    }

    private static List<String> cities(String province) {
        return new ArrayList<>(REGIONS.get(province).keySet());
    }

    private static List<String> districts(String province, WheelView cityWheel) {
        return REGIONS.get(province).get(cities(province).get(cityWheel.getCurrentItem()));
    }

    private static WheelView addWheel(LinearLayout parent) {
        WheelView wheel = new WheelView(parent.getContext());
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private static void setItems(WheelView wheel, List<String> items, String selected) {
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(wheel.getContext(), items);
        adapter.setItemResource(R.layout.default_item_city);
        adapter.setItemTextResource(R.id.default_item_city_name_tv);
        wheel.setViewAdapter(adapter);
        int index = selected == null ? -1 : items.indexOf(selected);
        wheel.setCurrentItem(Math.max(index, 0));
    }
}
