/*
 * Lazily created singleton that wraps the default MMKV instance with typed encode and decode
 * calls.
 */
package com.dorverel.app.lib_base.util;

import com.tencent.mmkv.MMKV;

/**
 * MMKV 默认实例的读写; MMKV.initialize 之后使用
 */
public class MmkvUtils {
    private static MmkvUtils mmkvUtils;
    private final MMKV mmkv;

    private MmkvUtils() {
        // The MMKV handle is fetched once and reused by every call on this instance.
        mmkv = MMKV.defaultMMKV();
    }

    public static MmkvUtils getInstance() {
        if (mmkvUtils == null) {
            mmkvUtils = new MmkvUtils();
        }
        return mmkvUtils;
    }

    public void encode(String key, String value) {
        mmkv.encode(key, value);
    }

    public void encode(String key, int value) {
        mmkv.encode(key, value);
    }

    public void encode(String key, boolean value) {
        mmkv.encode(key, value);
    }

    public String decodeString(String key) {
        // A missing key yields "" here, 0 in decodeInt and false in decodeBool, so a stored
        // default value cannot be told apart from an absent key.
        return mmkv.decodeString(key, "");
    }

    public int decodeInt(String key) {
        return mmkv.decodeInt(key, 0);
    }

    public boolean decodeBool(String key) {
        return mmkv.decodeBool(key, false);
    }
}
