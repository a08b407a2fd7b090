// Stand-in for the platform's backend, used to run the app here: its in-memory state and seed data.
package stubserver;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Everything the stand-in backend keeps. Entity fields are the JSON keys the app's beans read
 * (Gson writes them as they are); transient fields are the server's own bookkeeping.
 */
class Store {
    static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
    /** How long an unpaid investment holds its share of the loan. */
    static final long PAY_WINDOW = 15 * MINUTE;
    static long tokenLifetime = 7 * DAY;
    static final SecureRandom RND = new SecureRandom();

    private static Store current = new Store();

    static Store get() {
        return current;
    }

    static void reset() {
        current = new Store();
        tokenLifetime = 7 * DAY;
    }

    long seq = 1000;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** phone -> last SMS code sent to it. */
    final Map<String, String> lastSms = new HashMap<>();
    /** token of an SMS exchange -> what it was sent for. */
    final Map<String, Sms> smsTickets = new HashMap<>();
    /** phone -> the code of register-get-phone-code-auth-code that the next SMS request must answer. */
    final Map<String, String> preCodes = new HashMap<>();
    /** captcha owner (token) -> text. */
    final Map<String, String> captchas = new HashMap<>();
    String lastCaptcha;
    final List<Loan> loans = new ArrayList<>();
    final List<Banner> banners = new ArrayList<>();
    /** Messages to every user (userId 0) and to one user. */
    final List<Msg> msgs = new ArrayList<>();
    final Map<Long, Order> orders = new HashMap<>();
    /** The bank's side: user id -> pay password set when the account was opened or reset. */
    final Map<Integer, String> payPasswords = new HashMap<>();
    /** exchange code -> amount of the reward it gives (once per user). */
    final Map<String, Double> exchangeCodes = new LinkedHashMap<>();
    final Set<String> installedDevices = new HashSet<>();
    final Map<String, Object> version = new LinkedHashMap<>();
    final ExperienceLoan experienceLoan = new ExperienceLoan();

    Store() {
        seed();
    }

    long nextId() {
        return ++seq;
    }

    // ---------------------------------------------------------------- entities

    static class User {
        int id;
        String secure_phone, mask_secure_phone, mask_secure_email, nickname, register_time;
        String register_by = "android";
        boolean is_active = true, is_borrower, has_yeepay, has_umbpay;
        int refer_user_id;
        String server_type = "online", audit_time;
        boolean has_gesture_password, is_newuser = true;
        String idcard_name, idcard_number, mask_idcard_name, mask_idcard_number;
        boolean has_address;
        String risk_level_desc = "保守型";
        int risk_level = 1;
        boolean is_vip;

        transient String password, channel, registerId, lastDevice = "";
        transient boolean riskAssessed;
        transient final Map<String, String> gestures = new HashMap<>();
        transient final Account account = new Account();
        transient Card card;
        transient final List<Coupon> coupons = new ArrayList<>();
        transient final List<Reward> rewards = new ArrayList<>();
        transient final List<Invest> invests = new ArrayList<>();
        transient final List<Trade> trades = new ArrayList<>();
        transient final List<Withdraw> withdraws = new ArrayList<>();
        transient final List<Address> addresses = new ArrayList<>();
        transient final List<Prize> prizes = new ArrayList<>();
        transient final Set<Long> readMsgs = new HashSet<>(), deletedMsgs = new HashSet<>();
        transient final Set<String> tags = new HashSet<>();
        transient final Set<Long> loanNotify = new HashSet<>();
        transient final Set<String> usedExchangeCodes = new HashSet<>();
        transient final Experience exp = new Experience();
        transient boolean vipDialogHidden;
        transient String vipDialogDay;

        Invest unfinished(long loanId) {
            for (Invest v : invests) if (v.isUnfinished() && (loanId == 0 || v.loan_id == loanId)) return v;
            return null;
        }

        int unfinishedCount() {
            int n = 0;
            for (Invest v : invests) if (v.isUnfinished()) n++;
            return n;
        }
    }

