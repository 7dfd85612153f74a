/*
 * Holds one top-level entry of a two-level name hierarchy: its own name plus a list of CityBean
 * children, each with a name and a list of plain area strings. The cityList accessors read and
 * write the field named city.
 */
package com.cs.cachito.data;

import java.util.List;

import w2.PickerViewData;

public class JsonBean implements PickerViewData {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    /**
     * Returns the same value as getName, so it is null when no name has been set.
     */
    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return this.name;
        }

        public List<String> getArea() {
            return this.area;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }


}
