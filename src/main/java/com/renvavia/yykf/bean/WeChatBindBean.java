package com.renvavia.yykf.bean;

/**
 * Reply of binding a WeChat account to a phone (member/weCatBindMember). No caller reads its content yet.
 */
public class WeChatBindBean {
}
