/*
 * Builds payment forms. Each public method packs its arguments into a map under fixed keys and
 * passes it, with a form name, to form(). form() adds the session token and a device tag, then
 * wraps everything in an AsyncForm tied to the shared Ruiapi and Umbpay clients. Nothing is sent
 * here: the caller calls then() on the returned AsyncForm and, after that succeeds, calls submit()
 * with the password. Ruiapi appends the form name to its base URL as the request path.
 */
package com.lanvevo.service;

import com.lanvevo.service.pay.AsyncForm;
import com.lanvevo.service.pay.Ruiapi;
import com.lanvevo.service.pay.Umbpay;

import java.util.HashMap;
import java.util.Map;

public class PayService {
    protected String ruiapiBaseurl;

    protected String umbpayServiceUrl;

    protected Ruiapi ruiapi;

    protected Umbpay umbpay;

    protected SessionService session;

    /**
     * Both clients are built once here, so every AsyncForm this instance creates shares them.
     */
    public PayService(String ruiapiBaseurl, String umbpayServiceUrl, SessionService session) {
        this.ruiapiBaseurl = ruiapiBaseurl;
        this.umbpayServiceUrl = umbpayServiceUrl;
        this.ruiapi = new Ruiapi(ruiapiBaseurl);
        this.umbpay = new Umbpay(umbpayServiceUrl);
        this.session = session;
    }

    /**
     * Writes into the caller's map. The token is read from the session at call time, so a form
     * built before login carries whatever token the session held then, possibly null.
     */
    protected AsyncForm form(String formName, Map<String, Object> map) {
        map.put("token", session.getToken());
        map.put("device", "android");
        return new AsyncForm(ruiapi, umbpay, formName, map);
    }

    public AsyncForm syncuser(final String idcard_name, final String idcard_number) {
        // The double-brace map is an anonymous HashMap subclass, and its keys become the POST
        // field names.
        return form("syncuser-tform", new HashMap<String, Object>() {{
            put("idcard_name", idcard_name);
            put("idcard_number", idcard_number);
        }});
    }

    public AsyncForm recharge(final String amount) {
        return form("recharge-deduct-form", new HashMap<String, Object>() {{
            put("amount", amount);
        }});
    }

    public AsyncForm bindCard(final String cardno, final String province, final String city) {
        return form("bindcard-tform", new HashMap<String, Object>() {{
            put("cardno", cardno);
            put("province", province);
            put("city", city);
        }});
    }

    /**
     * The map starts empty but form() still adds token and device, so these are the only two
     * fields sent.
     */
    public AsyncForm resetPayPassword() {
        return form("resetpass-tform", new HashMap<String, Object>() {{
        }});
    }

    public AsyncForm withdraw(final String amount) {
        return form("withdraw-tform", new HashMap<String, Object>() {{
            put("amount", amount);
        }});
    }

    public AsyncForm fastRecharge(final String amount, final String phone) {
        return form("recharge-fast-tform", new HashMap<String, Object>() {{
            put("amount", amount);
            put("phone", phone);
        }});
    }

    public AsyncForm fastBindCard(final String cardno, final String province, final String city, final String phone) {
        return form("bindcard-fast-tform", new HashMap<String, Object>() {{
            put("cardno", cardno);
            put("province", province);
            put("city", city);
            put("phone", phone);
        }});
    }

    public AsyncForm bindCardFastRecharge(final String cardno, final String province, final String city, final String phone, final String amount) {
        return form("recharge-bindcard-fast-tform", new HashMap<String, Object>() {{
            put("cardno", cardno);
            put("province", province);
            put("city", city);
            put("phone", phone);
            put("amount", amount);
        }});
    }

    /**
     * The long loan_id is boxed into the map. Ruiapi later turns every value into text with
     * String.valueOf, so a null reward_id or coupon_id is sent as the text "null".
     */
    public AsyncForm invest(final long loan_id, final String amount, final String reward_id, final String coupon_id) {
        return form("invest/create", new HashMap<String, Object>() {{
            put("loan_id", loan_id);
            put("amount", amount);
            put("reward_id", reward_id);
            put("coupon_id", coupon_id);
        }});
    }

    public AsyncForm investContinue(final long invest_id) {
        return form("invest/continue", new HashMap<String, Object>() {{
            put("invest_id", invest_id);
        }});
    }

    public AsyncForm bindCardFastWithdraw(final String amount, final String cardno, final String province, final String city) {
        return form("bindcard-withdraw-tform", new HashMap<String, Object>() {{
            put("amount", amount);
            put("cardno", cardno);
            put("province", province);
            put("city", city);
        }});
    }
}
