/*
 * Runs ImServer on a free port and connects three WebSocket clients. Each client uses the encrypt2
 * form of its member id as the uid query parameter. The test checks that a READY_FOR_ONE message
 * naming member 1002 is delivered only to that member's socket. The delivered value carries the
 * sender's uid and temp flag. Each Client queues incoming text, so the test thread can wait with
 * timeouts. ImServer.start must run before connect, and tearDown stops the server after every
 * test.
 */
package imserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvavia.yykf.widget.AESUtils;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Test;

import java.net.ServerSocket;
import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ImServerTest {
    /**
     * Set by the test before any connect call, which builds its URI from it.
     */
    private int mPort;

    @After
    public void tearDown() throws Exception {
        ImServer.stop();
    }

    /** A READY_FOR_ONE naming one member reaches that member's socket and no other. */
    @Test
    public void relaysToTheNamedUidOnly() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            mPort = free.getLocalPort();
        }
        ImServer.start(mPort);
        Client callee = connect("1002");
        Client other = connect("1003");
        Client caller = connect("1001");

        // value names the receiving member and uid names the sender, so the server has to route by
        // value rather than by the sending socket.
        caller.send("{\"key\":\"READY_FOR_ONE\",\"value\":\"1002\",\"uid\":\"1001\",\"temp\":true}");

        String received = callee.messages.poll(5, TimeUnit.SECONDS);
        assertNotNull(received);
        // The delivered message's value is an object, not the plain id that was sent, and must
        // carry the sender's uid and temp flag.
        JsonObject value = JsonParser.parseString(received).getAsJsonObject().getAsJsonObject("value");
        assertEquals("1001", value.get("uid").getAsString());
        assertEquals(true, value.get("temp").getAsBoolean());
        // Waits 500 ms so a misrouted copy has time to arrive. The caller is then checked with no
        // wait, since any echo would have come by now.
        assertNull(other.messages.poll(500, TimeUnit.MILLISECONDS));
        assertNull(caller.messages.poll(0, TimeUnit.MILLISECONDS));
    }

    /** Connects as IMService does: the encrypted member id in the uid query parameter. */
    private Client connect(String uid) throws Exception {
        Client client = new Client(URI.create("ws://127.0.0.1:" + mPort + "/cat/index?uid=" + AESUtils.encrypt2(uid)));
        // Waits up to 5 s for the handshake, so messages sent after connect returns travel over an
        // open socket.
        client.connectBlocking(5, TimeUnit.SECONDS);
        return client;
    }

    private static class Client extends WebSocketClient {
        /**
         * Filled on the client's read thread; the blocking queue lets the test thread poll with a
         * timeout.
         */
        final BlockingQueue<String> messages = new LinkedBlockingQueue<>();

        Client(URI uri) {
            super(uri);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            messages.add(message);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }
}
