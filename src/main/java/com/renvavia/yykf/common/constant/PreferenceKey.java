/*
 * Holds global SharedPreferences key names; only one is defined.
 */
package com.renvavia.yykf.common.constant;

/**
 * 全局SharedPreference键
 */
public class PreferenceKey {

    public static final String KEY_GUID_REMEMBER = "key_guid_remember";


}
