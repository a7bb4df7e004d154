/*
 * Caller identity with uid, display name, avatar path and a temp flag; it is Serializable so it
 * can be passed in serialized form.
 */
package com.renvavia.yykf.bean;

import java.io.Serializable;

public class CallUserInfo implements Serializable {
    /**
     * uid : a305b826a62def32e9c0161eca6d6d83
     * headimgUrl : image/headimg/20180619110152444476096a8e8d4152.jpg
     * temp : true
     */

    public String uid;
    public String memberName;
    public String headimgUrl;
    public boolean temp;
}
