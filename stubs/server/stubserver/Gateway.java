// Stand-in for the bank payment gateway (/umbpay) and the backend's /mobileapi/ forms, used to run the app here.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stubserver.BackendServer.ApiError;
import stubserver.BackendServer.Handler;
import stubserver.BackendServer.Req;
import stubserver.Store.Bank;
import stubserver.Store.Card;
import stubserver.Store.Coupon;
import stubserver.Store.Invest;
import stubserver.Store.Loan;
import stubserver.Store.Order;
import stubserver.Store.Reward;
import stubserver.Store.User;
import stubserver.Store.Withdraw;

import static stubserver.BackendServer.map;
import static stubserver.Store.round;

/**
 * A form of /mobileapi/ (Ruiapi.form) becomes an order and an XML request signed with a MAC; the
 * app hands it with the pay password to /umbpay (Umbpay.submit), which answers "xml=..&mac=.." with
 * a respcode; the app posts that answer to /mobileapi/callback, where the backend checks the MAC
 * and carries out the order only for respcode C000000000. Account opening, card binding and pay
 * passwords are carried out; money movements (recharge, invest, withdraw) are answered unpaid
 * unless a test in the same JVM calls setApproveMoney(true).
 */
public class Gateway {
    static final String MERCHANT = "M100000001";
    static final String OK = "C000000000";
    private static final String DES_KEY = "11111111";
    /** Shared by the backend and the bank to sign their XML. */
    private static final byte[] MAC_KEY = "stub-backend-bank-mac-key".getBytes(StandardCharsets.UTF_8);
    private static volatile boolean approveMoney;

    /** Lets the stand-in bank approve money movements (default false: they answer unpaid). */
    public static void setApproveMoney(boolean approve) {
        approveMoney = approve;
    }

    interface Prepare {
        /** Checks the form's fields and fills the order; returns the form's extra_data. */
        Object prepare(Req q, User u, Order o);
    }

    static Store st() {
        return Store.get();
    }

    static void routes(Map<String, Handler> r) {
        form(r, "syncuser-tform", "OPENACCT", (q, u, o) -> {
            if (u.has_umbpay) throw new ApiError("already_opened", "您已开通银行存管账户");
            String name = q.s("idcard_name"), id = q.s("idcard_number").toUpperCase();
            if (name.isEmpty()) throw new ApiError("idcard_name_empty", "请输入姓名");
            if (!id.matches("\\d{17}[\\dX]")) throw new ApiError("idcard_invalid", "请输入正确的身份证号");
            for (User x : st().users.values()) {
                if (x != u && id.equals(x.idcard_number)) throw new ApiError("idcard_used", "身份证已被认证");
            }
            o.params.put("idcard_name", name);
            o.params.put("idcard_number", id);
            sms(o, u.secure_phone);
            return null;
        });
        form(r, "bindcard-tform", "BINDCARD", (q, u, o) -> {
            card(q, u, o, false);
            return null;
        });
        form(r, "bindcard-fast-tform", "BINDCARD", (q, u, o) -> {
            card(q, u, o, true);
            return null;
        });
        form(r, "resetpass-tform", "RESETPWD", (q, u, o) -> {
            opened(u);
            sms(o, u.secure_phone);
            return null;
        });
        form(r, "recharge-deduct-form", "RECHARGE", (q, u, o) -> {
            recharge(q, u, o);
            return null;
        });
        form(r, "recharge-fast-tform", "RECHARGE", (q, u, o) -> {
            recharge(q, u, o);
            sms(o, Api.phone(q.s("phone")));
            return null;
        });
        form(r, "recharge-bindcard-fast-tform", "BINDRECHARGE", (q, u, o) -> {
            card(q, u, o, true);
            o.amount = q.money("amount");
            if (o.amount > Store.bankOf(q.s("cardno")).single) throw new ApiError("amount_over_limit", "超过银行卡单笔限额");
            return null;
        });
        form(r, "withdraw-tform", "WITHDRAW", (q, u, o) -> {
            opened(u);
            if (u.card == null) throw new ApiError("no_bank_card", "请先绑定银行卡");
            withdraw(q, u, o);
            sms(o, u.secure_phone);
            return null;
        });
        form(r, "bindcard-withdraw-tform", "BINDWITHDRAW", (q, u, o) -> {
            card(q, u, o, false);
            withdraw(q, u, o);
            return null;
        });
        form(r, "invest/create", "INVEST", Gateway::invest);
        form(r, "invest/continue", "INVEST", (q, u, o) -> {
            for (Invest v : u.invests) {
                if (v.id == q.l("invest_id") && v.isUnfinished()) {
                    o.invest = v;
                    o.amount = v.amount_paid;
                    return extra(u, v);
                }
            }
            throw new ApiError("operation-error", "该投资已完成或已取消");
        });
        r.put("/mobileapi/callback", Gateway::callback);
        r.put("/umbpay", Gateway::bank);
    }

