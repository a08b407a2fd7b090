/*
 * Pairs a province name with its list of cities. The no-argument constructor leaves both null, so
 * the list must be set before anyone iterates it, and both constructor and setter store the
 * caller's list by reference rather than copying it.
 */
package com.lanvevo.bean;

import java.util.ArrayList;

/**
 * 省份及其城市 (province/city picker)
 */
public class ProvinceModel {
    private String name;
    private ArrayList<CityModel> cityList;

    public ProvinceModel() {
    }

    public ProvinceModel(String name, ArrayList<CityModel> cityList) {
        this.name = name;
        this.cityList = cityList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<CityModel> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<CityModel> cityList) {
        this.cityList = cityList;
    }
}
