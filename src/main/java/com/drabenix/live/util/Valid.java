/*
 * Validates 18-character mainland resident ID numbers, returning a reason text for the user, or an
 * empty string when every check passes. The checks run in a fixed order (presence, length, digit
 * format, province code, birth date, then the weighted check character), and the first failure
 * decides the message.
 */
package com.drabenix.live.util;

import java.util.Calendar;

/** Input validation. */
public final class Valid {

    /**
     * One weight for each of the first 17 digits; the weighted sum modulo 11 indexes CHECK_CODES,
     * so a remainder of 0 needs '1', 2 needs 'X' and 10 needs '2'.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /** Province-level codes (first two digits) of the mainland ID number. */
    private static final int[] PROVINCES = {11, 12, 13, 14, 15, 21, 22, 23, 31, 32, 33, 34, 35, 36, 37,
            41, 42, 43, 44, 45, 46, 50, 51, 52, 53, 54, 61, 62, 63, 64, 65, 71, 81, 82, 91};

    private Valid() {
    }

    /**
     * Checks an 18-digit resident ID number (GB 11643): 17 digits + check digit (0-9 or X),
     * province code, a real birth date (not in the future, from 1900) and the ISO 7064 MOD 11-2
     * check digit.
     *
     * @return "" when valid, else the reason to show to the user
     */
    public static String checkIdCard(String idCard) {
        if (idCard == null || idCard.trim().isEmpty()) {
            return "身份证号码不能为空";
        }
        // Surrounding spaces are dropped, and a lower-case x is accepted as X.
        String id = idCard.trim().toUpperCase();
        if (id.length() != 18) {
            return "身份证号码长度应为18位";
        }
        for (int i = 0; i < 17; i++) {
            // isDigit also accepts non-ASCII digits such as full-width ones, whose code points lie
            // above '9', so the second test keeps only 0-9 and the later arithmetic stays valid.
            if (!Character.isDigit(id.charAt(i)) || id.charAt(i) > '9') {
                return "身份证号码前17位应为数字";
            }
        }
        char last = id.charAt(17);
        if (!(last >= '0' && last <= '9') && last != 'X') {
            return "身份证号码最后一位应为数字或X";
        }

        // Safe to parse because the first 17 characters are known to be ASCII digits.
        int province = Integer.parseInt(id.substring(0, 2));
        boolean provinceOk = false;
        for (int p : PROVINCES) {
            if (p == province) {
                provinceOk = true;
                break;
            }
        }
        if (!provinceOk) {
            return "身份证号码地区编码错误";
        }

        // Characters 6 to 13 hold the birth date as yyyyMMdd; e.g. 19900229 is rejected because
        // 1990 is not a leap year.
        int year = Integer.parseInt(id.substring(6, 10));
        int month = Integer.parseInt(id.substring(10, 12));
        int day = Integer.parseInt(id.substring(12, 14));
        if (!isValidBirthDate(year, month, day)) {
            return "身份证号码出生日期无效";
        }

        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_CODES[sum % 11] != last) {
            return "身份证号码校验位错误";
        }
        return "";
    }

    private static boolean isValidBirthDate(int year, int month, int day) {
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        // clear() removes the time of day, so the date is compared at midnight; setting the first
        // of the month lets getActualMaximum report that month's length, e.g. 29 for February 2000
        // and 28 for February 1900.
        c.set(year, month - 1, 1);
        if (day > c.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return false;
        }
        c.set(Calendar.DAY_OF_MONTH, day);
        // A birth date of today falls at midnight and so is not after now; any later date fails.
        return !c.after(Calendar.getInstance());
    }
}
