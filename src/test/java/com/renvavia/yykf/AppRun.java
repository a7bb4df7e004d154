package com.renvavia.yykf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.renvavia.yykf.activity.MHLoginActivity;
import com.renvavia.yykf.utils.DoubleClickUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import imserver.ImServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as its host would, for the job tests: a JUnit rule that starts the HTTP and IM
 * server stand-ins on free loopback ports and points the app at them, plus the steps every job
 * takes (log in through the login screen, wait for the network, read and save what a screen
 * shows).
 */
public class AppRun extends ExternalResource {
    /** The seeded test members (MHLoginActivity's test button): phone and password per role. */
    public static final String[] PATIENT = {"13800000000", "123456"};
    public static final String[] DOCTOR = {"13800000001", "123"};
    public static final String[] NURSE = {"13800000002", "123"};
    public static final String[] DIETITIAN = {"13800000003", "123"};
    public static final String[] EXPERT = {"13800000004", "123"};

    private static final File OUT = new File("target/start");

    @Override
    protected void before() throws Exception {
        System.setProperty("yykf.server", "http://127.0.0.1:" + ApiServer.start(0));
        int imPort;
        try (ServerSocket free = new ServerSocket(0)) {
            imPort = free.getLocalPort();
        }
        ImServer.start(imPort);
        System.setProperty("yykf.im", "ws://127.0.0.1:" + imPort);
        freshProcess();
    }

    @Override
    protected void after() {
        // No answer of this test may land in the next one's main looper.
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        ApiServer.stop();
        try {
            ImServer.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Logs in on the login screen with a member's phone and password, and answers the intent of
     * the screen that the login opens (MainActivity).
     */
    public static Intent login(String[] member) throws InterruptedException {
        freshTaps();
        Activity login = Robolectric.buildActivity(MHLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account_et)).setText(member[0]);
        ((EditText) login.findViewById(R.id.password_et)).setText(member[1]);
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * Puts back process-wide state that an earlier test in the same JVM leaves behind (Robolectric
     * reuses the app's classes, where a real start is a new process): the default EventBus, whose
     * subscribers still include earlier tests' activities; DoubleClickUtils' last tap, which the
     * restarted clock takes for a repeat; ButterKnife's tap debounce, left off when a test ends
     * before the main looper runs its re-enable.
     */
    public static void freshProcess() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        freshTaps();
    }

    /**
     * Clears the tap guards before a login: each test's clock starts over while DoubleClickUtils
     * keeps the last tap, and ButterKnife's debounce stays off when a test ends before the main
     * looper runs its re-enable.
     */
    private static void freshTaps() {
        try {
            Field lastTap = DoubleClickUtils.class.getDeclaredField("sLastClickTime");
            lastTap.setAccessible(true);
            lastTap.setLong(null, -1);
            Field taps = DebouncingOnClickListener.class.getDeclaredField("enabled");
            taps.setAccessible(true);
            taps.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the network threads, running the main looper, for at most thirty seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Runs the main looper and the network for a moment, for screens that load as they open, and
     * then until the requests they sent have answered, as a loaded machine answers late.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible texts of a view tree, one a line. */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    /**
     * Records the requests that the app sends as its code names them: the recorder runs before the
     * interceptor that moves them to the yykf.server setting.
     */
    public static List<Request> recordRequests() {
        List<Request> sent = new CopyOnWriteArrayList<>();
        OkHttpClient.Builder builder = OkGo.getInstance().getOkHttpClient().newBuilder();
        builder.interceptors().add(0, chain -> {
            sent.add(chain.request());
            return chain.proceed(chain.request());
        });
        OkGo.getInstance().setOkHttpClient(builder.build());
        return sent;
    }

    /** Each recorded request to the path, and there is one, is a POST over https with no query. */
    public static void assertSentPrivately(List<Request> sent, String path) {
        assertTrue(path + " not sent", sent.stream().anyMatch(r -> r.url().encodedPath().equals(path)));
        for (Request request : sent) {
            if (request.url().encodedPath().equals(path)) {
                assertEquals(request.url().toString(), "POST https", request.method() + " " + request.url().scheme());
                assertNull(request.url().query());
            }
        }
    }

    /** Writes the visible texts of the activity's window and a PNG of it; returns the texts. */
    public static String show(Activity activity, String name) throws Exception {
        OUT.mkdirs();
        View root = activity.getWindow().getDecorView();
        String texts = texts(root);
        try (PrintWriter out = new PrintWriter(new File(OUT, name + ".txt"), "UTF-8")) {
            out.print(texts);
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(OUT, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return texts;
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
