/* Plain stand-in for the Umeng sign-in and share SDK (com.umeng.*), written for this project from its call sites. */
package com.umeng.socialize;

/** Platform keys; the stand-in signs in without them. */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
