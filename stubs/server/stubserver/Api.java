// Stand-in for the platform's backend, used to run the app here: the endpoints of the app's Retrofit services.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.BackendServer.ApiError;
import stubserver.BackendServer.Handler;
import stubserver.BackendServer.Req;
import stubserver.Store.Address;
import stubserver.Store.Bank;
import stubserver.Store.Banner;
import stubserver.Store.Card;
import stubserver.Store.Coupon;
import stubserver.Store.Experience;
import stubserver.Store.Invest;
import stubserver.Store.Loan;
import stubserver.Store.Msg;
import stubserver.Store.Prize;
import stubserver.Store.Reward;
import stubserver.Store.Sms;
import stubserver.Store.Trade;
import stubserver.Store.User;
import stubserver.Store.Withdraw;

import static stubserver.BackendServer.map;
import static stubserver.Store.round;

/** Paths and form fields are those of AuthService, HomeService, InvestService, ListPageService, MsgService, MyAccountService and PrizeService. */
class Api {
    static final int PAGE_SIZE = 10;
    static final Map<String, String> MSG_TYPES = new LinkedHashMap<>();

    static {
        MSG_TYPES.put("SYSTEM", "系统消息");
        MSG_TYPES.put("ACTIVITY", "活动消息");
        MSG_TYPES.put("INVEST", "投资消息");
        MSG_TYPES.put("REPAY", "回款消息");
        MSG_TYPES.put("RECHARGE-WITHDRAW", "充值提现");
        MSG_TYPES.put("CARD", "银行卡消息");
    }

    static Store st() {
        return Store.get();
    }

    static Map<String, Object> ok() {
        return map("success", true);
    }

    static void routes(Map<String, Handler> r) {
        auth(r);
        home(r);
        lists(r);
        invest(r);
        msgs(r);
        account(r);
        prizes(r);
    }

    // ================================================================ AuthService

