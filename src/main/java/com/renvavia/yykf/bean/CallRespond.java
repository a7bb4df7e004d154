/*
 * Keyed message whose value describes the caller as a CallUserInfo.
 */
package com.renvavia.yykf.bean;

public class CallRespond {

    /**
     * key : call
     * value : {"uid":"a305b826a62def32e9c0161eca6d6d83","headimgUrl":"image/headimg/20180619110152444476096a8e8d4152.jpg","temp":true}
     */

    public String key;
    public CallUserInfo value;
}
