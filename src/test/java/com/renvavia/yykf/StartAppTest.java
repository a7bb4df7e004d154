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

import com.renvavia.yykf.activity.GuidActivity;
import com.renvavia.yykf.activity.MHLoginActivity;
import com.renvavia.yykf.common.application.MHApplication;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.fragment.IndexFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import imserver.ImServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the host creates MHApplication and launches GuidActivity, the launcher; its button
 * leads to the login screen, and logging in as the seeded test patient through the HTTP server
 * stand-in reaches MainActivity with the patient's tabs. Each screen's visible texts and a PNG of
 * its window are written to target/start (README: "Start the app").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {
    private static final File OUT = new File("target/start");

    @Before
    public void startServers() throws Exception {
        System.setProperty("yykf.server", "http://127.0.0.1:" + ApiServer.start(0));
        int imPort;
        try (ServerSocket free = new ServerSocket(0)) {
            imPort = free.getLocalPort();
        }
        ImServer.start(imPort);
        System.setProperty("yykf.im", "ws://127.0.0.1:" + imPort);
        OUT.mkdirs();
    }

    @After
    public void stopServers() throws Exception {
        ApiServer.stop();
        ImServer.stop();
    }

    @Test
    public void launcherLeadsThroughLoginToThePatientsMainScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MHApplication);

        Activity guid = Robolectric.buildActivity(GuidActivity.class).setup().get();
        show(guid, "1-guid");
        guid.findViewById(R.id.guid_to_main_btn).performClick();
        Intent next = shadowOf(guid).getNextStartedActivity();
        assertEquals(MHLoginActivity.class.getName(), next.getComponent().getClassName());

        Activity login = Robolectric.buildActivity(MHLoginActivity.class, next).setup().get();
        show(login, "2-login");
        ((EditText) login.findViewById(R.id.account_et)).setText("13800000000");
        ((EditText) login.findViewById(R.id.password_et)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(UserInfoHelp.isPatient());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String texts = show(mainActivity, "3-main");
        assertTrue(mainActivity.getSupportFragmentManager().findFragmentByTag("tag_index") instanceof IndexFragment);
        assertTrue(texts, texts.contains("首页") && texts.contains("购物车"));
    }

    /** Waits for the network threads, running the main looper, for at most ten seconds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Writes the visible texts of the activity's window and a PNG of it; returns the texts. */
    static String show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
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
        return texts.toString();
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
