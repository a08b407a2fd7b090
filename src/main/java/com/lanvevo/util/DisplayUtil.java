/*
 * Static helpers that turn server numbers into screen text and check user input. Money and rate
 * formatting goes through BigDecimal.valueOf, so each double is rounded from its Double.toString
 * form. The private plain and decimal helpers give every formatter the same trailing-zero
 * stripping and lenient string parsing. The only mutable shared state is the last accepted click
 * time that isFastDoubleClick uses.
 */
package com.lanvevo.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lanvevo.R;
import com.lanvevo.RuiApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Formatting of amounts, rates, periods and titles for display, plus input checks.
 * Rates are fractions (0.08 is 8%); amounts are in yuan.
 */
public class DisplayUtil {

    /** Two taps closer than this count as one. */
    private static final long DOUBLE_CLICK_INTERVAL = 500;
    /**
     * Starting at minus the interval means the first click after startup never counts as a double
     * click, even while elapsedRealtime is still small.
     */
    private static long lastClickTime = -DOUBLE_CLICK_INTERVAL;

    /**
     * Group 1 is lazy, so group 2 takes the longest stage it can, including an optional leading 第.
     */
    private static final Pattern TITLE_STAGE = Pattern.compile("^(.+?)(第?\\d+期)$");

    /**
     * Keys must equal the bank name exactly as it is passed in; any other spelling gets the
     * default icon.
     */
    private static final Map<String, Integer> BANK_PICS = new HashMap<String, Integer>();

    static {
        BANK_PICS.put("中国建设银行", R.mipmap.bank_pic_js);
        BANK_PICS.put("中国农业银行", R.mipmap.bank_pic_ny);
        BANK_PICS.put("中国工商银行", R.mipmap.bank_pic_gs);
        BANK_PICS.put("中国光大银行", R.mipmap.bank_pic_gd);
        BANK_PICS.put("中信银行", R.mipmap.bank_pic_zx);
        BANK_PICS.put("兴业银行", R.mipmap.bank_pic_xy);
        BANK_PICS.put("广东发展银行", R.mipmap.bank_pic_gf);
        BANK_PICS.put("中国邮政储蓄银行", R.mipmap.bank_pic_yz);
        BANK_PICS.put("平安银行", R.mipmap.bank_pic_pa);
        BANK_PICS.put("中国民生银行", R.mipmap.bank_pic_ms);
        BANK_PICS.put("中国银行", R.mipmap.bank_pic_zg);
        BANK_PICS.put("招商银行", R.mipmap.bank_pic_zs);
    }

    /**
     * 资产金额：千分位、两位小数、四舍五入。例如 12345.678 为 "12,345.68"，0 为 "0.00"。
     */
    public static String getAssetTotalAmount(double amount) {
        // Fixed US symbols keep comma grouping and a dot for decimals, whatever the device locale.
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        // BigDecimal.valueOf starts from the double's Double.toString text, so 2.675 rounds to
        // 2.68 rather than down, as its binary value would.
        return format.format(BigDecimal.valueOf(amount));
    }

