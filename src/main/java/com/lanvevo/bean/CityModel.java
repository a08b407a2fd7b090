/*
 * Holds only a name; the no-argument constructor leaves it null, the other sets it directly.
 */
package com.lanvevo.bean;

/**
 * 城市 (province/city picker)
 */
public class CityModel {
    private String name;

    public CityModel() {
    }

    public CityModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
