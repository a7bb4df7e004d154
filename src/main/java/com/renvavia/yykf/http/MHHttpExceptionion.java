package com.renvavia.yykf.http;

/**
 * A failed answer from the server (success false): the server's code and its tip for the user.
 * Code 400001 is the token error.
 */
public class MHHttpExceptionion extends Exception {
    private final int code;
    private final String tip;

    public MHHttpExceptionion(int code, String tip) {
        super(code + ": " + tip);
        this.code = code;
        this.tip = tip;
    }

    public int getCode() {
        return code;
    }

    public String getTip() {
        return tip;
    }
}
