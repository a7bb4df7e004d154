/*
 * Starts a local WebSocket server on a free port and points the client's configured address at it
 * through the yykf.im system property. It then checks that a message the server pushes on open
 * reaches a listener registered on the WebSocketManager, and that the listener runs on the main
 * looper thread. The server records the path each handshake asks for, which shows which part of
 * the configured URL survives the redirect. tearDown clears the property and destroys the manager
 * before stopping the server, so no other test is sent to a dead local address.
 */
package com.zhangke.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class WebSocketManagerTest {
    private WebSocketServer mServer;
    private WebSocketManager mManager;

    @After
    public void tearDown() throws Exception {
        // Cleared first, so later tests in the same JVM keep the configured address instead of
        // this test's local port.
        System.clearProperty("yykf.im");
        if (mManager != null) mManager.destroy();
        if (mServer != null) mServer.stop(1000);
    }

    @Test
    public void messageFromTheServerReachesTheListenerOnTheMainThread() throws Exception {
        int port;
        // Binding port 0 lets the OS pick an unused port; the socket is closed at once so the test
        // server can bind the same number.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        List<String> paths = new ArrayList<>();
        CountDownLatch started = new CountDownLatch(1);
        mServer = new WebSocketServer(new InetSocketAddress("127.0.0.1", port)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                // Records the path and query of each handshake; the assertion below compares it
                // with the configured URL.
                paths.add(handshake.getResourceDescriptor());
                // Pushed as soon as the client connects, so the client receives it without sending
                // anything first.
                conn.send("{\"key\":\"READY_FOR_ONE\"}");
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
            }

            @Override
            public void onStart() {
                started.countDown();
            }
        };
        mServer.start();
        // Waits for onStart before the client connects, so the first connect attempt does not find
        // a closed port.
        assertTrue(started.await(5, TimeUnit.SECONDS));
        // The app's own address, moved to the local server by the setting.
        System.setProperty("yykf.im", "ws://127.0.0.1:" + port);
        WebSocketSetting setting = new WebSocketSetting();
        setting.setConnectUrl("wss://api.chat-service.example/cat/index?uid=abc");

        List<String> messages = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        mManager = WebSocketHandler.init(setting);
        // Added before start so the message pushed on open cannot arrive before a listener exists.
        mManager.addListener(new SimpleListener() {
            @Override
            public <T> void onMessage(String message, T data) {
                messages.add(message);
                threads.add(Thread.currentThread());
            }
        });
        mManager.start();
        // Polls up to 250 × 20 ms = 5 s. Each pass idles the Robolectric main looper so callbacks
        // posted to it actually run on the test thread.
        for (int i = 0; i < 250 && messages.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Only the host and scheme are swapped by the property: the configured path /cat/index and
        // query uid=abc reach the local server unchanged.
        assertEquals("[/cat/index?uid=abc]", paths.toString());
        assertEquals("[{\"key\":\"READY_FOR_ONE\"}]", messages.toString());
        assertEquals(Looper.getMainLooper().getThread(), threads.get(0));
    }
}
