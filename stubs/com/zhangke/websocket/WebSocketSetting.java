/* Stand-in for the WebSocket client library com.zhangke.websocket: a small working replacement, written for this project from its call sites, on Java-WebSocket. */
package com.zhangke.websocket;

/** Connection settings. */
public class WebSocketSetting {
    private String connectUrl;
    private int connectTimeout;
    private int connectionLostTimeout = 60;
    private int reconnectFrequency = 10;

    public String getConnectUrl() {
        return connectUrl;
    }

    public void setConnectUrl(String connectUrl) {
        this.connectUrl = connectUrl;
    }

    /** Milliseconds; 0 waits as long as the system does. */
    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    /** Seconds between pings; a connection silent for longer is dropped. */
    public int getConnectionLostTimeout() {
        return connectionLostTimeout;
    }

    public void setConnectionLostTimeout(int connectionLostTimeout) {
        this.connectionLostTimeout = connectionLostTimeout;
    }

    /** How many times a failed or lost connection is tried again before giving up. */
    public int getReconnectFrequency() {
        return reconnectFrequency;
    }

    public void setReconnectFrequency(int reconnectFrequency) {
        this.reconnectFrequency = reconnectFrequency;
    }

    /** Has no effect: messages are always delivered, in the foreground or not. */
    public void setProcessDataOnBackground(boolean processDataOnBackground) {
    }

    /** Has no effect: network changes are not watched; a lost connection is retried anyway. */
    public void setReconnectWithNetworkChanged(boolean reconnectWithNetworkChanged) {
    }
}
