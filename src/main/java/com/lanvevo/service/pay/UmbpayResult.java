/*
 * Holds one payment-service reply as parsed by Umbpay.submit.
 */
package com.lanvevo.service.pay;

public class UmbpayResult {
    public String xml;

    public String mac;

    public String respcode;

    public String respmsg;

    public boolean isok;
}
