/*
 * Checks whether a string is a mainland mobile number or an email address, returning false for
 * null instead of throwing.
 */
package com.solbevo.doudian.utils;

import android.util.Patterns;

/**
 * 描    述：手机号与邮箱格式校验
 */
public class FormatUtil {

    /**
     * 大陆手机号：1[3-9] 开头的 11 位数字
     */
    public static boolean isMobileNO(String mobile) {
        // matches() needs the whole string to fit, so a 12-digit "138123456789" fails.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean isEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