    static void auth(Map<String, Handler> r) {
        r.put("/register-get-phone-code-auth-code", q -> {
            String phone = phone(q.s("phone"));
            if (st().userByPhone(phone) != null) throw new ApiError("phone_registered", "该手机号已注册");
            String code = Store.digits(8);
            st().preCodes.put(phone, code);
            return map("code", code);
        });
        r.put("/register-send-phone-code", q -> {
            String phone = phone(q.s("phone"));
            String pre = st().preCodes.remove(phone);
            if (pre == null || !registerHash(pre).equalsIgnoreCase(q.s("code"))) {
                throw new ApiError("code_invalid", "请求无效，请重新获取验证码");
            }
            if (st().userByPhone(phone) != null) throw new ApiError("phone_registered", "该手机号已注册");
            return map("token", st().sendSms(phone, "register", null));
        });
        r.put("/register", q -> {
            String phone = phone(q.s("phone"));
            Sms m = st().checkSms(q.s("token"), "register", q.s("code"));
            if (!m.phone.equals(phone)) throw new ApiError("auth_code_error", "验证码错误");
            if (st().userByPhone(phone) != null) throw new ApiError("phone_registered", "该手机号已注册");
            password(q.s("password"));
            st().smsTickets.remove(q.s("token"));
            User u = st().register(phone, q.s("password"), q.s("refer_phone"), q.s("channel"));
            String token = st().login(u, "", "");
            return map("token", token, "user", u, "reward_remain_days", rewardDays(u));
        });
        r.put("POST /login", q -> {
            User u = st().userByPhone(q.s("name"));
            if (u == null || !u.password.equals(q.s("password"))) throw new ApiError("login_failed", "用户名或密码错误");
            String token = st().login(u, q.s("device_id"), q.s("device_name"));
            return map("token", token, "user", u, "reward_remain_days", rewardDays(u));
        });
        r.put("/login-with-gesture", q -> {
            User u = st().userByPhone(q.s("phone"));
            String g = u == null ? null : u.gestures.get(q.s("device_id"));
            if (g == null || !g.equals(q.s("password"))) throw new ApiError("gesture_error", "手势密码错误");
            String token = st().login(u, q.s("device_id"), q.s("device_name"));
            return map("token", token, "user", u, "reward_remain_days", rewardDays(u));
        });
        r.put("/user/create-gesture-password", q -> {
            User u = q.user();
            if (q.s("password").length() < 4) throw new ApiError("gesture_invalid", "手势密码至少连接4个点");
            u.gestures.put(q.s("device_id"), q.s("password"));
            u.has_gesture_password = true;
            return map();
        });
        r.put("/user/delete-gesture-password", q -> {
            User u = q.user();
            u.gestures.remove(q.s("device_id"));
            u.has_gesture_password = !u.gestures.isEmpty();
            return ok();
        });
        r.put("/valid-token", q -> map("token_valid", q.userOrNull() != null));
        r.put("/logout", q -> {
            q.user();
            st().sessions.remove(q.s("token"));
            return ok();
        });
        r.put("/status", q -> map("user", q.user()));
        r.put("/user/risk-level", q -> {
            User u = q.user();
            return map("risk_level_desc", u.risk_level_desc, "risk_level", u.risk_level);
        });
        r.put("/user/bind-app-notify", q -> {
            q.user().registerId = q.s("register_id");
            return ok();
        });
        r.put("GET /login", q -> map("banner", banner("login")));
        r.put("/banner/login", q -> map("banner", banner("login")));
        r.put("/account/change-pwd-auth-code", q -> {
            User u = q.user();
            if (q.has("phone") && !q.s("phone").equals(u.secure_phone)) throw new ApiError("phone_error", "手机号与账户不符");
            st().sendSms(u.secure_phone, "change-pwd", q.s("token"));
            return ok();
        });
        r.put("/account/verify-pwd-auth-code", q -> {
            User u = q.user();
            st().checkSms(q.s("token"), "change-pwd", q.s("code"));
            return map("success", true, "mask_user_name", u.has_umbpay ? u.mask_idcard_name : "");
        });
        r.put("/user/check-idcard-number", q -> {
            User u = q.user();
            boolean valid = u.idcard_number != null && u.idcard_number.equalsIgnoreCase(q.s("idcard_number"));
            Sms m = st().smsTickets.get(q.s("token"));
            if (valid && m != null) m.idVerified = true;
            return map("has_valid", valid);
        });
        r.put("/account/change-password", q -> {
            User u = q.user();
            Sms m = st().smsTickets.get(q.s("token"));
            if (m == null || !m.verified || !"change-pwd".equals(m.purpose)) throw new ApiError("auth_code_invalid", "请先完成短信验证");
            if (u.has_umbpay && !m.idVerified) throw new ApiError("idcard_invalid", "请先验证身份证号");
            password(q.s("password"));
            u.password = q.s("password");
            st().smsTickets.remove(q.s("token"));
            return ok();
        });
        r.put("/user/reset-password-send-auth-code", q -> {
            User u = st().userByPhone(phone(q.s("phone")));
            if (u == null) throw new ApiError("phone_not_registered", "该手机号未注册");
            return map("token", st().sendSms(u.secure_phone, "reset-pwd", null),
                    "mask_idcard_name", u.has_umbpay ? u.mask_idcard_name : "");
        });
        r.put("/user/verify-reset-pwd-auth-code", q -> {
            st().checkSms(q.s("token"), "reset-pwd", q.s("code"));
            return ok();
        });
        r.put("/user/reset-pwd-check-idcard-number", q -> {
            Sms m = resetTicket(q);
            User u = st().userByPhone(m.phone);
            boolean valid = u.idcard_number != null && u.idcard_number.equalsIgnoreCase(q.s("idcard_number"));
            if (valid) m.idVerified = true;
            return map("has_valid", valid);
        });
        r.put("/user/reset-password", q -> {
            Sms m = resetTicket(q);
            User u = st().userByPhone(m.phone);
            if (u.has_umbpay && !m.idVerified) throw new ApiError("idcard_invalid", "请先验证身份证号");
            password(q.s("password"));
            u.password = q.s("password");
            st().smsTickets.remove(q.s("token"));
            return ok();
        });
        r.put("/user/loan-notify/add", q -> {
            User u = q.user();
            Loan l = loan(q.l("id"));
            if (!"PRE_RELEASE".equals(l.status)) throw new ApiError("loan_released", "项目已发布，无需提醒");
            u.loanNotify.add(l.id);
            return ok();
        });
        r.put("/user/loan-notify/remove", q -> {
            q.user().loanNotify.remove(q.l("id"));
            return ok();
        });
        r.put("/get-captcha", q -> {
            q.user();
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < 4; i++) text.append("ABCDEFGHJKMNPQRSTUVWXY3456789".charAt(Store.RND.nextInt(29)));
            st().captchas.put(q.s("token"), text.toString());
            st().lastCaptcha = text.toString();
            return map("success", true, "result", Pages.captchaBase64(text.toString()));
        });
        r.put("/exchange-code", q -> {
            User u = q.user();
            String want = st().captchas.remove(q.s("token"));
            if (want == null || !want.equalsIgnoreCase(q.s("captcha"))) throw new ApiError("captcha_error", "图形验证码错误");
            String code = q.s("code").toUpperCase();
            Double amount = st().exchangeCodes.get(code);
            if (amount == null) throw new ApiError("code_invalid", "兑换码无效");
            if (!u.usedExchangeCodes.add(code)) throw new ApiError("code_used", "该兑换码已使用");
            addReward(u, amount, "兑换码奖励", 30);
            return ok();
        });
        r.put("/android/version", q -> st().version);
        r.put("/user/check-idcard-number-exist", q -> {
            User me = q.user();
            boolean used = false;
            for (User u : st().users.values()) {
                if (u != me && q.s("idcard_number").equalsIgnoreCase(u.idcard_number)) used = true;
            }
            return map("has_existed", used);
        });
    }

    /** What the app sends for the code of register-get-phone-code-auth-code: MD5(0x7A, MD5(code), 0x7B), upper-case hex. */
    static String registerHash(String code) {
        try {
            byte[] first = MessageDigest.getInstance("MD5").digest(code.getBytes(StandardCharsets.UTF_8));
            byte[] wrapped = new byte[first.length + 2];
            System.arraycopy(first, 0, wrapped, 1, first.length);
            wrapped[0] = 0x7A;
            wrapped[wrapped.length - 1] = 0x7B;
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(wrapped)) b.append(String.format("%02X", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static Sms resetTicket(Req q) {
        Sms m = st().smsTickets.get(q.s("token"));
        if (m == null || !m.verified || !"reset-pwd".equals(m.purpose)) throw new ApiError("auth_code_invalid", "请先完成短信验证");
        return m;
    }

    static String phone(String p) {
        if (!p.matches("1\\d{10}")) throw new ApiError("phone_invalid", "请输入正确的手机号");
        return p;
    }

    static void password(String p) {
        if (p.length() < 6 || p.length() > 16) throw new ApiError("password_invalid", "密码长度为6-16个字符");
    }

    static Long rewardDays(User u) {
        long best = Long.MAX_VALUE;
        for (Reward w : u.rewards) if ("ACTIVE".equals(w.status)) best = Math.min(best, w.endAt);
        return best == Long.MAX_VALUE ? null : Math.max(0, (best - System.currentTimeMillis()) / Store.DAY);
    }

    static Reward addReward(User u, double amount, String desc, int days) {
        long now = System.currentTimeMillis();
        Reward w = new Reward();
        w.id = st().nextId();
        w.amount = round(amount);
        w.category_desc = desc;
        w.begin_date = Store.date(now);
        w.endAt = now + days * Store.DAY;
        w.end_date = Store.date(w.endAt);
        u.rewards.add(w);
        return w;
    }

    static Banner banner(String place) {
        for (Banner b : st().banners) if (b.place.equals(place)) return b;
        return null;
    }

    // ================================================================ HomeService

    static void home(Map<String, Handler> r) {
        r.put("/home", q -> {
            User u = q.has("token") ? q.user() : null;
            List<Object> loans = new ArrayList<>();
            for (String kind : new String[]{"short", "middle", "long", "vip"}) {
                Loan best = null;
                for (Loan l : st().loans) {
                    if (!l.kind.equals(kind) || l.activity_loan_tag != null || l.loan_tag != null) continue;
                    if (best == null || rank(l) < rank(best)) best = l;
                }
                if (best != null) loans.add(loanJson(best, u));
            }
            List<Banner> bs = new ArrayList<>();
            for (Banner b : st().banners) if ("home".equals(b.place)) bs.add(b);
            Loan nu = firstOf("newuser");
            Loan priv = null;
            for (Loan l : st().loans) if ("app_privilege".equals(l.activity_loan_tag)) priv = l;
            return map("loans", loans, "banners", bs,
                    "newuser_loan", nu != null && (u == null || u.is_newuser) ? loanJson(nu, u) : null,
                    "privilege_loan", priv == null ? null : loanJson(priv, u));
        });
        r.put("/wechat/share/callback", q -> {
            User u = q.user();
            st().message(u.id, "ACTIVITY", "分享成功", "感谢您的分享（" + q.s("share_type") + "）。");
            return ok();
        });
        r.put("/check-device-install", q -> map("has_installed", !st().installedDevices.add(q.s("uuid"))));
        r.put("/statistics/app-list", q -> ok());
        r.put("/user/goto_vip_should_notify", q -> {
            User u = q.user();
            u.account.sync();
            boolean should = !u.is_vip && !u.vipDialogHidden && !Store.date(System.currentTimeMillis()).equals(u.vipDialogDay)
                    && u.account.balance_total >= 50000;
            return map("should_notify", should);
        });
        r.put("/user/goto_vip_set_hidden", q -> {
            q.user().vipDialogHidden = true;
            return ok();
        });
        r.put("/user/goto_vip_set_today", q -> {
            q.user().vipDialogDay = Store.date(System.currentTimeMillis());
            return ok();
        });
        r.put("/account/message/info", q -> {
            User u = q.user();
            int unread = 0, total = 0, fund = 0;
            for (Msg m : msgsOf(u, null)) {
                total++;
                if (!u.readMsgs.contains(m.id)) {
                    unread++;
                    if ("RECHARGE-WITHDRAW".equals(m.type) || "INVEST".equals(m.type) || "REPAY".equals(m.type)) fund++;
                }
            }
            return map("info", map("unread_message_count", unread, "total_message_count", total, "unread_fund_message_count", fund));
        });
    }

    /** Order of loans in lists: open ones first, then coming, then full and repaid. */
    static int rank(Loan l) {
        switch (l.status) {
            case "CAN_INVEST":
                return 0;
            case "PRE_RELEASE":
                return 1;
            case "WAIT_INVEST_FINISH":
                return 2;
            case "REPAY":
                return 3;
            default:
                return 4;
        }
    }

    static Loan firstOf(String kind) {
        Loan best = null;
        for (Loan l : st().loans) if (l.kind.equals(kind) && (best == null || rank(l) < rank(best))) best = l;
        return best;
    }

    static Loan loan(long id) {
        Loan l = st().loan(id);
        if (l == null) throw new ApiError("loan_not_found", "项目不存在");
        return l;
    }

    static JsonObject loanJson(Loan l, User u) {
        JsonObject o = BackendServer.GSON.toJsonTree(l).getAsJsonObject();
        o.addProperty("has_add_notification", u != null && u.loanNotify.contains(l.id));
        o.addProperty("unfinished_invest_count", u != null && u.unfinished(l.id) != null ? 1 : 0);
        o.addProperty("reward_count", u == null ? 0 : usableRewards(u, l).size());
        return o;
    }

    // ================================================================ ListPageService

    static void lists(Map<String, Handler> r) {
        r.put("GET /listpage", q -> {
            User u = q.userOrNull();
            List<Object> data = new ArrayList<>();
            for (Loan l : sorted(st().loans)) if (rank(l) < 2) data.add(loanJson(l, u));
            return map("data", data, "avail", !data.isEmpty(), "has_add_tag", false);
        });
        r.put("/listpage/more", q -> {
            User u = q.has("token") ? q.user() : null;
            String kind = kind(q.s("type"));
            List<Loan> all = new ArrayList<>();
            boolean avail = false;
            for (Loan l : sorted(st().loans)) {
                if (!l.kind.equals(kind)) continue;
                all.add(l);
                avail |= rank(l) < 2;
            }
            List<Object> data = new ArrayList<>();
            for (Loan l : page(all, q.i("page"))) data.add(loanJson(l, u));
            return map("data", data, "avail", avail, "has_add_tag", u != null && u.tags.contains(kind));
        });
        r.put("/listpage/status", q -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"newuser", "short", "middle", "long", "vip"}) {
                boolean a = false;
                for (Loan l : st().loans) a |= l.kind.equals(k) && "CAN_INVEST".equals(l.status);
                m.put(k + "_avail", a);
            }
            boolean rec = false;
            for (Loan l : st().loans) rec |= "CAN_INVEST".equals(l.status);
            m.put("recommend_avail", rec);
            m.put("sat_avail", false);
            return m;
        });
        r.put("/loan/detail", q -> {
            User u = q.userOrNull();
            Loan l = loan(q.l("id"));
            Invest un = u == null ? null : u.unfinished(l.id);
            return map("loan", loanJson(l, u), "has_loan_indtroduction_info", true,
                    "unfinished_invest_count", u == null ? 0 : u.unfinishedCount(),
                    "user_has_unfinished_loan_invest", un != null,
                    "user_unfinished_invest_amount", un == null ? null : un.amount,
                    "need_login", u == null, "hasRisk", u != null && u.riskAssessed);
        });
        r.put("/loan/detail-more", q -> {
            Loan l = loan(q.l("id"));
            List<Object> types = new ArrayList<>();
            types.add(section("项目信息", kv("项目编号", l.loan_no, "项目名称", l.title, "借款金额", money(l.amount) + "元",
                    "年化收益", pct(l.annualized_rate), "借款期限", l.days_of_loan + "天", "还款方式", l.payment_type,
                    "起投金额", money(l.min_invest_amount) + "元", "起息日", l.date_of_value, "到期日", l.date_of_maturity)));
            types.add(section("借款企业", kv("企业名称", l.company_name, "信用等级", l.company_credit_level,
                    "借款用途", "补充流动资金", "还款来源", "企业经营收入")));
            types.add(section("保障措施", kv("保障方式", l.guarantee_type, "担保机构", l.guarantee_name,
                    "项目类型", l.guarantee_category)));
            List<Object> pics = new ArrayList<>();
            String[] tags = {"营业执照", "合同", "担保函"};
            for (int i = 0; i < tags.length; i++) {
                String img = "/img/loan-" + l.id + "-" + (i + 1) + ".png";
                pics.add(map("original", img, "tag_name", tags[i], "mask", img, "thumb", img, "index", i));
            }
            return map("loan_detail", map("loan_detail_json", types, "loan_pics_json", pics));
        });
        r.put("/invest/agreement/preview", q -> {
            User u = q.userOrNull();
            Invest v = null;
            if (u != null) for (Invest x : u.invests) if (x.id == q.l("id")) v = x;
            Loan l = v != null ? loan(v.loan_id) : loan(q.l("id"));
            String who = u == null ? "________" : (u.idcard_name != null ? u.idcard_name : u.mask_secure_phone);
            String content = "<h3>投资协议</h3><p>出借人：" + who + "</p><p>借款人：" + l.company_name + "</p><p>项目：" + l.title
                    + "（" + l.loan_no + "）</p><p>出借金额：" + (v == null ? "以实际出借为准" : money(v.amount) + "元")
                    + "</p><p>年化收益：" + pct(l.annualized_rate) + "，期限" + l.days_of_loan + "天，" + l.payment_type + "。</p>";
            return "GET".equals(q.method) ? new Pages.Html(content) : map("content", content);
        });
        r.put("/loan/detail/introduction", q -> {
            Loan l = loan(q.l("id"));
            List<Object> items = new ArrayList<>();
            items.add(summary("项目简介", "/img/intro-project.png", l.company_name + "因经营周转需要申请借款" + money(l.amount) + "元。"));
            items.add(summary("还款保障", "/img/intro-guarantee.png", l.guarantee_name + "提供" + l.guarantee_type + "。"));
            items.add(summary("资金用途", "/img/intro-usage.png", "用于补充企业流动资金，", "专款专用。"));
            return map("loan_summary_json", items);
        });
        r.put("/loan/detail/newuser", q -> {
            User u = q.has("token") ? q.user() : new User();
            Loan l = firstOf("newuser");
            Invest un = u.unfinished(l == null ? -1 : l.id);
            boolean hasInvest = false;
            for (Invest v : u.invests) hasInvest |= v.done;
            Map<String, Object> m = map("newuser_loan", l == null ? null : loanJson(l, u),
                    "avail", l != null && u.is_newuser && "CAN_INVEST".equals(l.status), "has_invest", hasInvest,
                    "bank_interest", l == null ? 0 : round(l.min_invest_amount * 0.0035 * l.days_of_loan / 365),
                    "has_loan_indtroduction_info", true, "unfinished_invest", un == null ? null : investJson(un),
                    "unfinished_invest_count", (long) u.unfinishedCount(), "user_has_unfinished_loan_invest", un != null,
                    "hasRisk", u.riskAssessed, "need_login", !q.has("token"));
            m.put("rewards_count", l == null ? 0 : usableRewards(u, l).size());
            m.put("coupons_count", l == null ? 0 : usableCoupons(u, l).size());
            return m;
        });
        r.put("/user/tags/add", q -> {
            q.user().tags.add(kind(q.s("tag")));
            return map("tags", q.user().tags);
        });
        r.put("/user/tags/remove", q -> {
            q.user().tags.remove(kind(q.s("tag")));
            return map("tags", q.user().tags);
        });
        r.put("/user/binding-tags", q -> map("tags", q.user().tags));
    }

    static String kind(String type) {
        String t = type.toLowerCase();
        if (t.equals("newcomer") || t.equals("new") || t.equals("newuser")) return "newuser";
        if (Arrays.asList("short", "middle", "long", "vip").contains(t)) return t;
        throw new ApiError("type_invalid", "项目类型不存在");
    }

    static List<Loan> sorted(List<Loan> loans) {
        List<Loan> l = new ArrayList<>(loans);
        l.sort((a, b) -> rank(a) != rank(b) ? rank(a) - rank(b) : Long.compare(b.id, a.id));
        return l;
    }

    static <T> List<T> page(List<T> all, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        return new ArrayList<>(from >= all.size() ? Collections.<T>emptyList() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    static Map<String, Object> section(String title, List<Object> kv) {
        return map("title", title, "data", Collections.singletonList(map("type", "kv", "kv", kv)));
    }

    static List<Object> kv(String... pairs) {
        List<Object> l = new ArrayList<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) l.add(map("key", pairs[i], "value", pairs[i + 1]));
        return l;
    }

    static Map<String, Object> summary(String title, String image, String... values) {
        List<Object> l = new ArrayList<>();
        for (String v : values) l.add(map("value", v));
        return map("title", title, "image", image, "data", l);
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    static String pct(double rate) {
        return String.format("%.2f%%", rate * 100);
    }

    // ================================================================ InvestService

    static void invest(Map<String, Handler> r) {
        r.put("/invest/user/rewards", q -> {
            User u = q.user();
            return map("data", page(usableRewards(u, loan(q.l("loan_id"))), q.i("page")));
        });
        r.put("/invest/user/coupons", q -> {
            User u = q.user();
            return map("data", page(usableCoupons(u, loan(q.l("loan_id"))), q.i("page")));
        });
        r.put("/invest/cancel", q -> {
            User u = q.user();
            for (Invest v : u.invests) {
                if (v.id == q.l("id") && v.isUnfinished()) {
                    st().cancelInvest(u, v);
                    return ok();
                }
            }
            throw new ApiError("invest_not_found", "没有可取消的投资");
        });
        r.put("/invest/confirm", q -> {
            User u = q.user();
            Loan l = loan(q.l("loan_id"));
            Invest un = u.unfinished(l.id);
            return map("rewards_count", usableRewards(u, l).size(), "coupons_count", usableCoupons(u, l).size(),
                    "loan", loanJson(l, u), "account", u.account.sync(), "unfinished_invest", un == null ? null : investJson(un));
        });
        r.put("/banner/invest-finish", q -> map("banner", banner("invest-finish")));
        r.put("/banner/new-user-invest-finish", q -> map("banner", banner("new-user-invest-finish")));
        r.put("/bankinfo", q -> {
            Bank b = Store.bankOf(q.s("cardno"));
            if (b == null) throw new ApiError("card_unknown", "无法识别该银行卡");
            return map("bank_name", b.name, "icon_url", "/img/bank-" + b.abbr.toLowerCase() + ".png");
        });
        r.put("/check-deduct-card", q -> {
            Bank b = Store.bankOf(q.s("card"));
            if (b == null) throw new ApiError("card_unknown", "无法识别该银行卡");
            return map("deduct_card", b.deduct);
        });
    }

    static List<Reward> usableRewards(User u, Loan l) {
        List<Reward> out = new ArrayList<>();
        if (!l.allow_reward) return out;
        for (Reward w : u.rewards) if ("ACTIVE".equals(w.status) && !w.held) out.add(w);
        return out;
    }

    static List<Coupon> usableCoupons(User u, Loan l) {
        List<Coupon> out = new ArrayList<>();
        if (!l.allow_coupon) return out;
        for (Coupon c : u.coupons) if ("ACTIVE".equals(c.status) && !c.held) out.add(c);
        return out;
    }

    static Invest investJson(Invest v) {
        v.invest_time_remain_for_pay = v.isUnfinished() ? Math.max(0, v.payDeadline - System.currentTimeMillis()) : 0L;
        Loan l = st().loan(v.loan_id);
        if (l != null) v.loan_uninvest_amount = l.uninvest_amount;
        return v;
    }

    // ================================================================ MsgService

    static void msgs(Map<String, Handler> r) {
        r.put("/account/message/list", q -> {
            User u = q.user();
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, String> t : MSG_TYPES.entrySet()) {
                List<Msg> l = msgsOf(u, t.getKey());
                if (l.isEmpty()) continue;
                int unread = 0;
                for (Msg m : l) if (!u.readMsgs.contains(m.id)) unread++;
                out.add(map("new_message_count", unread, "type", t.getKey(), "type_desc", t.getValue(),
                        "newest_message", msgJson(u, l.get(0)), "can_be_edit", false, "is_selected", false));
            }
            return map("messages", out);
        });
        r.put("/account/message/category", q -> {
            User u = q.user();
            List<Object> out = new ArrayList<>();
            for (Msg m : page(msgsOf(u, q.s("type")), q.i("page"))) out.add(msgJson(u, m));
            return map("data", out);
        });
        r.put("/account/message/deleteUserMesssageByTypes", q -> {
            User u = q.user();
            for (String t : list(q.s("types"))) for (Msg m : msgsOf(u, t)) u.deletedMsgs.add(m.id);
            return ok();
        });
        r.put("/account/message/deleteUserMesssageByIds", q -> {
            User u = q.user();
            for (String id : list(q.s("ids"))) u.deletedMsgs.add(Long.parseLong(id));
            return ok();
        });
        r.put("/account/message/readUserMesssageByIds", q -> {
            User u = q.user();
            for (String id : list(q.s("ids"))) u.readMsgs.add(Long.parseLong(id));
            return ok();
        });
        r.put("/account/message/readUserMesssageByTypes", q -> {
            User u = q.user();
            for (String t : list(q.s("types"))) for (Msg m : msgsOf(u, t)) u.readMsgs.add(m.id);
            return ok();
        });
    }

    static List<String> list(String joined) {
        List<String> l = new ArrayList<>();
        for (String s : joined.split(",")) if (!s.trim().isEmpty()) l.add(s.trim());
        return l;
    }

    /** A user's messages (their own and everyone's), newest first; type null = all. */
    static List<Msg> msgsOf(User u, String type) {
        List<Msg> out = new ArrayList<>();
        for (Msg m : st().msgs) {
            if ((m.userId == 0 || m.userId == u.id) && !u.deletedMsgs.contains(m.id) && (type == null || type.equals(m.type))) {
                out.add(0, m);
            }
        }
        return out;
    }

    static JsonObject msgJson(User u, Msg m) {
        JsonObject o = BackendServer.GSON.toJsonTree(m).getAsJsonObject();
        o.addProperty("is_read", u.readMsgs.contains(m.id));
        return o;
    }

    // ================================================================ MyAccountService

    static void account(Map<String, Handler> r) {
        r.put("/account/summary", q -> {
            User u = q.user();
            return map("experience_invest_entry", u.has_umbpay && u.exp.investedAt == 0 && u.exp.amount > 0,
                    "experience_have_invested", u.exp.investedAt > 0, "card", cardInfo(u.card), "user", u,
                    "account", u.account.sync());
        });
        r.put("/trusteeship/deduct/user-card", q -> {
            User u = q.user();
            return map("card", cardBean(u.card), "user", u, "account", u.account.sync());
        });
        r.put("/mobileapi/bindcard-error-info", q -> {
            q.user();
            if (Store.bankOf(q.s("cardno")) == null) throw new ApiError("card_unknown", "银行卡号有误或暂不支持该银行");
            if (q.s("province").isEmpty() || q.s("city").isEmpty()) throw new ApiError("city_empty", "请选择开户行所在省市");
            phone(q.s("phone"));
            return map();
        });
        r.put("/mobileapi/check-bindcard-phone-error-info", q -> {
            q.user();
            phone(q.s("phone"));
            return map();
        });
        r.put("/account/coupon", q -> {
            User u = q.user();
            List<Coupon> out = new ArrayList<>();
            for (Coupon c : u.coupons) if (statusMatches(q.s("type"), c.status)) out.add(0, c);
            return map("data", page(out, q.i("page")));
        });
        r.put("/account/reward", q -> {
            User u = q.user();
            List<Reward> out = new ArrayList<>();
            for (Reward w : u.rewards) if (statusMatches(q.s("type"), w.status)) out.add(0, w);
            return map("data", page(out, q.i("page")));
        });
        r.put("/account/investlist", q -> {
            User u = q.user();
            List<Object> all = new ArrayList<>();
            for (Invest v : u.invests) {
                if (!v.done) continue;
                Loan l = st().loan(v.loan_id);
                boolean repaid = l != null && l.repaid;
                if (q.i("repay_type") == 1 ? repaid : !repaid) all.add(0, investRecord(v, l));
            }
            int pages = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            return map("page", Math.max(1, q.i("page")), "totalpage", pages, "pagecount", all.size(),
                    "data", page(all, q.i("page")));
        });
        r.put("/account/overview", q -> map("account", q.user().account.sync()));
        r.put("/account/journals", q -> {
            User u = q.user();
            String type = q.s("type").toUpperCase();
            List<Trade> out = new ArrayList<>();
            for (Trade t : u.trades) {
                boolean processing = t.withdraw != null && "PROCESSING".equals(t.withdraw.status);
                if (type.isEmpty() || type.equals("ALL") || type.equals(t.type) || (type.equals("PROCESSING") && processing)) out.add(t);
            }
            return map("data", page(out, q.i("page")));
        });
        r.put("/trusteeship/deduct/bank_introduce", q -> {
            List<Object> l = new ArrayList<>();
            int i = 1;
            for (Bank b : Store.BANKS) {
                if ("UMBPAY".equalsIgnoreCase(q.s("payment")) && !b.deduct) continue;
                l.add(map("id", i++, "bankno", b.abbr, "bankname", b.name, "app_recharge_limit", String.valueOf((long) b.single),
                        "app_daily_limit", String.valueOf((long) b.daily), "app_recharge_limit_with_format", wan(b.single),
                        "app_daily_limit_with_format", wan(b.daily)));
            }
            return map("bankIntroduceList", l);
        });
        r.put("/experience-invest/introduction", q -> experience(q.userOrNull()));
        r.put("/experience-invest/invest", q -> {
            User u = q.user();
            Experience e = u.exp;
            if (!u.has_umbpay || e.amount <= 0) throw new ApiError("no_experience_fund", "请先开通银行存管账户领取体验金");
            if (e.investedAt > 0) throw new ApiError("experience_invested", "体验金已使用");
            long now = System.currentTimeMillis();
            if (now > e.expiresAt) throw new ApiError("experience_expired", "体验金已过期");
            Store.ExperienceLoan el = st().experienceLoan;
            e.investedAt = now;
            e.interest = round(e.amount * el.rate * el.days / 365);
            Reward w = addReward(u, e.interest, "体验金收益，投资可用", el.days + el.rewardValidDays);
            w.status = "CREATED";
            w.activeAt = now + el.days * Store.DAY;
            w.begin_date = Store.date(w.activeAt);
            e.reward = w;
            st().message(u.id, "INVEST", "体验金投资成功", "您已使用" + money(e.amount) + "元体验金投资，" + el.days + "天后获得"
                    + money(e.interest) + "元抵现券。");
            return map("amount", e.amount, "repay_time", Store.date(w.activeAt), "interest", e.interest);
        });
        r.put("/v1/pay/payways", q -> {
            User u = q.user();
            Card c = u.card;
            List<Object> ways = new ArrayList<>();
            ways.add(payway("银行卡快捷支付", "UMBPAY", c, c == null || c.bank.deduct));
            ways.add(payway("京东支付", "JDPAY", c, true));
            return map("payways", ways, "cardBaseInfo", cardInfo(c), "user", u, "account", u.account.sync());
        });
        r.put("/v1/pay/auditcard", q -> cardSupport(q, false));
        r.put("/v1/pay/supportDeduct", q -> cardSupport(q, true));
        r.put("/v1/pay/jdpay", q -> {
            User u = q.user();
            double amount = q.money("amount");
            Map<String, String> params = new LinkedHashMap<>();
            params.put("merchant", Gateway.MERCHANT);
            params.put("tradeNum", String.valueOf(st().nextId()));
            params.put("amount", money(amount));
            params.put("userId", String.valueOf(u.id));
            return map("jdPayForm", map("url", BackendServer.SITE + "/jdpay/pay", "params", params));
        });
        r.put("/account/message/getUserChangeCardMessage", q -> {
            User u = q.user();
            for (Msg m : msgsOf(u, "CARD")) if (!u.readMsgs.contains(m.id)) return map("message", msgJson(u, m));
            return map();
        });
        r.put("/user/share", q -> {
            User u = q.user();
            return map("url", BackendServer.SITE + "/invite/email?refer=" + u.secure_phone,
                    "image_url", BackendServer.SITE + "/img/share.png");
        });
        r.put("/account/withdraw/status", q -> {
            User u = q.user();
            for (Withdraw w : u.withdraws) if (w.id == q.l("id")) return map("record", w);
            throw new ApiError("withdraw_not_found", "提现记录不存在");
        });
    }

    static boolean statusMatches(String type, String status) {
        String t = type.toUpperCase();
        if (t.isEmpty() || t.equals("ALL")) return true;
        if (t.equals("UNUSED") || t.equals("USABLE") || t.equals("AVAILABLE") || t.equals("NOT_USED")) {
            return status.equals("ACTIVE") || status.equals("CREATED");
        }
        if (t.equals("OUTDATE") || t.equals("OUT_DATE") || t.equals("OVERDUE")) return status.equals("EXPIRED");
        return t.equals(status);
    }

    static String wan(double d) {
        return d >= 10000 ? (long) (d / 10000) + "万" : (long) d + "元";
    }

    static Map<String, Object> payway(String name, String abbr, Card c, boolean support) {
        return map("name", name, "abbr", abbr, "is_closed", false, "is_stopped", false, "is_card_bind", c != null,
                "is_card_support", support, "card_no", c == null ? null : Store.maskCard(c.cardno),
                "single_limit", c == null ? 0 : (int) c.bank.single, "daily_limit", c == null ? 0 : (int) c.bank.daily,
                "monthly_limit", c == null ? 0 : (int) c.bank.daily * 30, "bank_name", c == null ? null : c.bank.name);
    }

    static Map<String, Object> cardSupport(Req q, boolean deduct) {
        q.user();
        Bank b = Store.bankOf(q.s("cardno"));
        boolean ok = b != null && (!deduct || b.deduct);
        return map("success", ok, "message", b == null ? "无法识别该银行卡" : ok ? "支持该银行卡" : b.name + "暂不支持快捷支付",
                "bank_name", b == null ? null : b.name, "mask_cardno", Store.maskCard(q.s("cardno")));
    }

    static Map<String, Object> cardInfo(Card c) {
        if (c == null) return null;
        return map("id", (int) c.id, "mask_cardno", Store.maskCard(c.cardno), "card_no", c.cardno, "bank_name", c.bank.name,
                "bankname_abbr", c.bank.abbr, "has_check_phone", c.phone != null);
    }

    static Map<String, Object> cardBean(Card c) {
        if (c == null) return null;
        return map("id", c.id, "cardno", c.cardno, "bankname", c.bank.name, "amount_limit_for_each_order", c.bank.single,
                "amount_limit_for_each_day", c.bank.daily, "is_quick_payment_card", c.quick && c.bank.deduct,
                "has_check_phone", c.phone != null, "mask_cardno", Store.maskCard(c.cardno));
    }

    static Map<String, Object> investRecord(Invest v, Loan l) {
        boolean repaid = l != null && l.repaid;
        double total = v.interest + v.interest1;
        Map<String, Object> m = map("id", v.id, "loan_id", v.loan_id, "loan_title", v.loan_title, "is_dynamic_days", false,
                "annualized_rate", v.annualized_rate, "amount", v.amount, "amount_interest", round(total),
                "invest_received_amount", repaid ? round(v.amount + total) : 0.0,
                "invest_unreceived_amount", repaid ? 0.0 : round(v.amount + total), "status", repaid ? "FINISH" : "REPAYING",
                "payment_type", v.payment_type, "payment_type_desc", v.payment_type);
        if (l != null) {
            m.put("date_of_maturity", l.date_of_maturity);
            m.put("init_date_of_maturity", l.init_date_of_maturity);
            m.put("max_date_of_maturity", l.max_date_of_maturity);
            m.put("init_days_of_loan", l.init_days_of_loan);
            m.put("max_days_of_loan", l.max_days_of_loan);
            m.put("invest_days0", l.days_of_loan);
            m.put("invest_days1", l.days_of_loan);
            long left = repaid ? 0 : Math.max(0, (l.openAt + (l.days_of_loan + 2) * Store.DAY - 1 - System.currentTimeMillis()) / Store.DAY);
            m.put("invest_repay_day0", left);
            m.put("invest_repay_day1", left);
        }
        return m;
    }

    static Map<String, Object> experience(User u) {
        Store.ExperienceLoan el = st().experienceLoan;
        double minRate = 1, maxRate = 0, minAmt = Double.MAX_VALUE;
        int minDay = Integer.MAX_VALUE, maxDay = 0;
        for (Loan l : st().loans) {
            if (!"NORMAL_PROJECT".equals(l.loan_type)) continue;
            minRate = Math.min(minRate, l.annualized_rate);
            maxRate = Math.max(maxRate, l.annualized_rate);
            minAmt = Math.min(minAmt, l.min_invest_amount);
            minDay = Math.min(minDay, l.days_of_loan);
            maxDay = Math.max(maxDay, l.days_of_loan);
        }
        double interest = round(el.amount * el.rate * el.days / 365);
        Map<String, Object> loan = map("closed", false, "days_of_loan", el.days, "annualized_rate", el.rate,
                "daily_rate", el.rate / 365, "id", (int) el.id, "loan_logo_image", "/img/loan-logo.png", "loan_no", "EXP" + el.id,
                "loan_detail_json", Collections.singletonList(map("title", "体验金使用说明", "data", Arrays.asList(
                        "1. 开通银行存管账户即可领取" + (int) el.amount + "元体验金，有效期" + el.fundValidDays + "天。",
                        "2. 体验金投资" + el.days + "天，年化收益" + pct(el.rate) + "，收益以抵现券形式发放。",
                        "3. 体验金本金到期收回，不可提现。"))),
                "loan_desc", "体验金专享项目", "title", "体验金专享", "format_title", "体验金专享",
                "guarantee_category", "体验标", "guarantee_category_desc", "平台体验项目");
        Map<String, Object> m = map("reward_effect_days", el.rewardValidDays, "experience_fund_effective_days", el.fundValidDays,
                "normal_loan_info", map("min_invest_amount", minAmt, "min_invest_day", minDay, "max_invest_day", maxDay,
                        "min_loan_rate", minRate, "max_loan_rate", maxRate),
                "offer_experience_amount", el.amount, "interest", interest, "loan", loan);
        if (u != null) {
            Experience e = u.exp;
            long now = System.currentTimeMillis();
            boolean expired = e.amount > 0 && e.investedAt == 0 && now > e.expiresAt;
            Reward w = e.reward;
            boolean paid = w != null && !"CREATED".equals(w.status);
            m.put("user_experience_fund_info", map("user_id", u.id, "has_invest_experience_loan", e.investedAt > 0,
                    "experience_funds_amount", expired ? 0 : e.amount,
                    "experience_funds_expire_time", e.expiresAt == 0 ? null : Store.time(e.expiresAt),
                    "experience_funds_remain_days", e.expiresAt == 0 ? 0 : Math.max(0, (e.expiresAt - now + Store.DAY - 1) / Store.DAY),
                    "repaid_interest_amount", paid ? e.interest : 0.0, "unrepaid_interest_amount", w != null && !paid ? e.interest : 0.0,
                    "reward", w, "invest_experience_fund_amount", e.investedAt > 0 ? e.amount : 0.0,
                    "expired_experience_fund_amount", expired ? e.amount : 0.0,
                    "reward_active_date", w == null ? null : Store.date(w.activeAt),
                    "reward_active_remain_days", w == null ? 0 : Math.max(0, (w.activeAt - now + Store.DAY - 1) / Store.DAY)));
        }
        return m;
    }

    // ================================================================ PrizeService

    static void prizes(Map<String, Handler> r) {
        r.put("/account/setting/prize/list", q -> {
            User u = q.user();
            Address def = null;
            for (Address a : u.addresses) if (a.is_default) def = a;
            List<Prize> l = new ArrayList<>(u.prizes);
            Collections.reverse(l);
            return map("prizes", l, "address", def);
        });
        r.put("/account/setting/address/save", q -> {
            User u = q.user();
            Address a = q.has("id") ? address(u, q.l("id")) : null;
            if (a == null) a = newAddress(u);
            fillAddress(q, a);
            return ok();
        });
        r.put("/account/setting/address/list", q -> {
            List<Address> l = new ArrayList<>(q.user().addresses);
            l.sort((a, b) -> Boolean.compare(b.is_default, a.is_default));
            return map("addresses", l);
        });
        r.put("/account/setting/address/setdefault", q -> {
            User u = q.user();
            Address a = address(u, q.l("id"));
            if (a == null) throw new ApiError("address_not_found", "地址不存在");
            if (q.has("name")) fillAddress(q, a);
            for (Address x : u.addresses) x.is_default = x == a;
            return ok();
        });
        r.put("/account/setting/address/del", q -> {
            User u = q.user();
            Address a = address(u, q.l("id"));
            if (a == null) throw new ApiError("address_not_found", "地址不存在");
            u.addresses.remove(a);
            if (a.is_default && !u.addresses.isEmpty()) u.addresses.get(0).is_default = true;
            u.has_address = !u.addresses.isEmpty();
            return ok();
        });
        r.put("/account/setting/prize/binding", q -> {
            User u = q.user();
            Address a = address(u, q.l("address_id"));
            if (a == null) throw new ApiError("address_not_found", "地址不存在");
            bindPrize(u, q.l("prize_id"), a);
            return ok();
        });
        r.put("/account/setting/prize/new_binding", q -> {
            User u = q.user();
            Prize p = prize(u, q.l("prize_id"));
            Address a = newAddress(u);
            fillAddress(q, a);
            bindPrize(u, p.id, a);
            return ok();
        });
    }

    static Address address(User u, long id) {
        for (Address a : u.addresses) if (a.id == id) return a;
        return null;
    }

    static Address newAddress(User u) {
        Address a = new Address();
        a.id = st().nextId();
        a.is_default = u.addresses.isEmpty();
        u.addresses.add(a);
        u.has_address = true;
        return a;
    }

    static void fillAddress(Req q, Address a) {
        if (q.s("name").isEmpty() || q.s("address").isEmpty()) throw new ApiError("address_invalid", "请填写收货人和详细地址");
        phone(q.s("mobile_phone"));
        a.name = q.s("name");
        a.sex = q.s("sex");
        a.mobile_phone = q.s("mobile_phone");
        a.address = q.s("address");
    }

    static Prize prize(User u, long id) {
        for (Prize p : u.prizes) if (p.id == id) return p;
        throw new ApiError("prize_not_found", "奖品不存在");
    }

    static void bindPrize(User u, long prizeId, Address a) {
        Prize p = prize(u, prizeId);
        if (p.is_expired) throw new ApiError("prize_expired", "奖品已过期");
        p.with_address = true;
        p.address_id = a.id;
        p.contact = a.name;
        p.contact_phone = a.mobile_phone;
    }
}
