/*
 * Stand-in for the app's IM socket server (wss://api.chat-service.example): a small working
 * replacement written for this project from the messages IMService, MessageHandler and
 * VideoCallActivity send and read, on the Java-WebSocket server. It listens on 127.0.0.1, keeps one
 * socket per uid and relays each message to the user it names. Nothing is stored; a call names its
 * caller from the HTTP stand-in's members (apiserver.ApiServer.caller).
 *
 * Run: mvn -q compile exec:java -Dexec.mainClass=imserver.ImServer -Dexec.arguments=8481
 * (not -Dexec.args, which would also replace the arguments of the build's exec step)
 * and point the app at it with -Dyykf.im=ws://127.0.0.1:8481 (or YYKF_IM).
 */
package imserver;

import apiserver.ApiServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvavia.yykf.widget.AESUtils;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A client connects to any path with ?uid=, the member id as IMService sends it (AESUtils.encrypt2,
 * so it is decrypted here; a value that does not decrypt is taken as it is). A second socket for a
 * uid replaces the first. Routing, by message key:
 * <ul>
 * <li>READY_FOR_ONE {value: callee, uid, temp}: to the callee as {value: {uid: caller, temp,
 * memberName, headimgUrl}};
 * caller and callee become each other's peer (a cancel, temp false, ends that).</li>
 * <li>READY_FOR_ONE_RESPONSE {value: accepted}: to the sender's peer as {value: {status}}; a refusal
 * ends the pair.</li>
 * <li>SIGNALLING_* (offer, answer, ICE candidate): to the sender's peer, key SIGNALLING_ONE_ANSWER.</li>
 * <li>ONE_CHANNEL_CLOSE {value: {id}}: to value.id, as it is; ends the pair.</li>
 * <li>any other key, such as CALL_TYPE and chat records {temp: target uid}: to temp, as it is.
 * CALL_TYPE starts a consultation: value.consultId is set and both sides get the message.</li>
 * </ul>
 * Messages for a uid that is not connected are dropped.
 */
public class ImServer {
    public static final int DEFAULT_PORT = 8481;

    private static Relay sServer;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("IM server on ws://127.0.0.1:" + port
                + " (run the app with -Dyykf.im=ws://127.0.0.1:" + port + ")");
    }

    /** Starts the server and returns once it listens. */
    public static synchronized void start(int port) throws Exception {
        stop();
        Relay server = new Relay(port);
        server.start();
        server.mStarted.await();
        if (server.mStartError != null) {
            server.stop(1000);
            throw server.mStartError;
        }
        sServer = server;
    }

    public static synchronized void stop() throws InterruptedException {
        if (sServer != null) {
            sServer.stop(1000);
            sServer = null;
        }
    }

    private static class Relay extends WebSocketServer {
        private final Map<String, WebSocket> mSockets = new ConcurrentHashMap<>();
        private final Map<String, String> mPeers = new ConcurrentHashMap<>();
        private final CountDownLatch mStarted = new CountDownLatch(1);
        private volatile Exception mStartError;

        Relay(int port) {
            super(new InetSocketAddress("127.0.0.1", port));
            setReuseAddr(true);
        }

        @Override
        public void onStart() {
            mStarted.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            String uid = uidOf(handshake.getResourceDescriptor());
            if (uid == null) {
                conn.close(1008, "uid missing");
                return;
            }
            conn.setAttachment(uid);
            WebSocket old = mSockets.put(uid, conn);
            if (old != null && old != conn) {
                old.close(1000, "replaced");
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            String uid = conn.getAttachment();
            if (uid != null) {
                mSockets.remove(uid, conn);
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                // The listening socket failed, for example the port is taken.
                mStartError = ex;
                mStarted.countDown();
            }
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            String from = conn.getAttachment();
            JsonObject msg;
            try {
                msg = JsonParser.parseString(message).getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            String key = string(msg.get("key"));
            if (from == null || key == null) {
                return;
            }
            if (key.equals("READY_FOR_ONE")) {
                String to = string(msg.get("value"));
                boolean call = msg.has("temp") && msg.get("temp").getAsBoolean();
                JsonObject caller = ApiServer.caller(from);
                caller.addProperty("uid", from);
                caller.addProperty("temp", call);
                msg.add("value", caller);
                if (call) {
                    mPeers.put(from, to);
                    mPeers.put(to, from);
                } else {
                    endPair(from);
                }
                send(to, msg);
            } else if (key.equals("READY_FOR_ONE_RESPONSE")) {
                String to = mPeers.get(from);
                boolean accepted = msg.get("value").getAsBoolean();
                JsonObject value = new JsonObject();
                value.addProperty("status", accepted);
                msg.add("value", value);
                if (!accepted) {
                    endPair(from);
                }
                send(to, msg);
            } else if (key.startsWith("SIGNALLING_")) {
                msg.addProperty("key", "SIGNALLING_ONE_ANSWER");
                send(mPeers.get(from), msg);
            } else if (key.equals("ONE_CHANNEL_CLOSE")) {
                JsonElement value = msg.get("value");
                String to = value != null && value.isJsonObject() ? string(value.getAsJsonObject().get("id")) : null;
                endPair(from);
                send(to, msg);
            } else {
                String to = string(msg.get("temp"));
                if (key.equals("CALL_TYPE") && msg.get("value") != null && msg.get("value").isJsonObject()) {
                    msg.getAsJsonObject("value").addProperty("consultId", UUID.randomUUID().toString().replace("-", ""));
                    send(from, msg);
                }
                send(to, msg);
            }
        }

        private void endPair(String uid) {
            String peer = mPeers.remove(uid);
            if (peer != null) {
                mPeers.remove(peer, uid);
            }
        }

        private void send(String uid, JsonObject msg) {
            WebSocket conn = uid == null ? null : mSockets.get(uid);
            if (conn != null && conn.isOpen()) {
                conn.send(msg.toString());
            }
        }

        private static String string(JsonElement e) {
            return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
        }
    }

    /** The uid query parameter of a request path, decrypted as AESUtils.encrypt2 made it. */
    static String uidOf(String resource) {
        int q = resource.indexOf('?');
        if (q < 0) {
            return null;
        }
        for (String param : resource.substring(q + 1).split("&")) {
            if (param.startsWith("uid=") && param.length() > 4) {
                try {
                    // The app does not escape its Base64, so a '+' stays a '+'.
                    return decrypt(URLDecoder.decode(param.substring(4).replace("+", "%2B"), "UTF-8"));
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    private static String decrypt(String value) {
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AESUtils.sKey.getBytes(), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return value;
        }
    }
}
