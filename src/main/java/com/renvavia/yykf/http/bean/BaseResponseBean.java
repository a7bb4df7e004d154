package com.renvavia.yykf.http.bean;

/**
 * Envelope of every server answer: {"success": true|false, "code": int, "tip": "...", "data": ...}.
 * When success is false, code and tip say why.
 */
public class BaseResponseBean<T> {
    public boolean success;
    public int code;
    public String tip;
    public T data;
}
