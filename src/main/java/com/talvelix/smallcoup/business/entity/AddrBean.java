/*
 * Models one province for a picker. Its name becomes the picker text, and it holds cities, each
 * with a name and a list of area names.
 */
package com.talvelix.smallcoup.business.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Description : 省市区 (assets/province.json): 省 -> 城市 -> 区
 */
public class AddrBean implements IPickerViewData {
    private String name;
    private List<City> city;

    /**
     * Returns the held list itself, or null if none was filled in. The class has no setters.
     */
    public List<City> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class City {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
