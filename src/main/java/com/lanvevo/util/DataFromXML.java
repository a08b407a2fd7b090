/*
 * Each call to getProvinces parses the province/city XML resource into a list of ProvinceModel,
 * and each province carries its CityModel list. The other methods only read such a list to pull
 * out name lists or one province's cities. Nothing is cached, so callers parse once and pass the
 * result to the helpers.
 */
package com.lanvevo.util;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.lanvevo.R;
import com.lanvevo.bean.CityModel;
import com.lanvevo.bean.ProvinceModel;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Province and city lists for the bank-card screens, read from res/xml/province_data.xml
 * (&lt;province name="..."&gt;&lt;city name="..."/&gt;...&lt;/province&gt;).
 */
public class DataFromXML {

    /**
     * 读取全部省份及其城市，按文件中的顺序
     */
    public static ArrayList<ProvinceModel> getProvinces(Context context) {
        ArrayList<ProvinceModel> provinces = new ArrayList<ProvinceModel>();
        XmlResourceParser parser = context.getResources().getXml(R.xml.province_data);
        try {
            // These two variables describe the province element that is currently open. Both are
            // null between provinces, so city tags outside a province are skipped.
            ProvinceModel province = null;
            ArrayList<CityModel> cities = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    if ("province".equals(parser.getName())) {
                        province = new ProvinceModel();
                        province.setName(parser.getAttributeValue(null, "name"));
                        // A new list per province keeps cities from earlier provinces out of this
                        // one.
                        cities = new ArrayList<CityModel>();
                    } else if ("city".equals(parser.getName()) && cities != null) {
                        CityModel city = new CityModel();
                        city.setName(parser.getAttributeValue(null, "name"));
                        cities.add(city);
                    }
                } else if (event == XmlPullParser.END_TAG && "province".equals(parser.getName()) && province != null) {
                    province.setCityList(cities);
                    provinces.add(province);
                    province = null;
                    cities = null;
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        } finally {
            // The XmlResourceParser is closed even after a failure, which releases the resource.
            parser.close();
        }
        return provinces;
    }

    /**
     * 省份名称列表
     */
    public static ArrayList<String> getProvinceName(ArrayList<ProvinceModel> provinces) {
        ArrayList<String> names = new ArrayList<String>();
        if (provinces != null) {
            for (ProvinceModel province : provinces) {
                names.add(province.getName());
            }
        }
        return names;
    }

    /**
     * 名称为provinceName的省份的城市列表；没有该省份时返回null
     */
    public static ArrayList<CityModel> getCities(ArrayList<ProvinceModel> provinces, String provinceName) {
        if (provinces == null) {
            return null;
        }
        for (ProvinceModel province : provinces) {
            // Matching is exact and case-sensitive, and the first province with that name wins; a
            // null provinceName never matches.
            if (province.getName().equals(provinceName)) {
                // The list is copied, so callers can change it without altering the parsed
                // province; the CityModel objects themselves are shared.
                return new ArrayList<CityModel>(province.getCityList());
            }
        }
        return null;
    }

    /**
     * 城市名称列表；cities为null时为空列表
     */
    public static ArrayList<String> getCityName(ArrayList<CityModel> cities) {
        ArrayList<String> names = new ArrayList<String>();
        if (cities != null) {
            for (CityModel city : cities) {
                names.add(city.getName());
            }
        }
        return names;
    }
}
