/*
 * Encodes a 3x3 gesture grid as one digit per visited cell, in drawing order, and decodes that
 * digit string back into cells. The two methods are inverses of each other.
 */
package com.lanvevo.util;

import com.lanvevo.widgets.LockPatternView;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversion between a gesture pattern and its string form. The string is what gets hashed with
 * Sha1Util and saved or sent as the gesture password.
 */
public class LockPatternUtils {

    /**
     * 每个点一位数字 row*3+column（'0'-'8'），按绘制顺序。例如左上、中心、右下为"048"；null为空串。
     */
    public static String patternToString(List<LockPatternView.Cell> pattern) {
        if (pattern == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (LockPatternView.Cell cell : pattern) {
            // row*3+column numbers the grid row by row; for example, row 1, column 2 is 5, written
            // as '5'.
            sb.append((char) ('0' + cell.getRow() * 3 + cell.getColumn()));
        }
        return sb.toString();
    }

    /**
     * patternToString的逆转换
     */
    public static ArrayList<LockPatternView.Cell> stringToPattern(String string) {
        ArrayList<LockPatternView.Cell> result = new ArrayList<LockPatternView.Cell>();
        for (int i = 0; i < string.length(); i++) {
            // Dividing the index by 3 gives the row and the remainder gives the column, so index 5
            // gives row 1, column 2.
            int index = string.charAt(i) - '0';
            result.add(LockPatternView.Cell.of(index / 3, index % 3));
        }
        return result;
    }
}
