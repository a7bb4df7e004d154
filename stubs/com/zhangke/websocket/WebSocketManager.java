/* Stand-in for the WebSocket client library com.zhangke.websocket: a small working replacement, written for this project from its call sites, on Java-WebSocket. */
package com.zhangke.websocket;

import android.os.Handler;
import android.os.Looper;

import com.zhangke.websocket.response.ErrorResponse;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * One socket (a Java-WebSocket client) with its listeners. Events reach the listeners on the main
 * thread. A failed or lost connection is tried again every few seconds, up to the setting's
 * reconnect count, until disConnect or destroy.
 *
 * The server can be moved: the Java system property yykf.im, or else the environment variable
 * YYKF_IM (for example ws://127.0.0.1:8481), replaces the scheme, host and port of the connect URL
 * when the connection opens; path and query stay. Unset, the URL is used as given.
 */
public class WebSocketManager {
    private static final long RECONNECT_DELAY_SECONDS = 3;
    private static final ScheduledExecutorService RECONNECTS = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "websocket-reconnect");
        thread.setDaemon(true);
        return thread;
    });

    private final WebSocketSetting mSetting;
    private final List<SocketListener> mListeners = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private WebSocketClient mClient;
    private boolean mStopped = true;
    private int mReconnects;

    WebSocketManager(WebSocketSetting setting) {
        mSetting = setting;
    }

    public void start() {
        synchronized (this) {
            if (!mStopped) {
                return;
            }
            mStopped = false;
            mReconnects = 0;
        }
        connect();
    }

    public void disConnect() {
        WebSocketClient old;
        synchronized (this) {
            mStopped = true;
            old = mClient;
            mClient = null;
        }
        if (old != null) {
            old.close();
        }
    }

    public void destroy() {
        disConnect();
        mListeners.clear();
    }

    public boolean isConnect() {
        WebSocketClient client = mClient;
        return client != null && client.isOpen();
    }

    public void addListener(SocketListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(SocketListener listener) {
        mListeners.remove(listener);
    }

    /** Sends a text message; when not connected, listeners get onSendDataError instead. */
    public void send(String text) {
        WebSocketClient client = mClient;
        try {
            if (client == null) {
                throw new WebsocketNotConnectedException();
            }
            client.send(text);
        } catch (WebsocketNotConnectedException e) {
            ErrorResponse error = new ErrorResponse();
            post(l -> l.onSendDataError(error));
        }
    }

    static String serverUrl(String url) {
        String server = System.getProperty("yykf.im");
        if (server == null || server.isEmpty()) {
            server = System.getenv("YYKF_IM");
        }
        if (server == null || server.isEmpty()) {
            return url;
        }
        URI uri = URI.create(url);
        String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
        return server.replaceAll("/+$", "") + uri.getRawPath() + query;
    }

    private void connect() {
        WebSocketClient client = new Client(URI.create(serverUrl(mSetting.getConnectUrl())));
        client.setConnectionLostTimeout(mSetting.getConnectionLostTimeout());
        synchronized (this) {
            if (mStopped) {
                return;
            }
            mClient = client;
        }
        client.connect();
    }

    /** After a failure or a lost connection of the current client, tries again if allowed. */
    private void retry(WebSocketClient client) {
        synchronized (this) {
            if (mStopped || client != mClient || mReconnects >= mSetting.getReconnectFrequency()) {
                return;
            }
            mReconnects++;
            mClient = null;
        }
        RECONNECTS.schedule(this::connect, RECONNECT_DELAY_SECONDS, TimeUnit.SECONDS);
    }

    private interface Event {
        void deliver(SocketListener listener);
    }

    private void post(Event event) {
        mMainHandler.post(() -> {
            for (SocketListener listener : mListeners) {
                event.deliver(listener);
            }
        });
    }

    private class Client extends WebSocketClient {
        private boolean mOpened;
        private Exception mError;

        Client(URI uri) {
            super(uri, new Draft_6455(), null, mSetting.getConnectTimeout());
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            mOpened = true;
            synchronized (WebSocketManager.this) {
                mReconnects = 0;
            }
            post(SocketListener::onConnected);
        }

        @Override
        public void onMessage(String message) {
            post(l -> l.onMessage(message, null));
        }

        @Override
        public void onMessage(ByteBuffer bytes) {
            post(l -> l.onMessage(bytes, null));
        }

        @Override
        public void onWebsocketPing(WebSocket conn, Framedata f) {
            super.onWebsocketPing(conn, f);
            post(l -> l.onPing(f));
        }

        @Override
        public void onWebsocketPong(WebSocket conn, Framedata f) {
            post(l -> l.onPong(f));
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            if (mOpened) {
                post(SocketListener::onDisconnect);
            } else {
                Throwable cause = mError != null ? mError : new Exception(reason);
                post(l -> l.onConnectFailed(cause));
            }
            retry(this);
        }

        @Override
        public void onError(Exception ex) {
            mError = ex;
        }
    }
}
