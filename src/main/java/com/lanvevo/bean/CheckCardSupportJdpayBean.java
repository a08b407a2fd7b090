package com.lanvevo.bean;

/**
 * 银行卡是否支持京东支付 /v1/pay/auditcard; message says why not（字段同CheckCardSupportUmbPayBean）
 */
public class CheckCardSupportJdpayBean extends CheckCardSupportUmbPayBean {
}
