/*
 * Pairs an xml string with a mac string; both are returned as stored and nothing here checks one
 * against the other.
 */
package com.lanvevo.bean;

import java.io.Serializable;

/**
 * Umbpay加密表单
 */
public class Encrypt implements Serializable {
    private String xml;
    private String mac;

    public String getXml() {
        return xml;
    }

    public void setXml(String xml) {
        this.xml = xml;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