    static class Session {
        String token, device, deviceName;
        int userId;
        long expires;
        String kickedAt, kickedBy;
    }

    /** An SMS code and what it may be used for. */
    static class Sms {
        String phone, code, purpose;
        long expires;
        boolean verified, idVerified;
    }

    /** The JSON of MyAccountBean. */
    static class Account {
        int user_id;
        double available_money, available_reward, frozen_money_invest, frozen_reward_amount, frozen_money_repay,
                frozen_money_withdraw, frozen_reward_pay, used_reward, receivable_principal, receivable_interest,
                accumulate_recharge;
        int accumulate_recharge_count;
        double accumulate_principal, accumulate_money_invest, accumulate_auto_invest_interest,
                accumulate_auto_invest_principal;
        int accumulate_auto_invest_amount;
        double accumulate_interest;
        int accumulate_invest_count, accumulate_auto_invest_count;
        double accumulate_free_withdraw;
        int accumulate_withdraw_count;
        double balance_available, balance_total, curproduct_amount, curproduct_amount_join, invite_user_amount,
                withdrawable_delta_today;

        Account sync() {
            available_money = round(available_money);
            balance_available = available_money;
            balance_total = round(available_money + frozen_money_invest + frozen_money_withdraw + receivable_principal
                    + receivable_interest);
            return this;
        }
    }

    /** The JSON of LoansBean (has_add_notification and unfinished_invest_count are added per user). */
    static class Loan {
        long id;
        String loan_no, title, format_title;
        double annualized_rate, annualized_rate0, annualized_rate1, daily_rate, amount;
        int invest_days;
        double amount_interest;
        String payment_type = "到期还本付息";
        boolean is_dynamic_days;
        int days_of_loan;
        String days_of_loan_desc;
        int init_days_of_loan, max_days_of_loan;
        String date_of_value, date_of_maturity, date_of_maturity_desc, init_date_of_maturity, max_date_of_maturity;
        String loan_logo_image, company_name, company_credit_level = "AA", guarantee_type = "本息保障";
        int guarantee_id = 1;
        String guarantee_name = "中盈融资担保有限公司";
        long invest_open_time;
        String invest_close_time;
        double min_invest_amount = 100, uninvest_amount, invest_paid, invest_money_paid;
        String start_time, end_time, status, rate_show, rate_show_tips;
        String guarantee_category = "保理融资";
        boolean permission_of_new_user;
        String loan_type = "NORMAL_PROJECT", category;
        int repays_count;
        String loan_repay_status = "NONE";
        int invest_user_count;
        double last_invest_over;
        String loan_period;
        int finish_percent;
        long invest_countdown_ms;
        int reward_count;
        int loanproposal_id;
        String loan_tag, special_user_id, activity_loan_tag;
        double max_invest_amount;
        boolean allow_reward = true, allow_coupon = true;
        int risk_level = 1;

        /** short, middle, long, vip or newuser: the list the loan is in. */
        transient String kind;
        transient long openAt;
        transient boolean repaid;

        double interest(double amt, double rate) {
            return round(amt * rate * days_of_loan / 365);
        }
    }

    /** The JSON of InvestSuccessResultBean; InvestRecordBean is made from it. */
    static class Invest {
        Long id;
        String create_time;
        long loan_id, user_id;
        boolean done;
        String done_time, cancelled_time;
        boolean cancelled, invest_done;
        long invest_id;
        String reward_ids_json;
        Long credit_id;
        double amount, fee;
        String payment = "UMBPAY";
        double amount_reward, amount_payment;
        Long recharge_id;
        Long invest_time_remain_for_pay;
        boolean isok;
        double interest, interest1, amount_paid, last_invest_over_reward;
        String payment_due_time, loan_title, loan_date_of_value, payment_type, type = "NORMAL";
        String user_nickname, user_maskname;
        Double annualized_rate, annualized_rate0, annualized_rate1;
        String mask_loan_title;
        Double loan_uninvest_amount;
        String payment_mode;

