/*
 * Serializable form of a target url and its parameters; the map is stored and returned by
 * reference, so edits through getParams change this bean.
 */
package com.lanvevo.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * 京东支付表单: params are posted to url
 */
public class JDPayFormBean implements Serializable {
    private String url;
    private Map<String, String> params;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}
