/*
 * Plain record of an id, a type name and text content, all strings.
 */
package com.renvavia.yykf.bean;

public class RFoodGuideBean {
    public String id;
    public String typeName;
    public String content;
}