        transient long payDeadline;
        transient Coupon coupon;
        transient Reward reward;

        boolean isUnfinished() {
            return !done && !cancelled;
        }
    }

    /** The JSON of TradeBean (a journal line). */
    static class Trade {
        long id;
        String table_name_desc;
        double amount;
        String create_time;
        transient String type;
        transient Withdraw withdraw;
    }

    /** The JSON of WithdrawStatusBean. */
    static class Withdraw {
        long id;
        double amount, fee;
        String status = "PROCESSING", create_time, finish_time, bankname, mask_cardno;
        transient long finishAt;
    }

    static class Card {
        long id;
        String cardno, province, city, phone;
        Bank bank;
        boolean quick;
    }

    static class Bank {
        final String name, abbr, prefix;
        final double single, daily;
        final boolean deduct;

        Bank(String name, String abbr, String prefix, double single, double daily, boolean deduct) {
            this.name = name;
            this.abbr = abbr;
            this.prefix = prefix;
            this.single = single;
            this.daily = daily;
            this.deduct = deduct;
        }
    }

    static final Bank[] BANKS = {
            new Bank("中国工商银行", "ICBC", "622202", 50000, 50000, true),
            new Bank("中国建设银行", "CCB", "621700", 50000, 100000, true),
            new Bank("中国农业银行", "ABC", "622848", 50000, 100000, true),
            new Bank("中国银行", "BOC", "621661", 50000, 100000, true),
            new Bank("招商银行", "CMB", "622588", 50000, 50000, true),
            new Bank("交通银行", "COMM", "622260", 20000, 50000, false),
    };

    static Bank bankOf(String cardno) {
        String c = cardno == null ? "" : cardno.replace(" ", "");
        if (!c.matches("\\d{16,19}")) return null;
        for (Bank b : BANKS) if (c.startsWith(b.prefix)) return b;
        return null;
    }

    /** The JSON of CouponBean (加息券). */
    static class Coupon {
        long id;
        double annualized_rate, daily_rate, minamount;
        String loan_type_desc, begin_date, end_date, status = "ACTIVE";
        transient long endAt;
        transient boolean held;
    }

    /** The JSON of RewardBean (抵现券). */
    static class Reward {
        long id;
        double amount;
        Double percentage_limit;
        String category_desc, begin_date, end_date, status = "ACTIVE";
        transient long activeAt, endAt;
        transient boolean held;

        double deduction(double investAmount) {
            return percentage_limit == null ? amount : Math.min(amount, round(investAmount * percentage_limit));
        }
    }

    /** The JSON of AddressBean. */
    static class Address {
        long id;
        String name, sex, mobile_phone, address;
        boolean is_default;
    }

    /** The JSON of PrizeBean. */
    static class Prize {
        long id;
        String title, image, format_create_time, activity_title;
        boolean is_expired, with_address;
        long address_id;
        String contact, contact_phone;
    }

    /** The JSON of Message (is_read is set per user). */
    static class Msg {
        long id;
        String title, content, create_time;
        boolean is_read, can_be_edit, is_selected;
        transient String type;
        transient int userId;
        transient long at;
    }

    /** The JSON of BannerBean. */
    static class Banner {
        String image, refer_url, nav_title, description;
        boolean gotovip_only;
        String share_title, share_content, share_url;
        transient String place;
    }

    /** A user's experience fund (体验金). */
    static class Experience {
        double amount;
        long grantedAt, expiresAt, investedAt;
        double interest;
        Reward reward;
    }

    static class ExperienceLoan {
        long id = 9001;
        double amount = 8888, rate = 0.08;
        int days = 3, fundValidDays = 30, rewardValidDays = 30;
    }

    /** A form of /mobileapi/ waiting for the bank gateway's answer. */
    static class Order {
        long id;
        String form, trancode, smsPhone;
        int userId;
        double amount;
        Map<String, String> params = new HashMap<>();
        Invest invest;
        boolean applied;
        Object result;
    }

