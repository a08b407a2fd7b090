/*
 * Serializable holder of an Encrypt object plus trancode and merchantno strings, each with a
 * getter and setter; it does not extend BaseResponseBean, so it has no error field.
 */
package com.lanvevo.bean;

import java.io.Serializable;

public class Form implements Serializable {

    private Encrypt encrypt;
    private String trancode;
    private String merchantno;

    public Encrypt getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(Encrypt encrypt) {
        this.encrypt = encrypt;
    }

    public String getTrancode() {
        return trancode;
    }

    public void setTrancode(String trancode) {
        this.trancode = trancode;
    }

    public String getMerchantno() {
        return merchantno;
    }

    public void setMerchantno(String merchantno) {
        this.merchantno = merchantno;
    }
}
