/*
 * Answers a card check with a success flag, a reason message, the bank name and a masked card
 * number, on top of the shared response fields; CheckCardSupportJdpayBean reuses these fields
 * unchanged.
 */
package com.lanvevo.bean;

/**
 * 银行卡是否支持Umbpay /v1/pay/supportDeduct; message says why not
 */
public class CheckCardSupportUmbPayBean extends BaseResponseBean {
    private boolean success;
    private String message;
    private String bank_name;
    /**
     * Returned as stored; the masking comes with the value and nothing here hides digits.
     */
    private String mask_cardno;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getMask_cardno() {
        return mask_cardno;
    }

    public void setMask_cardno(String mask_cardno) {
        this.mask_cardno = mask_cardno;
    }
}
