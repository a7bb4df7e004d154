package com.renvavia.yykf.bean;

import java.util.List;

/**
 * Both fields are public and null until set; result is compared as a string.
 */
public class UploadImg {
    public String result; //是否识别成功, success成功, failed失败
    public List<String> entity; //结果，url
}
