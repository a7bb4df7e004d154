/* Stand-in for the WebSocket client library com.zhangke.websocket: a small working replacement, written for this project from its call sites, on Java-WebSocket. */
package com.zhangke.websocket.response;

/** Tells the listeners that a message could not be sent. */
public class ErrorResponse {
}
