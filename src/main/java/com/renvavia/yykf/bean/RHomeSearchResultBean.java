package com.renvavia.yykf.bean;

/**
 * Reply of the home search (basic/homeSearch). No caller reads its content yet.
 */
public class RHomeSearchResultBean {
}
