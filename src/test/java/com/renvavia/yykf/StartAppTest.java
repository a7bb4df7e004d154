/*
 * Walks the first run of the app as a user would, with native graphics so that window captures can
 * be made. Each screen is built by hand from the intent the previous one recorded: GuidActivity's
 * button yields the MHLoginActivity intent. Filling in AppRun.PATIENT and tapping login yields,
 * once the server has answered, the MainActivity intent. show captures each screen and returns its
 * texts, and waitFor polls while the answer arrives from another thread.
 */
package com.renvavia.yykf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.renvavia.yykf.activity.GuidActivity;
import com.renvavia.yykf.activity.MHLoginActivity;
import com.renvavia.yykf.common.application.MHApplication;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.fragment.IndexFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static com.renvavia.yykf.AppRun.show;
import static com.renvavia.yykf.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
    /**
     * A new AppRun wraps each test as a JUnit rule.
     */
    @Rule
    public AppRun app = new AppRun();

    @Test
    public void launcherLeadsThroughLoginToThePatientsMainScreen() throws Exception {
        // Confirms that Robolectric used the manifest's application class, so MHApplication's
        // startup ran before any activity.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MHApplication);

        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before show and the click.
        Activity guid = Robolectric.buildActivity(GuidActivity.class).setup().get();
        show(guid, "1-guid");
        guid.findViewById(R.id.guid_to_main_btn).performClick();
        // Robolectric records a started activity instead of launching it; getNextStartedActivity
        // takes that intent off the list, and the intent is then used to build the next screen.
        Intent next = shadowOf(guid).getNextStartedActivity();
        assertEquals(MHLoginActivity.class.getName(), next.getComponent().getClassName());

        Activity login = Robolectric.buildActivity(MHLoginActivity.class, next).setup().get();
        show(login, "2-login");
        // The login icon must have a drawable actually loaded.
        assertNotNull(((ImageView) login.findViewById(R.id.qq_login_img)).getDrawable());
        ((EditText) login.findViewById(R.id.account_et)).setText(AppRun.PATIENT[0]);
        ((EditText) login.findViewById(R.id.password_et)).setText(AppRun.PATIENT[1]);
        login.findViewById(R.id.login_btn).performClick();
        // The login answer comes asynchronously, so this polls until a start is recorded; peek
        // leaves the intent in place for the next line to take.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The successful login stored the member, so UserInfoHelp now reads the patient role.
        assertTrue(UserInfoHelp.isPatient());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Idles the main looper so that posted work, such as fragment transactions, runs before
        // the screen is captured.
        shadowOf(Looper.getMainLooper()).idle();
        String texts = show(mainActivity, "3-main");
        assertTrue(mainActivity.getSupportFragmentManager().findFragmentByTag("tag_index") instanceof IndexFragment);
        // The texts that show returned must include both tab labels; the message shows all texts
        // when they do not.
        assertTrue(texts, texts.contains("首页") && texts.contains("购物车"));
        View tabs = mainActivity.findViewById(R.id.tab_bar);
        // The tab bar must fill its parent's width.
        assertEquals(((View) tabs.getParent()).getWidth(), tabs.getWidth());
    }
}
