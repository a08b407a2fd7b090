/*
 * Adds one content string to the shared response fields, returned as stored with no escaping.
 */
package com.lanvevo.bean;

/**
 * 投资协议预览 /invest/agreement/preview, content is the agreement as HTML
 */
public class AgreementBeanResponse extends BaseResponseBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
