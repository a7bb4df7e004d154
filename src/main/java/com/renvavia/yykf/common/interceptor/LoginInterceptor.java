package com.renvavia.yykf.common.interceptor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renvavia.yykf.activity.MHLoginActivity;
import com.renvavia.yykf.bean.LoginCarrier;
import com.renvavia.yykf.db.UserInfoHelp;

/**
 * Opens a screen that needs a logged-in member. With a login stored, the target opens with the
 * bundle as its extras. Without one, the login screen opens instead and gets the bundle as a
 * LoginCarrier under "INTERCEPTOR_INVOKER" (auto-login flag and registered password); a
 * successful login there goes on to the main screen.
 */
public class LoginInterceptor {

    public static final String INVOKER_KEY = "INTERCEPTOR_INVOKER";

    /**
     * @param className full name of the target activity, e.g. "com.renvavia.yykf.MainActivity"
     * @param bundle    extras for the target, or for the login screen; may be null
     */
    public static void interceptor(Context context, String className, Bundle bundle) {
        Intent intent;
        if (UserInfoHelp.isLogin()) {
            intent = new Intent();
            intent.setClassName(context, className);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
        } else {
            intent = new Intent(context, MHLoginActivity.class);
            intent.putExtra(INVOKER_KEY, new LoginCarrier(bundle == null ? new Bundle() : bundle));
        }
        // Callers may hand in a non-activity context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
