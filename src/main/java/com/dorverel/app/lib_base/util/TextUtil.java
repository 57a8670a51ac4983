package com.dorverel.app.lib_base.util;

/**
 * 字符串判断
 */
public class TextUtil {

    /**
     * null, 空串, 以及 String.valueOf(null) 得到的 "null" 都算空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }
}
