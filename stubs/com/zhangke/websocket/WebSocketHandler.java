/* Stand-in for the WebSocket client library com.zhangke.websocket: a small working replacement, written for this project from its call sites, on Java-WebSocket. */
package com.zhangke.websocket;

/** Holds the app's one default socket. */
public class WebSocketHandler {
    private static WebSocketManager sDefault;

    /** Makes the default socket for these settings (the previous one is destroyed); start() connects it. */
    public static synchronized WebSocketManager init(WebSocketSetting setting) {
        if (sDefault != null) {
            sDefault.destroy();
        }
        sDefault = new WebSocketManager(setting);
        return sDefault;
    }

    /** The default socket, or null before init. */
    public static synchronized WebSocketManager getDefault() {
        return sDefault;
    }
}