    // ---------------------------------------------------------------- helpers

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RND.nextInt(10));
        return b.toString();
    }

    static String token() {
        StringBuilder b = new StringBuilder("rui-session:");
        for (int i = 0; i < 32; i++) b.append(Integer.toHexString(RND.nextInt(16)));
        return b.toString();
    }

    static String maskPhone(String p) {
        return p == null || p.length() < 11 ? p : p.substring(0, 3) + "****" + p.substring(7);
    }

    static String maskCard(String c) {
        return c == null || c.length() < 8 ? c : c.substring(0, 4) + "********" + c.substring(c.length() - 4);
    }

    static String maskName(String n) {
        return n == null || n.isEmpty() ? n : "*" + n.substring(n.length() > 1 ? 1 : 0);
    }

    User userByPhone(String phone) {
        for (User u : users.values()) if (u.secure_phone.equals(phone)) return u;
        return null;
    }

    Loan loan(long id) {
        for (Loan l : loans) if (l.id == id) return l;
        return null;
    }

    // ---------------------------------------------------------------- sessions and codes

    /** The user of a token, or an error SESSIONINVALID saying why the token is no longer good. */
    User auth(String token) {
        Session s = token == null || token.isEmpty() ? null : sessions.get(token);
        if (s == null) throw new BackendServer.ApiError("SESSIONINVALID", "请先登录");
        if (s.kickedAt != null) {
            throw new BackendServer.ApiError("SESSIONINVALID",
                    "您的账号已于" + s.kickedAt + "在其他设备(" + s.kickedBy + ")登录，如非本人操作请及时修改密码");
        }
        long now = System.currentTimeMillis();
        if (now > s.expires) {
            sessions.remove(token);
            throw new BackendServer.ApiError("SESSIONINVALID", "登录已过期，请重新登录");
        }
        s.expires = now + tokenLifetime;
        return users.get(s.userId);
    }

    /** A new session; sessions of the user on another device answer "logged in elsewhere" from now on. */
    String login(User u, String device, String deviceName) {
        String dev = device == null ? "" : device;
        for (Session s : sessions.values()) {
            if (s.userId == u.id && s.kickedAt == null && !s.device.equals(dev)) {
                s.kickedAt = now();
                s.kickedBy = deviceName == null || deviceName.isEmpty() ? "未知设备" : deviceName;
            }
        }
        Session s = new Session();
        s.token = token();
        s.userId = u.id;
        s.device = dev;
        s.deviceName = deviceName;
        s.expires = System.currentTimeMillis() + tokenLifetime;
        sessions.put(s.token, s);
        u.lastDevice = dev;
        return s.token;
    }

    /** Sends a code by "SMS" (the console) and returns the token that identifies this exchange (key, or a new one). */
    String sendSms(String phone, String purpose, String key) {
        Sms m = new Sms();
        m.phone = phone;
        m.code = digits(6);
        m.purpose = purpose;
        m.expires = System.currentTimeMillis() + 10 * MINUTE;
        String t = key == null ? token() : key;
        smsTickets.put(t, m);
        lastSms.put(phone, m.code);
        // The code is only printed to standard output and no message reaches the phone, unlike a
        // real SMS gateway; callers still get the ticket token as if it had been sent.
        System.out.println("[SMS to " + phone + "] 您的验证码是 " + m.code + "，10分钟内有效。");
        return t;
    }

    /** The SMS exchange of a token if the code matches, else an error. */
    Sms checkSms(String token, String purpose, String code) {
        Sms m = smsTickets.get(token);
        if (m == null || !m.purpose.equals(purpose)) throw new BackendServer.ApiError("auth_code_invalid", "请先获取验证码");
        if (System.currentTimeMillis() > m.expires) throw new BackendServer.ApiError("auth_code_expired", "验证码已过期，请重新获取");
        if (!m.code.equals(code)) throw new BackendServer.ApiError("auth_code_error", "验证码错误");
        m.verified = true;
        return m;
    }

    /** The code last sent to a phone, for the gateway's check of a form's SMS code. */
    boolean smsMatches(String phone, String code) {
        return code != null && code.equals(lastSms.get(phone));
    }

    // ---------------------------------------------------------------- time passing

    /** Applies what time has done since the last request: openings, unpaid orders, withdraws, rewards. */
    void tick() {
        long now = System.currentTimeMillis();
        for (User u : users.values()) {
            for (Invest v : u.invests) {
                if (v.isUnfinished() && now > v.payDeadline) cancelInvest(u, v);
            }
            for (Withdraw w : u.withdraws) {
                if ("PROCESSING".equals(w.status) && now >= w.finishAt) {
                    w.status = "SUCCESS";
                    w.finish_time = time(now);
                    u.account.frozen_money_withdraw = round(u.account.frozen_money_withdraw - w.amount);
                    u.account.sync();
                }
            }
            for (Reward r : u.rewards) {
                if ("CREATED".equals(r.status) && now >= r.activeAt) r.status = "ACTIVE";
                if ("ACTIVE".equals(r.status) && !r.held && now > r.endAt) r.status = "EXPIRED";
            }
            for (Coupon c : u.coupons) if ("ACTIVE".equals(c.status) && !c.held && now > c.endAt) c.status = "EXPIRED";
        }
        for (Loan l : loans) refresh(l);
    }

    void refresh(Loan l) {
        long now = System.currentTimeMillis();
        l.uninvest_amount = round(l.uninvest_amount);
        l.finish_percent = (int) Math.floor((l.amount - l.uninvest_amount) * 100 / l.amount);
        l.invest_countdown_ms = Math.max(0, l.openAt - now);
        if (l.repaid) {
            l.status = "FINISH";
            l.loan_repay_status = "ALL";
        } else if (now < l.openAt) {
            l.status = "PRE_RELEASE";
        } else if (l.uninvest_amount > 0) {
            l.status = "CAN_INVEST";
        } else if (hasUnpaid(l.id)) {
            l.status = "WAIT_INVEST_FINISH";
        } else {
            l.status = "REPAY";
        }
    }

    boolean hasUnpaid(long loanId) {
        for (User u : users.values()) if (u.unfinished(loanId) != null) return true;
        return false;
    }

    /** Gives back an unpaid investment's share of the loan and its tickets. */
    void cancelInvest(User u, Invest v) {
        v.cancelled = true;
        v.cancelled_time = now();
        Loan l = loan(v.loan_id);
        if (l != null) {
            l.uninvest_amount = round(l.uninvest_amount + v.amount);
            refresh(l);
        }
        if (v.coupon != null) v.coupon.held = false;
        if (v.reward != null) v.reward.held = false;
    }

    // ---------------------------------------------------------------- new users

    User register(String phone, String password, String referPhone, String channel) {
        User u = new User();
        u.id = (int) nextId();
        u.secure_phone = phone;
        u.mask_secure_phone = maskPhone(phone);
        u.nickname = "";
        u.register_time = now();
        u.password = password;
        u.channel = channel;
        User refer = referPhone == null || referPhone.isEmpty() ? null : userByPhone(referPhone);
        if (refer != null) u.refer_user_id = refer.id;
        u.account.user_id = u.id;
        u.account.sync();
        users.put(u.id, u);
        long now = System.currentTimeMillis();
        // a coupon, a reward and a prize for every new user
        Coupon c = new Coupon();
        c.id = nextId();
        c.annualized_rate = 0.01;
        c.daily_rate = 0.01 / 365;
        c.minamount = 1000;
        c.loan_type_desc = "短期、中期、长期项目可用";
        c.begin_date = date(now);
        c.endAt = now + 30 * DAY;
        c.end_date = date(c.endAt);
        u.coupons.add(c);
        Reward r = new Reward();
        r.id = nextId();
        r.amount = 20;
        r.percentage_limit = 0.01;
        r.category_desc = "新手注册奖励，投资可用";
        r.begin_date = date(now);
        r.endAt = now + 30 * DAY;
        r.end_date = date(r.endAt);
        u.rewards.add(r);
        Prize p = new Prize();
        p.id = nextId();
        p.title = "新手注册礼包";
        p.image = "/img/prize-gift.png";
        p.format_create_time = date(now);
        p.activity_title = "新用户注册有礼";
        u.prizes.add(p);
        message(u.id, "SYSTEM", "注册成功", "欢迎加入！已为您发放加息券、抵现券和注册礼包，开通银行存管账户即可领取"
                + (int) experienceLoan.amount + "元体验金。");
        return u;
    }

    Msg message(int userId, String type, String title, String content) {
        Msg m = new Msg();
        m.id = nextId();
        m.userId = userId;
        m.type = type;
        m.title = title;
        m.content = content;
        m.at = System.currentTimeMillis();
        m.create_time = time(m.at);
        msgs.add(m);
        return m;
    }

    void trade(User u, String type, String desc, double amount, Withdraw w) {
        Trade t = new Trade();
        t.id = w != null ? w.id : nextId();
        t.type = type;
        t.table_name_desc = desc;
        t.amount = round(amount);
        t.create_time = now();
        t.withdraw = w;
        u.trades.add(0, t);
    }

    // ---------------------------------------------------------------- seed data

    private Loan addLoan(String kind, String title, int days, double rate0, double rate1, double amount, double invested,
            long openIn) {
        long now = System.currentTimeMillis();
        Loan l = new Loan();
        l.id = loans.size() + 1;
        l.kind = kind;
        l.loan_no = "LN" + (17000 + l.id);
        l.title = title;
        l.format_title = title;
        l.annualized_rate0 = rate0;
        l.annualized_rate1 = rate1;
        l.annualized_rate = rate0 + rate1;
        l.daily_rate = l.annualized_rate / 365;
        l.amount = amount;
        l.uninvest_amount = amount - invested;
        l.invest_paid = invested;
        l.invest_money_paid = invested;
        l.invest_user_count = (int) (invested / 5000);
        l.days_of_loan = days;
        l.invest_days = days;
        l.init_days_of_loan = days;
        l.max_days_of_loan = days;
        l.days_of_loan_desc = days + "天";
        l.amount_interest = l.interest(amount, l.annualized_rate);
        l.openAt = now + openIn;
        l.invest_open_time = l.openAt;
        l.start_time = time(l.openAt);
        l.end_time = time(l.openAt + 7 * DAY);
        l.invest_close_time = l.end_time;
        l.date_of_value = date(l.openAt + DAY);
        l.date_of_maturity = date(l.openAt + DAY + days * DAY);
        l.init_date_of_maturity = l.date_of_maturity;
        l.max_date_of_maturity = l.date_of_maturity;
        l.date_of_maturity_desc = l.date_of_maturity + "到期";
        l.loan_logo_image = "/img/loan-logo.png";
        l.company_name = "某商贸有限公司" + l.id;
        l.loan_period = days <= 60 ? "SHORT" : days <= 180 ? "MIDDLE" : "LONG";
        l.category = l.loan_period;
        l.rate_show = String.format("%.1f%%", l.annualized_rate * 100);
        l.loanproposal_id = (int) (100 + l.id);
        l.max_invest_amount = 100000;
        l.repays_count = 1;
        loans.add(l);
        refresh(l);
        return l;
    }

    private void seed() {
        addLoan("short", "短期宝S1701", 30, 0.07, 0.01, 200000, 74000, -DAY);
        Loan app = addLoan("short", "短期宝S1702", 60, 0.075, 0.005, 100000, 20000, -HOUR);
        app.activity_loan_tag = "app_privilege";
        app.format_title = "短期宝S1702[APP专享]";
        addLoan("short", "短期宝S1703", 45, 0.072, 0, 150000, 0, 3 * HOUR);
        addLoan("short", "短期宝S1700", 30, 0.07, 0, 100000, 100000, -3 * DAY);
        addLoan("middle", "稳盈宝M1701", 90, 0.085, 0.005, 300000, 125000, -DAY);
        addLoan("middle", "稳盈宝M1702", 180, 0.09, 0, 500000, 40000, -2 * HOUR);
        addLoan("middle", "稳盈宝M1703", 120, 0.088, 0, 300000, 0, 26 * HOUR);
        addLoan("long", "长盈宝L1701", 270, 0.1, 0, 500000, 210000, -DAY);
        addLoan("long", "长盈宝L1702", 360, 0.11, 0.005, 800000, 100000, -HOUR);
        Loan done = addLoan("long", "长盈宝L1600", 360, 0.1, 0, 300000, 300000, -400 * DAY);
        done.repaid = true;
        refresh(done);
        Loan vip1 = addLoan("vip", "VIP尊享V1701", 180, 0.11, 0.01, 2000000, 600000, -DAY);
        Loan vip2 = addLoan("vip", "VIP尊享V1702", 360, 0.12, 0, 3000000, 0, 5 * HOUR);
        for (Loan v : new Loan[]{vip1, vip2}) {
            v.loan_type = "VIP_PROJECT";
            v.min_invest_amount = 50000;
            v.risk_level = 2;
        }
        Loan nu = addLoan("newuser", "新手专享N1701", 15, 0.1, 0.02, 500000, 86000, -DAY);
        nu.loan_type = "NEWUSER_PROJECT";
        nu.permission_of_new_user = true;
        nu.max_invest_amount = 10000;
        nu.allow_coupon = false;
        Loan cmp = addLoan("short", "企业约标E1701", 30, 0.08, 0, 100000, 0, -HOUR);
        cmp.loan_tag = "机构约标";

        banner("home", "/img/banner-newuser.png", "/activity/newuser", "新手福利", false);
        banner("home", "/img/banner-invite.png", "/account/invite", "邀请好友", false);
        banner("home", "/img/banner-vip.png", "/activity/vip", "VIP专享", true);
        Banner share = banner("home", "/img/banner-share.png", "/activity/share", "分享有礼", false);
        share.share_title = "送你新手福利，注册即领体验金";
        share.share_content = "我在用Lanvevo理财，新用户注册即领体验金，快来看看吧";
        share.share_url = BackendServer.SITE + "/activity/newuser";
        banner("login", "/img/banner-login.png", "/activity/newuser", "注册送体验金", false);
        banner("invest-finish", "/img/banner-invest.png", "/account/invite", "邀请好友一起赚", false);
        banner("new-user-invest-finish", "/img/banner-first-invest.png", "/activity/newuser", "首投奖励", false);

        String[][] news = {{"SYSTEM", "银行存管上线", "平台已完成银行资金存管系统上线，资金更安全。"},
                {"ACTIVITY", "新春理财节", "活动期间投资中长期项目可享额外加息。"},
                {"SYSTEM", "平台升级公告", "为提升服务质量，平台将于本周日凌晨2:00至4:00进行系统升级。"}};
        for (int i = 0; i < news.length; i++) {
            Msg m = message(0, news[i][0], news[i][1], news[i][2]);
            m.at -= (news.length - i) * DAY;
            m.create_time = time(m.at);
        }

        exchangeCodes.put("WELCOME888", 8.88);
        exchangeCodes.put("LUCKY2017", 20.0);

        version.put("version_code", 1);
        version.put("version_name", "1.0.0");
        version.put("url", "/download/app.apk");
        version.put("description", "当前已是最新版本");
        version.put("force_update", false);
    }

    private Banner banner(String place, String image, String url, String title, boolean vip) {
        Banner b = new Banner();
        b.place = place;
        b.image = image;
        b.refer_url = BackendServer.SITE + url;
        b.nav_title = title;
        b.description = title;
        b.gotovip_only = vip;
        banners.add(b);
        return b;
    }
}
