/* Stand-in for the WebSocket client library com.zhangke.websocket: a small working replacement, written for this project from its call sites, on Java-WebSocket. */
package com.zhangke.websocket.response;

/** A message that could not be sent, and why. */
public class ErrorResponse {
    /** The socket was not connected. */
    public static final int ERROR_NO_CONNECT = 1;

    private final int errorCode;
    private final String requestData;
    private final Throwable cause;

    public ErrorResponse(int errorCode, String requestData, Throwable cause) {
        this.errorCode = errorCode;
        this.requestData = requestData;
        this.cause = cause;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getRequestData() {
        return requestData;
    }

    public Throwable getCause() {
        return cause;
    }
}