    private static void form(Map<String, Handler> r, String name, String trancode, Prepare p) {
        r.put("/mobileapi/" + name, q -> {
            User u = q.user();
            Order o = new Order();
            o.id = st().nextId();
            o.form = name;
            o.trancode = trancode;
            o.userId = u.id;
            Object extra = p.prepare(q, u, o);
            st().orders.put(o.id, o);
            StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><umbpay>");
            tag(x, "trancode", trancode);
            tag(x, "merchantno", MERCHANT);
            tag(x, "orderid", String.valueOf(o.id));
            tag(x, "userid", String.valueOf(u.id));
            tag(x, "amount", String.format("%.2f", o.amount));
            for (Map.Entry<String, String> e : o.params.entrySet()) tag(x, e.getKey(), e.getValue());
            if (o.smsPhone != null) tag(x, "smsphone", o.smsPhone);
            String xml = x.append("</umbpay>").toString();
            return map("form", map("encrypt", map("xml", xml, "mac", mac(xml)), "merchantno", MERCHANT, "trancode", trancode),
                    "extra_data", extra);
        });
    }

    private static void opened(User u) {
        if (!u.has_umbpay) throw new ApiError("not_opened", "请先开通银行存管账户");
    }

    private static void sms(Order o, String phone) {
        o.smsPhone = phone;
        st().sendSms(phone, "bank-" + o.trancode, null);
    }

    private static void card(Req q, User u, Order o, boolean fast) {
        opened(u);
        String cardno = q.s("cardno").replace(" ", "");
        Bank b = Store.bankOf(cardno);
        if (b == null) throw new ApiError("card_unknown", "银行卡号有误或暂不支持该银行");
        if (fast && !b.deduct) throw new ApiError("card_not_support", b.name + "暂不支持快捷支付");
        if (q.s("province").isEmpty() || q.s("city").isEmpty()) throw new ApiError("city_empty", "请选择开户行所在省市");
        o.params.put("cardno", cardno);
        o.params.put("province", q.s("province"));
        o.params.put("city", q.s("city"));
        if (fast) {
            o.params.put("phone", Api.phone(q.s("phone")));
            sms(o, q.s("phone"));
        }
    }

    private static void recharge(Req q, User u, Order o) {
        opened(u);
        if (u.card == null) throw new ApiError("no_bank_card", "请先绑定银行卡");
        o.amount = q.money("amount");
        if (o.amount > u.card.bank.single) throw new ApiError("amount_over_limit", "超过银行卡单笔限额");
    }

    private static void withdraw(Req q, User u, Order o) {
        o.amount = q.money("amount");
        if (o.amount > u.account.available_money) throw new ApiError("balance_not_enough", "可用余额不足");
    }

