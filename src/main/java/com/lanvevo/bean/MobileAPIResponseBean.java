/*
 * Result of a payment callback: isok, done and accepted are separate flags and ret_code a code
 * string, none derived from the others, on top of the shared response fields.
 */
package com.lanvevo.bean;

/**
 * Umbpay结果回调 /mobileapi/callback. data is the result object (invest, withdraw...) as the
 * server sends it; callers turn it into their own bean with Gson.
 */
public class MobileAPIResponseBean extends BaseResponseBean {
    private boolean isok;
    private boolean done;
    private boolean accepted;
    private String ret_code;
    /**
     * Declared as Object, so no type is fixed here; its runtime type depends on how the bean was
     * filled.
     */
    private Object data;

    public boolean isok() {
        return isok;
    }

    public void setIsok(boolean isok) {
        this.isok = isok;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public boolean getAccepted() {
        return accepted;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public String getRet_code() {
        return ret_code;
    }

    public void setRet_code(String ret_code) {
        this.ret_code = ret_code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
