/*
 * Checks under Robolectric that the app's layout resources and view bindings agree. One test lists
 * the layout source directory, maps each file name to its R.layout field by reflection and
 * inflates it in a themed context. The other asks the package manager for the declared activities.
 * For each activity that has a matching "_ViewBinding" class, it inflates the layout returned by
 * the activity's getContentLayout and runs the binding constructor over it. Both tests gather
 * every failure before asserting, so a single run reports all broken layouts or bindings together.
 */
package com.renvavia.yykf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every layout of the app inflates with its theme, and every activity's *_ViewBinding finds its
 * required views, with their classes, in the layout that the activity sets.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutCheckTest {

    /**
     * Each call makes a new AppTheme wrapper around the application, so layouts inflate with the
     * app's theme.
     */
    private ContextThemeWrapper themed() {
        Application app = RuntimeEnvironment.getApplication();
        return new ContextThemeWrapper(app, R.style.AppTheme);
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(themed());
        List<String> failed = new ArrayList<>();
        // The path is relative to the working directory, so the test expects to run from the
        // module root; list() gives null when that directory is not there.
        String[] names = new File("src/main/res/layout").list();
        for (String name : names) {
            // A file such as "a.xml" becomes "a", the name of the R.layout field that holds its
            // id.
            name = name.replace(".xml", "");
            try {
                // getInt(null) reads the static id. The throwaway parent only supplies layout
                // params, and attachToRoot false leaves the view detached. A missing field fails
                // through the same catch as an inflate error.
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(themed()), false);
            } catch (Exception e) {
                failed.add(name + ": " + e);
            }
        }
        // The message joins the failures one per line, so the assertion shows all of them.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }

    @Test
    public void everyActivityBindingFindsItsViews() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // GET_ACTIVITIES fills activities from the manifest that Robolectric loaded for the app.
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        int checked = 0;
        for (ActivityInfo info : activities) {
            Class<?> binding;
            try {
                // Activities without a binding class are skipped rather than counted as failures.
                binding = Class.forName(info.name + "_ViewBinding");
            } catch (ClassNotFoundException e) {
                continue;
            }
            // This sits outside the try, so a manifest entry that is not an Activity fails the
            // whole test instead of being listed.
            Class<? extends Activity> activityClass = Class.forName(info.name).asSubclass(Activity.class);
            try {
                // Built but not created: attached to a window, with no lifecycle run.
                Activity activity = Robolectric.buildActivity(activityClass).get();
                // The method is searched through superclasses so that a base activity can declare
                // it; setAccessible lets a non-public one be invoked.
                Method layout = findMethod(activityClass, "getContentLayout");
                layout.setAccessible(true);
                FrameLayout parent = new FrameLayout(themed());
                // With attachToRoot true, inflate returns the parent FrameLayout, so the binding
                // searches the parent that holds the inflated layout.
                View source = LayoutInflater.from(themed()).inflate((int) layout.invoke(activity), parent, true);
                // The binding must offer an (activity class, View) constructor. Running it does
                // the view lookups, so a missing view or a view of the wrong class throws here.
                Constructor<?> constructor = binding.getConstructor(activityClass, View.class);
                constructor.newInstance(activity, source);
                checked++;
            } catch (Exception e) {
                // Reflection wraps the binding's own exception in InvocationTargetException, so
                // the cause is reported when there is one.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failed.add(info.name + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
        // Keeps the test from passing when nearly everything was skipped: more than 50 activities
        // must have been checked.
        assertTrue(checked > 50);
    }

    /**
     * Returns the first parameterless method with that name, looking at the class and then each
     * superclass in turn; it throws NoSuchMethodException carrying the name when none matches.
     */
    private static Method findMethod(Class<?> type, String name) throws NoSuchMethodException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == 0) {
                    return m;
                }
            }
        }
        throw new NoSuchMethodException(name);
    }
}