    private static Object invest(Req q, User u, Order o) {
        opened(u);
        Loan l = Api.loan(q.l("loan_id"));
        st().refresh(l);
        if ("PRE_RELEASE".equals(l.status)) throw new ApiError("loan_not_open", "项目尚未开始投资");
        if (l.uninvest_amount <= 0) throw new ApiError("loan_amount_is_zero", "项目已投满");
        if (!"CAN_INVEST".equals(l.status)) throw new ApiError("loan_closed", "项目已结束");
        if (l.permission_of_new_user && !u.is_newuser) throw new ApiError("operation-error", "该项目仅限新用户投资");
        if (u.unfinished(l.id) != null) throw new ApiError("operation-error", "您在该项目有未完成支付的投资，请先完成支付或取消");
        double amount = q.money("amount");
        if (amount < l.min_invest_amount && amount < l.uninvest_amount) {
            throw new ApiError("operation-error", "该项目" + Api.money(l.min_invest_amount) + "元起投");
        }
        if (l.max_invest_amount > 0 && amount > l.max_invest_amount) {
            throw new ApiError("operation-error", "该项目单笔最多投资" + Api.money(l.max_invest_amount) + "元");
        }
        if (amount > l.uninvest_amount) throw new ApiError("loan_amount_not_enough", Api.money(l.uninvest_amount));
        Reward w = null;
        if (q.has("reward_id")) {
            for (Reward x : Api.usableRewards(u, l)) if (x.id == q.l("reward_id")) w = x;
            if (w == null) throw new ApiError("operation-error", "该抵现券不可用");
        }
        Coupon c = null;
        if (q.has("coupon_id")) {
            for (Coupon x : Api.usableCoupons(u, l)) if (x.id == q.l("coupon_id")) c = x;
            if (c == null) throw new ApiError("operation-error", "该加息券不可用");
            if (amount < c.minamount) throw new ApiError("operation-error", "投资满" + Api.money(c.minamount) + "元才可使用该加息券");
        }
        long now = System.currentTimeMillis();
        Invest v = new Invest();
        v.id = st().nextId();
        v.invest_id = v.id;
        v.create_time = Store.time(now);
        v.loan_id = l.id;
        v.user_id = u.id;
        v.amount = amount;
        v.amount_reward = w == null ? 0 : w.deduction(amount);
        v.amount_paid = round(amount - v.amount_reward);
        v.amount_payment = v.amount_paid;
        v.interest = l.interest(amount, l.annualized_rate);
        v.interest1 = c == null ? 0 : l.interest(amount, c.annualized_rate);
        v.reward_ids_json = w == null ? "[]" : "[" + w.id + "]";
        v.loan_title = l.title;
        v.mask_loan_title = l.title;
        v.loan_date_of_value = l.date_of_value;
        v.payment_type = l.payment_type;
        v.user_nickname = u.nickname;
        v.user_maskname = u.has_umbpay ? u.mask_idcard_name : u.mask_secure_phone;
        v.annualized_rate = l.annualized_rate;
        v.annualized_rate0 = l.annualized_rate0;
        v.annualized_rate1 = l.annualized_rate1;
        v.payDeadline = now + Store.PAY_WINDOW;
        v.payment_due_time = Store.time(v.payDeadline);
        if (v.amount_paid > u.account.available_money) {
            if (u.card == null) throw new ApiError("no_bank_card", "账户余额不足，请先绑定银行卡");
            v.payment_mode = "DEDUCT";
        } else {
            v.payment_mode = "NORMAL";
        }
        v.reward = w;
        v.coupon = c;
        if (w != null) w.held = true;
        if (c != null) c.held = true;
        l.uninvest_amount = round(l.uninvest_amount - amount);
        st().refresh(l);
        u.invests.add(v);
        o.invest = v;
        o.amount = v.amount_paid;
        return extra(u, v);
    }

    /** InvestExtraInfoBean. */
    private static Map<String, Object> extra(User u, Invest v) {
        Api.investJson(v);
        return map("id", v.id, "amount", v.amount, "unfinish_invest_count", (long) u.unfinishedCount(), "amount_paid", v.amount_paid,
                "last_invest_over_reward", v.last_invest_over_reward, "loan_uninvest_amount", v.loan_uninvest_amount,
                "invest_time_remain_for_pay", v.invest_time_remain_for_pay, "payment_mode", v.payment_mode,
                "interest", round(v.interest + v.interest1),
                "recharge_amount", "DEDUCT".equals(v.payment_mode) ? round(v.amount_paid - u.account.available_money) : 0.0);
    }

    // ---------------------------------------------------------------- the bank's answer comes back

    private static Object callback(Req q) {
        User u = q.user();
        String xml = q.s("xml");
        if (xml.isEmpty() || !mac(xml).equals(q.s("mac"))) throw new ApiError("mac_invalid", "支付结果校验失败");
        Order o = st().orders.get(parseLong(tag(xml, "orderid")));
        if (o == null || o.userId != u.id) throw new ApiError("order_not_found", "订单不存在");
        if (o.applied) return o.result;
        String code = tag(xml, "respcode"), msg = tag(xml, "respmsg");
        if (!OK.equals(code)) {
            return map("isok", false, "done", false, "accepted", false, "ret_code", code, "error", map("name", code, "msg", msg));
        }
        Object data = apply(o, u);
        o.applied = true;
        o.result = map("isok", true, "done", true, "accepted", true, "ret_code", code, "data", data);
        return o.result;
    }

