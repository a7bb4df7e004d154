/*
 * Robolectric tests that run the patient side of the app against a second WebSocket client,
 * `Peer`, which connects as member m2. `start()` logs the patient in, builds MainActivity and the
 * IMService it asks for, connects the peer, and waits until the app's `WebSocketHandler` also
 * reports a connection. Each test then alternates between app-side taps and peer-side sends and
 * reads. `Peer.next` drops every queued message whose key differs, so a test must await keys in
 * the order the server delivers them. Every activity built through `screen()` is recorded so
 * `close()` can destroy whatever a test leaves open, before both sockets are shut.
 */
package com.renvavia.yykf.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvavia.yykf.AppRun;
import com.renvavia.yykf.MainActivity;
import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.MyDoctorActivity;
import com.renvavia.yykf.activity.VideoCallActivity;
import com.renvavia.yykf.bean.CallUserInfo;
import com.renvavia.yykf.float_view.FloatWindowView;
import com.renvavia.yykf.im.activity.ChatActivity;
import com.renvavia.yykf.im.service.IMService;
import com.renvavia.yykf.widget.AESUtils;
import com.zhangke.websocket.WebSocketHandler;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static com.renvavia.yykf.AppRun.texts;
import static com.renvavia.yykf.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * IM: the patient (m1) runs the app, whose MainActivity starts IMService; the patient's
 * doctor (m2) is a plain socket client on the IM server stand-in, connected the way IMService
 * connects. Chat text goes both ways; a video call is set up from either side.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingJobsTest {
    /**
     * Each test runs inside this rule, and the tests also call its static helpers (`login`,
     * `settle`, `waitFor`, `texts`, `freshProcess`).
     */
    @Rule
    public AppRun app = new AppRun();

    /**
     * Only controllers made by `screen()` or `open()` land here; the IMService built in `start()`
     * is not tracked and is not torn down by `close()`.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Assigned in `start()`, so it stays null when a test fails before the peer exists, and
     * `close()` skips the socket shutdown then.
     */
    private Peer doctor;

    @After
    public void close() throws InterruptedException {
        for (ActivityController<?> screen : screens) {
            // Skips screens a test has already destroyed, such as the call screen the hang-up test
            // ends itself.
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        if (doctor != null) {
            // The app's own socket is dropped before the peer closes, so no connection from this
            // test survives into the next one.
            WebSocketHandler.getDefault().disConnect();
            doctor.closeBlocking();
        }
    }

    @Test
    public void chatTextReachesTheDoctorAndTheReplyShowsInTheChat() throws Exception {
        // Order matters: `start()` must connect the peer before `openChat` runs, because sending
        // from the chat goes to that peer.
        ChatActivity chat = openChat(start());
        // A patient entering the chat first sees the doctor's text consultation fee.
        View fee = latestPopup();
        // The message argument prints the popup's whole text, so a missing fee line shows what was
        // there instead.
        assertTrue(texts(fee), texts(fee).contains("图文问诊年费 ¥30"));
        // The fee popup has to be closed before the input is used; this test leaves it through
        // `delete_tv`.
        fee.findViewById(R.id.delete_tv).performClick();

        ((EditText) chat.findViewById(R.id.chat_input_et)).setText("饭后血糖偏高怎么办");
        chat.findViewById(R.id.chat_send_tv).performClick();
        // Any earlier messages with other keys are discarded here, so this is the first
        // `addMessage` the peer received after connecting.
        JSONObject sent = doctor.next("addMessage");
        // The forwarded value carries the sender's id, m1, not the id of the member who receives
        // it.
        assertEquals("m1", sent.getJSONObject("value").getString("id"));
        assertEquals("饭后血糖偏高怎么办", sent.getJSONObject("value").getString("content"));

        // The reply names the receiving patient in `temp` and the sender m2 in `value.id`;
        // `json()` turns the single quotes into double quotes first.
        doctor.send(json("{'key':'addMessage','temp':'m1','value':{'id':'m2','type':1,'time':1700000000000,'content':'少食多餐'}}"));
        View list = chat.findViewById(R.id.chat_message_rv);
        // The reply shows up only after the socket message is handled, so the list text is polled
        // rather than read once.
        waitFor(() -> texts(list).contains("少食多餐"));
        // The patient's own sent text is still listed next to the reply.
        assertTrue(texts(list).contains("饭后血糖偏高怎么办"));
    }

    @Test
    public void incomingCallOpensTheCallScreenAndAcceptingAnswersTheCaller() throws Exception {
        MainActivity main = start();
        // A call invitation: `value` is the callee m1, `uid` the caller m2.
        doctor.send(json("{'key':'READY_FOR_ONE','value':'m1','uid':'m2','temp':true}"));
        // MainActivity hands the message to MessageHandler, which opens the call screen.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // `getNextStartedActivity` removes the intent from the queue, unlike the `peek` call in
        // the wait above.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), intent.getComponent().getClassName());
        // Built through `screen()` so that `close()` destroys it if the test stops midway.
        ActivityController<VideoCallActivity> screen = screen(VideoCallActivity.class, intent);
        VideoCallActivity call = screen.get();
        // The caller's name and avatar, which the screen loads, come from the IM server.
        assertEquals("李建国", ((TextView) call.findViewById(R.id.name_tv)).getText().toString());
        // The expected URL is built from the `yykf.server` property, so it follows whichever
        // server address the run is given.
        assertEquals(System.getProperty("yykf.server") + "/files/avatar-m2.png",
                ((CallUserInfo) intent.getSerializableExtra("call_user_info")).headimgUrl);
        TextView end = call.findViewById(R.id.EndCallButton);
        assertEquals("拒绝", end.getText().toString());

        call.findViewById(R.id.StartCallButton).performClick();
        // Accepting is reported back to the caller as a response whose value has `status` true.
        assertTrue(doctor.next("READY_FOR_ONE_RESPONSE").getJSONObject("value").getBoolean("status"));
        // The doctor, the caller, sends its offer; the patient's screen answers it.
        doctor.send(json("{'key':'SIGNALLING_OFFER','uid':'m2','value':{'event':'_offer','data':{'sdp':{'type':'offer','sdp':'v=0'}}}}"));
        // The patient's answer goes out under the key `SIGNALLING_ONE_ANSWER` with event
        // `_answer`; the chat-started test receives the patient's offer under the same key with
        // event `_offer`.
        JSONObject answer = doctor.next("SIGNALLING_ONE_ANSWER").getJSONObject("value");
        assertEquals("_answer", answer.getString("event"));
        assertEquals("answer", answer.getJSONObject("data").getJSONObject("sdp").getString("type"));
        assertEquals("挂断", end.getText().toString());

        // Small screen: the doctor's video moves to the float window, and back when the call
        // screen returns.
        ShadowSettings.setCanDrawOverlays(true);
        View remote = call.findViewById(R.id.RemoteSurfaceView);
        // Each click is followed by `settle()`, so the work the click posts has run before the
        // next view is tapped.
        remote.performClick();
        AppRun.settle();
        call.findViewById(R.id.small_screen_tv).performClick();
        AppRun.settle();
        // The remote view's parent sits inside the float window, hence the grandparent check.
        assertTrue(remote.getParent().getParent() instanceof FloatWindowView);
        // Cycling the controller through restart and resume runs the screen's return path, which
        // is where the remote view is expected back under `root_fl`.
        screen.pause().stop().restart().resume();
        assertSame(call.findViewById(R.id.root_fl), remote.getParent());
        // The second check makes sure the view is no longer in the float window's hierarchy at
        // all, not only that its parent changed.
        assertFalse(remote.getRootView() instanceof FloatWindowView);
    }

    @Test
    public void callFromTheChatOffersOnceAcceptedAndHangingUpClosesTheConsultation() throws Exception {
        ChatActivity chat = openChat(start());
        // Here the text fee popup is closed with `cancel_tv`, so the popup read next is the one
        // the video button opens.
        latestPopup().findViewById(R.id.cancel_tv).performClick();
        chat.findViewById(R.id.chat_video_tv).performClick();
        View fee = latestPopup();
        assertTrue(texts(fee), texts(fee).contains("视频问诊年费 ¥50"));
        fee.findViewById(R.id.delete_tv).performClick();
        // The chat starts the call screen only after the video fee popup has been closed with
        // `delete_tv`.
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(VideoCallActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<VideoCallActivity> screen = screen(VideoCallActivity.class, intent);
        VideoCallActivity call = screen.get();

        // This time the patient is the caller: the invitation's `uid` is m1 and `temp` is true.
        JSONObject invite = doctor.next("READY_FOR_ONE").getJSONObject("value");
        assertEquals("m1", invite.getString("uid"));
        assertTrue(invite.getBoolean("temp"));
        doctor.send(json("{'key':'READY_FOR_ONE_RESPONSE','value':true,'uid':'m2'}"));
        // The caller's offer is sent under the key `SIGNALLING_ONE_ANSWER` as well, and its event
        // `_offer` tells it apart from an answer.
        JSONObject offer = doctor.next("SIGNALLING_ONE_ANSWER").getJSONObject("value");
        assertEquals("_offer", offer.getString("event"));
        assertTrue(offer.getJSONObject("data").getJSONObject("sdp").getString("sdp").startsWith("v=0"));

        // The answer connects the call: the caller announces it with CALL_TYPE, and the server
        // gives both sides the consultation id.
        doctor.send(json("{'key':'SIGNALLING_OFFER','uid':'m2','value':{'event':'_answer','data':{'sdp':{'type':'answer','sdp':'v=0'}}}}"));
        // The id is whatever the server issued; it is kept so the close message can be matched
        // against it.
        String consultId = doctor.next("CALL_TYPE").getJSONObject("value").getString("consultId");
        AppRun.settle();
        call.findViewById(R.id.RemoteSurfaceView).performClick();
        AppRun.settle();
        TextView end = call.findViewById(R.id.EndCallButton);
        // `isShown()` also checks every ancestor, so the whole layer holding the button must be
        // visible after the click on the remote view.
        assertTrue(end.isShown());
        assertEquals("挂断", end.getText().toString());
        end.performClick();
        assertTrue(call.isFinishing());
        // `ONE_CHANNEL_CLOSE` is awaited only after the screen has been destroyed.
        screen.pause().stop().destroy();
        JSONObject close = doctor.next("ONE_CHANNEL_CLOSE").getJSONObject("value");
        // The close names the same consultation that `CALL_TYPE` announced.
        assertEquals(consultId, close.getString("consultId"));
    }

    /** Logs the patient in, opens MainActivity, runs the IMService it starts and connects the doctor. */
    private MainActivity start() throws Exception {
        // Granted before any screen is built, so the call screens created later in a test find
        // camera and audio already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppRun.freshProcess();
        MainActivity main = open(MainActivity.class, AppRun.login(AppRun.PATIENT));
        // Robolectric only records the service start; IMService does not run until it is built and
        // created on the next line.
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(IMService.class.getName(), service.getComponent().getClassName());
        // Only `create()` runs here; the service is never started or destroyed through this
        // controller.
        Robolectric.buildService(IMService.class, service).create();
        // Peer's constructor blocks until its own handshake completes. The wait that follows
        // covers the app side, which connects on its own schedule.
        doctor = new Peer("m2");
        waitFor(() -> WebSocketHandler.getDefault().isConnect());
        return main;
    }

    /** Home tab -> my doctor -> chat with my doctor. */
    private ChatActivity openChat(MainActivity main) throws Exception {
        main.findViewById(R.id.index_inquiry_fl).performClick();
        MyDoctorActivity myDoctor = open(MyDoctorActivity.class, shadowOf(main).getNextStartedActivity());
        // The doctor section becomes visible only once the screen has its data, so it is polled
        // before the button inside it is clicked.
        waitFor(() -> myDoctor.findViewById(R.id.my_doctor_ll).getVisibility() == View.VISIBLE);
        myDoctor.findViewById(R.id.my_doctor_pic_and_text_tv).performClick();
        ChatActivity chat = open(ChatActivity.class, shadowOf(myDoctor).getNextStartedActivity());
        // Waiting for the fee popup here lets callers read `latestPopup()` right away.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return chat;
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // The controller stays recorded in `screens` even though only the activity is returned.
        return screen(cls, intent).get();
    }

    private <T extends Activity> ActivityController<T> screen(Class<T> cls, Intent intent) {
        // `setup()` takes the activity through create, start, post-create, resume and visible, so
        // its views can be clicked at once.
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(screen);
        return screen;
    }

    private static View latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String json(String singleQuoted) {
        // For example, `{'key':'a'}` becomes `{"key":"a"}`. Every apostrophe is replaced, so
        // message texts written this way cannot contain one.
        return singleQuoted.replace('\'', '"');
    }

    /** The other member: a plain socket client, connected as IMService connects. */
    private static class Peer extends WebSocketClient {
        /**
         * Written from the socket's thread in `onMessage` and drained from the test thread in
         * `next`, which is why a concurrent queue is used.
         */
        private final BlockingQueue<String> mReceived = new LinkedBlockingQueue<>();

        Peer(String uid) throws InterruptedException {
            // The uid goes through `AESUtils.encrypt2` before it is put into the `uid` query
            // parameter of the `yykf.im` address.
            super(URI.create(System.getProperty("yykf.im") + "/cat/index?uid=" + AESUtils.encrypt2(uid)));
            // `connectBlocking` returns false if the handshake has not finished within 10 seconds,
            // and the assert then fails the test.
            assertTrue(connectBlocking(10, TimeUnit.SECONDS));
        }

        /** The next message with this key (others are skipped), running the app meanwhile. */
        JSONObject next(String key) throws InterruptedException {
            // A one-element array lets the lambda passed to `waitFor` store its result.
            JSONObject[] found = new JSONObject[1];
            waitFor(() -> {
                // The loop ends when a match is found or the queue is empty. Non-matching messages
                // are removed for good: with `CALL_TYPE` queued ahead of `X`, `next("X")` drops
                // it, and a later `next("CALL_TYPE")` would wait in vain.
                for (String m; found[0] == null && (m = mReceived.poll()) != null; ) {
                    try {
                        JSONObject message = new JSONObject(m);
                        // `optString` yields an empty string when the key is absent, so messages
                        // without a key never match.
                        found[0] = key.equals(message.optString("key")) ? message : null;
                    } catch (JSONException e) {
                        // A frame that is not JSON fails the test with the raw text as its
                        // message.
                        throw new AssertionError(m, e);
                    }
                }
                return found[0] != null;
            });
            return found[0];
        }

        /**
         * Open, close and error events are ignored; a broken connection shows up instead as a
         * failing `connectBlocking` or a `next` that never finds its key.
         */
        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            // Only text frames arrive through this overload; they are queued unparsed.
            mReceived.add(message);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }
}