    /**
     * 金额最多两位小数（四舍五入）、去掉末尾的0、无千分位。例如 100.0 为 "100"，1234.5 为 "1234.5"。
     */
    public static String numberFormater(double number) {
        return plain(BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * 限额金额：满一万用"万"为单位（最多四位小数、去掉末尾的0），否则同numberFormater。
     * 例如 50000 为 "5万"，15000 为 "1.5万"，8888 为 "8888"。
     */
    public static String getLimitAmount(double amount) {
        BigDecimal value = BigDecimal.valueOf(amount);
        if (value.compareTo(new BigDecimal(10000)) >= 0) {
            // Four places keep whole-yuan precision; for example, 12345 gives "1.2345万".
            return plain(value.divide(new BigDecimal(10000), 4, RoundingMode.HALF_UP)) + "万";
        }
        return numberFormater(amount);
    }

    /**
     * 项目总额带单位：满一万为 getLimitAmount 加"元"（如 "100万元"），否则 numberFormater 加"元"（如 "5000元"）。
     */
    public static String displayAmount(double amount) {
        return getLimitAmount(amount) + "元";
    }

    /**
     * 利率（小数）转百分数，最多两位小数、去掉末尾的0。例如 0.08 为 "8"，0.085 为 "8.5"，0.1234 为 "12.34"。
     */
    public static String shortDisplayRate(double rate) {
        // 0.12345 becomes 12.345 after the multiply, and HALF_UP then gives "12.35".
        return plain(BigDecimal.valueOf(rate).multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * 基础利率与加息利率分两段：[0] 为 shortDisplayRate(rate0)；[1] 在加息利率（四位小数四舍五入）为0时为空串，
     * 否则为 "+" 加 shortDisplayRate(rate1)。调用方在 [1] 后加"%"，例如 (0.08, 0.02) 显示为 "8" 与 "+2%"。
     */
    public static String[] getFormatRate(double rate0, double rate1) {
        String extra = "";
        // Comparing at four places treats anything below 0.00005 as no extra rate, so a zero bonus
        // yields an empty second part.
        if (BigDecimal.valueOf(rate1).setScale(4, RoundingMode.HALF_UP).compareTo(BigDecimal.ZERO) != 0) {
            extra = "+" + shortDisplayRate(rate1);
        }
        return new String[]{shortDisplayRate(rate0), extra};
    }

    /**
     * 项目期限：max大于init时为 "init-max天"；否则期限为init天，超过30天且为30的整数倍时为 "N个月"，其余为 "N天"。
     * 例如 (30,30) 为 "30天"，(90,90) 为 "3个月"，(30,90) 为 "30-90天"。
     */
    public static String getLoanPriod(int initDays, int maxDays) {
        // The month form applies only to a single fixed term; for example, (60, 60) is "2个月" while
        // (60, 90) stays in days.
        if (maxDays > initDays) {
            return initDays + "-" + maxDays + "天";
        }
        if (initDays > 30 && initDays % 30 == 0) {
            return initDays / 30 + "个月";
        }
        return initDays + "天";
    }

    /**
     * 到期收益 = 金额 × 天数 × (日利率 + 加息券日利率)，两位小数四舍五入，无千分位。
     * 空的或无法解析的参数按0计。例如 ("1000", "10", "0.0005", "0.0") 为 "5.00"。
     */
    public static String getInterest(String amount, String days, String dayRate, String couponDayRate) {
        // All arithmetic stays in BigDecimal and rounding happens only at the end, so products of
        // small daily rates lose no precision.
        return decimal(amount).multiply(decimal(days)).multiply(decimal(dayRate).add(decimal(couponDayRate)))
                .setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 加息券收益 = 金额 × 天数 × 加息券日利率，两位小数四舍五入，无千分位。例如 ("1000", "10", "0.0001") 为 "1.00"。
     */
    public static String getExtendInterest(String amount, String days, String couponDayRate) {
        return decimal(amount).multiply(decimal(days)).multiply(decimal(couponDayRate))
                .setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 标题拆为名称与期数：以"N期"或"第N期"结尾时返回 {名称, 期数}，例如 "安心宝第12期" 为 {"安心宝", "第12期"}；否则返回null。
     */
    public static String[] displayName(String title) {
        if (title == null) {
            return null;
        }
        Matcher matcher = TITLE_STAGE.matcher(title.trim());
        if (!matcher.matches()) {
            return null;
        }
        return new String[]{matcher.group(1), matcher.group(2)};
    }

    /**
     * 银行名对应的图标，未知银行为默认图标
     */
    public static int getBankPic(String bankName) {
        Integer pic = bankName == null ? null : BANK_PICS.get(bankName);
        return pic != null ? pic : R.mipmap.bank_list_default_pic;
    }

    /**
     * 与上次未被判为连击的点击相隔不足500ms时返回true（本次不计时），否则记下本次时间并返回false。
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        long interval = time - lastClickTime;
        // A rejected tap does not move lastClickTime. For example, after a tap accepted at 1000, a
        // tap at 1300 returns true and one at 1600 returns false. The time is static, so it is
        // shared across every screen.
        if (interval > 0 && interval < DOUBLE_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 身份证号：15位数字，或17位数字加校验位（数字或X/x，按GB 11643加权校验）。
     */
    public static boolean isIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Fifteen-digit numbers are accepted on length alone, with no checksum.
        if (idCard.matches("\\d{15}")) {
            return true;
        }
        if (!idCard.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        // Each of the first 17 digits is multiplied by its weight, and the sum modulo 11 indexes
        // the table of expected check characters.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }

    /**
     * 支付密码：6-16个非空白字符
     */
    public static boolean vaildatePassword(String password) {
        // \S rules out spaces, tabs and newlines anywhere in the password; any other character
        // counts, including Chinese.
        return password != null && password.matches("\\S{6,16}");
    }

    /**
     * 全角字符转半角（全角空格转普通空格），使TextView排版整齐
     */
    public static String ToDBC(String input) {
        if (input == null) {
            return null;
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 0xFEE0);
            }
        }
        return new String(c);
    }

    /**
     * 渠道名：应用meta-data中的UMENG_CHANNEL，没有时为空串
     */
    public static String getAppMetaData() {
        RuiApplication app = RuiApplication.getInstance();
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // String.valueOf also handles a channel made of digits, which the manifest parser may
            // store as a number rather than a string.
            if (metaData != null && metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String plain(BigDecimal value) {
        // Zero is returned directly because stripTrailingZeros does not reduce 0.00 to 0 on every
        // Java runtime.
        if (value.signum() == 0) {
            return "0";
        }
        // toPlainString avoids exponent output: 100 after stripping is 1E+2 in scientific form,
        // and is shown here as "100".
        return value.stripTrailingZeros().toPlainString();
    }

    private static BigDecimal decimal(String value) {
        // Empty, whitespace-only or non-numeric text becomes zero, so a bad field yields 0.00
        // instead of an exception.
        if (TextUtils.isEmpty(value)) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