    private static Object apply(Order o, User u) {
        long now = System.currentTimeMillis();
        switch (o.form) {
            case "syncuser-tform":
                u.has_umbpay = true;
                u.idcard_name = o.params.get("idcard_name");
                u.idcard_number = o.params.get("idcard_number");
                u.mask_idcard_name = Store.maskName(u.idcard_name);
                u.mask_idcard_number = u.idcard_number.substring(0, 3) + "***********" + u.idcard_number.substring(14);
                u.exp.amount = st().experienceLoan.amount;
                u.exp.grantedAt = now;
                u.exp.expiresAt = now + st().experienceLoan.fundValidDays * Store.DAY;
                st().message(u.id, "SYSTEM", "银行存管账户开通成功", "您已成功开通银行存管账户，" + Api.money(u.exp.amount) + "元体验金已到账。");
                return u;
            case "resetpass-tform":
                st().message(u.id, "SYSTEM", "支付密码修改成功", "您的交易密码已修改，如非本人操作请联系客服。");
                return map();
            case "bindcard-tform":
            case "bindcard-fast-tform":
                return Api.cardInfo(bind(o, u));
            case "recharge-bindcard-fast-tform":
                bind(o, u);
                return recharge(o, u);
            case "recharge-deduct-form":
            case "recharge-fast-tform":
                return recharge(o, u);
            case "bindcard-withdraw-tform":
                bind(o, u);
                return withdraw(o, u);
            case "withdraw-tform":
                return withdraw(o, u);
            default:
                return investDone(o, u);
        }
    }

    private static Card bind(Order o, User u) {
        Card c = new Card();
        c.id = st().nextId();
        c.cardno = o.params.get("cardno");
        c.province = o.params.get("province");
        c.city = o.params.get("city");
        c.phone = o.params.get("phone");
        c.quick = c.phone != null;
        c.bank = Store.bankOf(c.cardno);
        boolean change = u.card != null;
        u.card = c;
        st().message(u.id, "CARD", change ? "银行卡更换成功" : "银行卡绑定成功",
                "您已" + (change ? "更换" : "绑定") + c.bank.name + "尾号" + c.cardno.substring(c.cardno.length() - 4) + "的银行卡。");
        return c;
    }

    private static Object recharge(Order o, User u) {
        credit(u, o.amount, "充值");
        st().message(u.id, "RECHARGE-WITHDRAW", "充值成功", "您已成功充值" + Api.money(o.amount) + "元。");
        return map("amount", o.amount, "account", u.account.sync());
    }

    private static void credit(User u, double amount, String desc) {
        u.account.available_money = round(u.account.available_money + amount);
        u.account.accumulate_recharge = round(u.account.accumulate_recharge + amount);
        u.account.accumulate_recharge_count++;
        u.account.sync();
        st().trade(u, "RECHARGE", desc, amount, null);
    }

    private static Object withdraw(Order o, User u) {
        if (o.amount > u.account.available_money) throw new ApiError("balance_not_enough", "可用余额不足");
        long now = System.currentTimeMillis();
        Withdraw w = new Withdraw();
        w.id = st().nextId();
        w.amount = o.amount;
        w.create_time = Store.time(now);
        w.finishAt = now + 2 * Store.HOUR;
        w.bankname = u.card.bank.name;
        w.mask_cardno = Store.maskCard(u.card.cardno);
        u.withdraws.add(w);
        u.account.available_money = round(u.account.available_money - o.amount);
        u.account.frozen_money_withdraw = round(u.account.frozen_money_withdraw + o.amount);
        u.account.accumulate_withdraw_count++;
        u.account.sync();
        st().trade(u, "WITHDRAW", "提现", -o.amount, w);
        st().message(u.id, "RECHARGE-WITHDRAW", "提现申请成功", "您申请提现" + Api.money(o.amount) + "元，预计2小时内到账。");
        return map("journal_id", w.id, "record", w);
    }

