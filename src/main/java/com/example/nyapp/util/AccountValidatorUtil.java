/*
 * Validates mobile numbers against MOBILE; null returns false, and the whole string must match, so
 * any surrounding space fails.
 */
package com.example.nyapp.util;

import java.util.regex.Pattern;

/**
 * 账号格式校验
 */
public class AccountValidatorUtil {
    /** 11位手机号，1开头，第二位3-9 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
