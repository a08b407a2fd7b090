/*
 * Pins the formatting and validation rules of DisplayUtil, DateUtil and LockPatternUtils with
 * fixed inputs and expected strings, without starting any screen.
 */
package com.lanvevo.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanvevo.widgets.LockPatternView;

import org.junit.Test;

import java.util.Arrays;

/** The amount, rate, period, date and pattern rules that the screens show and send. */
public class FormatRulesTest {

    @Test
    public void amountsAreRoundedHalfUpAndLargeOnesShownInWan() {
        // 12345.678 rounds to 12,345.68 with grouping. The double nearest 1.005 lies just below
        // it, so the expected 1.01 means the rounding works on the decimal value.
        assertEquals("12,345.68", DisplayUtil.getAssetTotalAmount(12345.678));
        assertEquals("1.01", DisplayUtil.getAssetTotalAmount(1.005));
        // numberFormater drops the trailing zero and adds no grouping: 1234.50 becomes 1234.5.
        assertEquals("1234.5", DisplayUtil.numberFormater(1234.50));
        // 50000 and 12345 are divided by 10000 with trailing zeros dropped and 万 appended. 8888
        // stays in plain units.
        assertEquals("5万", DisplayUtil.getLimitAmount(50000));
        assertEquals("1.2345万", DisplayUtil.getLimitAmount(12345));
        assertEquals("8888", DisplayUtil.getLimitAmount(8888));
    }

    @Test
    public void ratesSplitIntoBaseAndExtra() {
        // Rates are fractions shown as percents: 0.08 becomes "8" and an extra of 0.02 becomes
        // "+2". 0.1234 keeps two decimals, and an extra of 0.00001 gives "".
        assertArrayEquals(new String[]{"8", "+2"}, DisplayUtil.getFormatRate(0.08, 0.02));
        assertArrayEquals(new String[]{"12.34", ""}, DisplayUtil.getFormatRate(0.1234, 0.00001));
    }

    @Test
    public void periodsInDaysRangesOrMonths() {
        // Equal ends give a single period: 90 days shows as 3个月, while 30 and 45 stay in days.
        // Unequal ends give a day range.
        assertEquals("30天", DisplayUtil.getLoanPriod(30, 30));
        assertEquals("3个月", DisplayUtil.getLoanPriod(90, 90));
        assertEquals("30-90天", DisplayUtil.getLoanPriod(30, 90));
        assertEquals("45天", DisplayUtil.getLoanPriod(45, 45));
    }

    @Test
    public void interestCountsTheCouponAndTreatsEmptyInputAsZero() {
        // 1000 × 10 × (0.0004 + 0.0001) = 5.00, so the coupon rate adds to the rate. An empty
        // amount counts as 0. getExtendInterest gives 1000 × 10 × 0.0001 = 1.00.
        assertEquals("5.00", DisplayUtil.getInterest("1000", "10", "0.0004", "0.0001"));
        assertEquals("0.00", DisplayUtil.getInterest("", "10", "0.0005", "0"));
        assertEquals("1.00", DisplayUtil.getExtendInterest("1000", "10", "0.0001"));
    }

    @Test
    public void idCardChecksumAndPasswordLength() {
        // The 18th character is the checksum: X passes for these 17 digits and 1 fails.
        assertTrue(DisplayUtil.isIdCard("11010519491231002X"));
        assertFalse(DisplayUtil.isIdCard("110105194912310021"));
        // Six characters pass and five fail, and a space makes a password invalid.
        assertTrue(DisplayUtil.vaildatePassword("abc123"));
        assertFalse(DisplayUtil.vaildatePassword("abc12"));
        assertFalse(DisplayUtil.vaildatePassword("abc 123"));
    }

    @Test
    public void loanTitlesSplitOffTheirStage() {
        // The trailing 第…期 stage is split off. A title without one gives null, not a one-element
        // array.
        assertArrayEquals(new String[]{"安心宝", "第12期"}, DisplayUtil.displayName("安心宝第12期"));
        assertNull(DisplayUtil.displayName("安心宝"));
    }

    @Test
    public void countdownTimeKeepsHoursPastNinetyNine() {
        // Hours neither wrap at 24 nor stop at 99: 432000000 ms / 3600000 = 120 h. A negative
        // input gives all zeros.
        assertEquals("00:00:05", DateUtil.MillisecondToTime(5000));
        assertEquals("120:00:00", DateUtil.MillisecondToTime(432000000L));
        assertEquals("00:00:00", DateUtil.MillisecondToTime(-1));
    }

    @Test
    public void patternToStringAndBack() {
        // Each cell becomes one digit, row × 3 + column on the 3×3 grid: (0,0)→0, (1,1)→4,
        // (2,2)→8. stringToPattern reverses this, and null gives "".
        String s = LockPatternUtils.patternToString(Arrays.asList(
                LockPatternView.Cell.of(0, 0), LockPatternView.Cell.of(1, 1), LockPatternView.Cell.of(2, 2)));
        assertEquals("048", s);
        assertEquals(Arrays.asList(LockPatternView.Cell.of(0, 0), LockPatternView.Cell.of(1, 1),
                LockPatternView.Cell.of(2, 2)), LockPatternUtils.stringToPattern(s));
        assertEquals("", LockPatternUtils.patternToString(null));
    }
}