    private static Object investDone(Order o, User u) {
        Invest v = o.invest;
        Loan l = Api.loan(v.loan_id);
        if (v.cancelled) {
            credit(u, v.amount_paid, "投资超时退回");
            throw new ApiError("invest_cancelled", "投资已超时取消，款项已退回账户余额");
        }
        if ("DEDUCT".equals(v.payment_mode) && v.amount_paid > u.account.available_money) {
            credit(u, round(v.amount_paid - u.account.available_money), "快捷充值");
        }
        if (v.amount_paid > u.account.available_money) throw new ApiError("balance_not_enough", "可用余额不足");
        String now = Store.now();
        v.done = true;
        v.invest_done = true;
        v.isok = true;
        v.done_time = now;
        if (v.reward != null) {
            v.reward.status = "USED";
            v.reward.held = false;
            u.account.used_reward = round(u.account.used_reward + v.amount_reward);
        }
        if (v.coupon != null) {
            v.coupon.status = "USED";
            v.coupon.held = false;
        }
        u.account.available_money = round(u.account.available_money - v.amount_paid);
        u.account.receivable_principal = round(u.account.receivable_principal + v.amount);
        u.account.receivable_interest = round(u.account.receivable_interest + v.interest + v.interest1);
        u.account.accumulate_money_invest = round(u.account.accumulate_money_invest + v.amount);
        u.account.accumulate_invest_count++;
        u.account.sync();
        u.is_newuser = false;
        l.invest_user_count++;
        l.invest_paid = round(l.invest_paid + v.amount);
        l.invest_money_paid = round(l.invest_money_paid + v.amount_paid);
        st().refresh(l);
        st().trade(u, "INVEST", "投资" + l.title, -v.amount_paid, null);
        st().message(u.id, "INVEST", "投资成功", "您已成功投资" + l.title + " " + Api.money(v.amount) + "元，预期收益"
                + Api.money(v.interest + v.interest1) + "元。");
        return Api.investJson(v);
    }

    // ---------------------------------------------------------------- the bank

    private static Object bank(Req q) {
        String xml, password, verifycode;
        try {
            JsonObject j = JsonParser.parseString(desDecrypt(q.s("encrypt"))).getAsJsonObject();
            xml = j.get("xml").getAsString();
            password = j.has("password") && !j.get("password").isJsonNull() ? j.get("password").getAsString() : "";
            verifycode = j.has("verifycode") && !j.get("verifycode").isJsonNull() ? j.get("verifycode").getAsString() : null;
            if (!mac(xml).equals(j.get("mac").getAsString())) return answer(tag(xml, "orderid"), "E000000002", "报文签名错误");
        } catch (GeneralSecurityException | RuntimeException e) {
            return answer("", "E000000001", "报文解密失败");
        }
        String trancode = tag(xml, "trancode"), order = tag(xml, "orderid");
        if (!trancode.equals(q.s("trancode")) || !MERCHANT.equals(q.s("merchantno"))) {
            return answer(order, "E000000003", "交易码或商户号不符");
        }
        String sms = tag(xml, "smsphone");
        if (!sms.isEmpty() && !st().smsMatches(sms, verifycode)) return answer(order, "EME0000021", "短信验证码错误");
        int user = (int) parseLong(tag(xml, "userid"));
        Map<Integer, String> pwds = st().payPasswords;
        if ("OPENACCT".equals(trancode) || "RESETPWD".equals(trancode)) {
            if (password.length() < 6 || password.length() > 16) return answer(order, "EME0000023", "支付密码应为6-16位");
            pwds.put(user, password);
            return answer(order, OK, "交易成功");
        }
        if (!password.equals(pwds.get(user))) return answer(order, "EME0000022", "支付密码错误");
        if ("BINDCARD".equals(trancode)) return answer(order, OK, "交易成功");
        if (!approveMoney) return answer(order, "EPY0000001", "未支付：资金划转未获批准");
        return answer(order, OK, "交易成功");
    }

    private static String answer(String order, String code, String msg) {
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><umbpay>");
        tag(x, "orderid", order);
        tag(x, "respcode", code);
        tag(x, "respmsg", msg);
        String xml = x.append("</umbpay>").toString();
        try {
            return "xml=" + URLEncoder.encode(xml, "UTF-8") + "&mac=" + URLEncoder.encode(mac(xml), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- XML, MAC and DES

    private static void tag(StringBuilder x, String name, String value) {
        String v = value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        x.append('<').append(name).append('>').append(v).append("</").append(name).append('>');
    }

    static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">").matcher(xml);
        return m.find() ? m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&") : "";
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String mac(String xml) {
        try {
            Mac m = Mac.getInstance("HmacSHA256");
            m.init(new SecretKeySpec(MAC_KEY, "HmacSHA256"));
            StringBuilder b = new StringBuilder();
            for (byte x : m.doFinal(xml.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02X", x));
            return b.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's Umbpay.encrypt undone: DES/CBC/PKCS5, key and IV "11111111", Base64 with line breaks. */
    static String desDecrypt(String base64) throws GeneralSecurityException {
        byte[] key = DES_KEY.getBytes(StandardCharsets.US_ASCII);
        Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)), new IvParameterSpec(key));
        return new String(c.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }
}
