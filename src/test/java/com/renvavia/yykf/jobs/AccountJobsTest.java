/*
 * Drives account flows screen by screen under Robolectric with the AppRun rule and ApiServer. No
 * screen is launched by the system. A step taps a view, and next() then takes the intent the
 * current activity recorded, checks its target class and builds that activity from the intent with
 * setup(), so each test follows a chain of screens by hand. tap and later move the shadow system
 * clock forward and idle the main looper, so throttled clicks, countdowns and posted work go
 * ahead. waitFor polls for answers coming from the server's thread. SMS codes are read back with
 * ApiServer.smsCode, and the yykf.auth.uid property set by sign-in tests is cleared after each
 * test.
 */
package com.renvavia.yykf.jobs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.AppRun;
import com.renvavia.yykf.MainActivity;
import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.*;
import com.renvavia.yykf.bean.RMemberInforBean;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.fragment.MineFragment;
import com.renvavia.yykf.fragment.MineOtherFragment;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.utils.DoubleClickUtils;
import com.renvavia.yykf.widget.MHRegisterLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.time.Duration;
import java.util.List;

import apiserver.ApiServer;
import cn.bingoogolapple.badgeview.BGABadgeImageView;
import okhttp3.Request;

import static com.renvavia.yykf.AppRun.PATIENT;
import static com.renvavia.yykf.AppRun.settle;
import static com.renvavia.yykf.AppRun.texts;
import static com.renvavia.yykf.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account of every role: guide, login by password and SMS code, third-party login,
 * register, forgotten password, account security and token error, the mine tab, notices and help.
 * SMS codes are read from the server stand-in's store (what it prints to stdout).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * A new AppRun wraps each test as a JUnit rule.
     */
    @Rule
    public AppRun app = new AppRun();

    @After
    public void noSignInUser() {
        // Cleared so that a sign-in identity set by one test does not carry over into the next.
        System.clearProperty("yykf.auth.uid");
    }

    /** The remembered guide forwards by itself, to login and then, once logged in, to main. */
    @Test
    public void guideRemembersAndForwardsToLoginOrMain() throws Exception {
        // The first guide is built fresh and must be tapped through by hand.
        Activity guid = Robolectric.buildActivity(GuidActivity.class).setup().get();
        ((CheckBox) guid.findViewById(R.id.guid_remember_cb)).setChecked(true);
        guid.findViewById(R.id.guid_to_main_btn).performClick();
        next(guid, MHLoginActivity.class);
        login(PATIENT);
        Activity again = Robolectric.buildActivity(GuidActivity.class).setup().get();
        // With the choice remembered and a login stored, a new guide finishes itself during setup
        // and starts MainActivity.
        assertTrue(again.isFinishing());
        next(again, MainActivity.class);
    }

    /** A wrong password is refused with the server's tip; the SMS code counts down and logs in. */
    @Test
    public void smsCodeLoginCountsDownAndLogsIn() throws Exception {
        Activity login = loginScreen();
        text(login, R.id.account_et, AppRun.NURSE[0]);
        text(login, R.id.password_et, "wrong");
        tap(login, R.id.login_btn);
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused login starts no screen.
        assertNull(shadowOf(login).peekNextStartedActivity());

        tap(login, R.id.quick_login_tv);
        // Switching to quick login hides the password row.
        assertEquals(View.GONE, login.findViewById(R.id.password_ll).getVisibility());
        tap(login, R.id.code_tv);
        TextView codeTv = login.findViewById(R.id.code_tv);
        // Asking for a code disables the button while it counts down.
        assertFalse(codeTv.isEnabled());
        String code = code(AppRun.NURSE[0]);
        // After five seconds on the shadow clock, the label must read 5, one digit and S.
        later(5);
        assertTrue(codeTv.getText().toString(), codeTv.getText().toString().matches("5\\dS"));
        text(login, R.id.code_et, code);
        tap(login, R.id.login_btn);
        next(login, MainActivity.class);
        assertTrue(UserInfoHelp.isNurse());
        // A further 60 seconds ends the countdown, and the button is enabled again.
        later(60);
        assertTrue(codeTv.isEnabled());
    }

    /**
     * A new sign-in user binds a new phone, fills the register form and later signs in
     * straight to main; one who binds a complete member's phone goes on from the bind screen.
     */
    @Test
    public void thirdPartyLoginBindsPhoneThenRegistersOrContinues() throws Exception {
        // The first sign-in user of this test, who binds a phone that is not yet registered.
        System.setProperty("yykf.auth.uid", "qq-user-1");
        MHWechatRegisterActivity register = next(bindPhone("13900000001"), MHWechatRegisterActivity.class);
        text(register, R.id.password_et, "abc123");
        text(register, R.id.confir_password_et, "abc123");
        text(register, R.id.real_name_et, "钱多多");
        text(register, R.id.doctor_code_et, "D1001");
        MHRegisterLayout hospital = register.findViewById(R.id.hospital_layout);
        // The hospital fills in by itself from the doctor code, after a server answer, so this
        // polls for it.
        waitFor(() -> "市第一人民医院".equals(hospital.getSelectText()));
        pick(register, R.id.patient_attri_layout, "门诊");
        pickToday(register);
        pick(register, R.id.disease_type_layout, "肾脏疾病");
        ((CheckBox) register.findViewById(R.id.checkbox_xieyi)).setChecked(true);
        tap(register, R.id.register_tv);
        // Registering starts MainActivity, which in turn starts RegisterSuccessActivity.
        next(next(register, MainActivity.class), RegisterSuccessActivity.class);
        assertEquals("钱多多", UserInfoHelp.getMemberName());

        // Clears the local login; the same sign-in user then goes straight to main because its
        // phone is now bound.
        UserInfoHelp.deleteAll();
        Activity again = loginScreen();
        tap(again, R.id.qq_login_img);
        next(again, MainActivity.class);
        assertEquals("13900000001", UserInfoHelp.getMobile());

        // A second sign-in user binds the existing patient's phone, which leads to
        // WechatBindActivity showing that phone instead of the register form.
        System.setProperty("yykf.auth.uid", "qq-user-2");
        WechatBindActivity bound = next(bindPhone(PATIENT[0]), WechatBindActivity.class);
        assertTrue(texts(bound.getWindow().getDecorView()).contains(PATIENT[0]));
        tap(bound, R.id.improv_data_tv);
        next(bound, MainActivity.class);
        assertEquals("张晓明", UserInfoHelp.getMemberName());
    }

    /** Register with code, pickers, bed and agreement; the first main opens RegisterSuccessActivity. */
    @Test
    public void registerWithPickersAndAgreementOpensRegisterSuccess() throws Exception {
        // Requests sent from here on are recorded for the assertSentPrivately checks at the end.
        List<Request> sent = AppRun.recordRequests();
        Activity login = loginScreen();
        tap(login, R.id.user_register_tv);
        MHRegisterActivity register = next(login, MHRegisterActivity.class);
        String phone = "13900000002";
        text(register, R.id.phone_et, phone);
        tap(register, R.id.code_tv);
        text(register, R.id.code_et, code(phone));
        text(register, R.id.password_et, "pw2024");
        text(register, R.id.confir_password_et, "pw2024");
        text(register, R.id.real_name_et, "孙悦");
        // The departments follow the hospital picked last.
        pick(register, R.id.hospital_layout, "市中医医院");
        pick(register, R.id.department_layout, "内分泌科");
        // Picking another hospital must reload the department rows; otherwise the department below
        // is not found and pick's wait runs out.
        pick(register, R.id.hospital_layout, "市第一人民医院");
        pick(register, R.id.department_layout, "临床营养科");
        pick(register, R.id.my_attending_doctor_layout, "李建国");
        // Choosing the attending doctor fills in the doctor code asynchronously.
        waitFor(() -> "D1001".equals(((EditText) register.findViewById(R.id.doctor_code_et)).getText().toString()));
        pick(register, R.id.patient_attri_layout, "住院");
        // The inpatient choice reveals the bed number row.
        assertEquals(View.VISIBLE, register.findViewById(R.id.bed_num_ll).getVisibility());
        text(register, R.id.bed_num_et, "07床");
        pickToday(register);
        pick(register, R.id.disease_type_layout, "肾脏疾病");

        tap(register, R.id.service_xieyi_tv);
        // Waits until the agreement popup shows its loaded text.
        waitFor(() -> popup() != null && texts(popup()).contains("注册即表示您同意"));
        assertTrue(texts(popup()).contains("用户服务协议"));
        popup().findViewById(R.id.close_img).performClick();
        tap(register, R.id.register_tv);
        // Without the agreement box ticked, register is refused with this toast.
        assertEquals("请勾选同意示例服务协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.checkbox_xieyi)).setChecked(true);
        tap(register, R.id.register_tv);
        RegisterSuccessActivity success = next(next(register, MainActivity.class), RegisterSuccessActivity.class);
        // The inpatient choice is stored as the user's state.
        assertEquals("住院中", UserInfoHelp.getUserState());
        tap(success, R.id.improv_data_tv);
        next(success, HuanZheDataActivity.class);
        // The new phone and password must now log in as a patient.
        login(new String[]{phone, "pw2024"});
        assertTrue(UserInfoHelp.isPatient());
        // The passwords go only in https bodies.
        AppRun.assertSentPrivately(sent, "/member/register");
        AppRun.assertSentPrivately(sent, "/member/login");
    }

    /** A wrong code is refused; the checked code leads to the reset, and the new password logs in. */
    @Test
    public void forgottenPasswordIsResetByCode() throws Exception {
        List<Request> sent = AppRun.recordRequests();
        Activity login = loginScreen();
        tap(login, R.id.find_password_tv);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        String phone = AppRun.DIETITIAN[0];
        text(forget, R.id.phone_et, phone);
        tap(forget, R.id.code_tv);
        String code = code(phone);
        // Picks a code that is sure to differ from the one the server sent.
        text(forget, R.id.code_et, code.equals("000000") ? "111111" : "000000");
        tap(forget, R.id.ok_btn);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        text(forget, R.id.code_et, code);
        tap(forget, R.id.ok_btn);
        UpdatePasswordActivity reset = next(forget, UpdatePasswordActivity.class);
        // Reached by code, the reset screen hides the original-password row, so passwords() leaves
        // that field empty.
        assertEquals(View.GONE, reset.findViewById(R.id.org_rl).getVisibility());
        passwords(reset, "", "reset88");
        // The reset screen finishes itself once the server accepts the new password.
        waitFor(reset::isFinishing);
        login(new String[]{phone, "reset88"});
        assertTrue(UserInfoHelp.isDietitian());
        AppRun.assertSentPrivately(sent, "/member/updatePassword");
    }

    /** Settings -> account security: login password, pay password (changed and forgotten), mobile. */
    @Test
    public void accountSecurityChangesPasswordsAndMobile() throws Exception {
        List<Request> sent = AppRun.recordRequests();
        AccountSecurityActivity security = security(main(PATIENT).get());
        // row taps a security entry and builds the screen it starts.
        UpdatePasswordActivity password = row(security, R.id.password_rl, UpdatePasswordActivity.class);
        passwords(password, "wrong", "654321");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The second try on the same screen uses the right original password and finishes the
        // screen.
        passwords(password, PATIENT[1], "654321");
        waitFor(password::isFinishing);

        ChangePayPasswordActivity pay = row(security, R.id.change_pay_pwd_rl, ChangePayPasswordActivity.class);
        // The test relies on the seeded patient's pay password being "123456".
        passwords(pay, "123456", "112233");
        waitFor(pay::isFinishing);
        ForgetPayPasswordActivity forgetPay = row(security, R.id.forget_pay_pwd_rl, ForgetPayPasswordActivity.class);
        text(forgetPay, R.id.phone_et, PATIENT[0]);
        tap(forgetPay, R.id.send_code_tv);
        // The send button disabling shows that the code request went out.
        waitFor(() -> !forgetPay.findViewById(R.id.send_code_tv).isEnabled());
        // On the forgotten pay password screen, the original field takes the SMS code.
        passwords(forgetPay, code(PATIENT[0]), "445566");
        waitFor(forgetPay::isFinishing);
        ChangePayPasswordActivity payAgain = row(security, R.id.change_pay_pwd_rl, ChangePayPasswordActivity.class);
        passwords(payAgain, "112233", "778899");
        // The forgotten-password flow set 445566, so the earlier 112233 is now refused.
        waitFor(() -> "原支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        passwords(payAgain, "445566", "778899");
        waitFor(payAgain::isFinishing);

        UpdateMobileActivity mobile = row(security, R.id.mobile_rl, UpdateMobileActivity.class);
        text(mobile, R.id.phone_et, "13900000003");
        tap(mobile, R.id.code_tv);
        text(mobile, R.id.code_et, code("13900000003"));
        tap(mobile, R.id.ok_btn);
        waitFor(mobile::isFinishing);
        assertEquals("13900000003", UserInfoHelp.getMobile());
        // The new mobile together with the login password changed above must log in to the same
        // member.
        login(new String[]{"13900000003", "654321"});
        assertEquals("张晓明", UserInfoHelp.getMemberName());
        AppRun.assertSentPrivately(sent, "/member/updateMemberPassword");
    }

    /** Settings -> real name uploads the ID number and both ID photos, shown again; log out. */
    @Test
    public void realNameUploadsIdCardPhotosThenLogsOut() throws Exception {
        MyActivity my = settings(main(PATIENT).get());
        // The settings screen shows the patient's phone.
        assertTrue(texts(my.getWindow().getDecorView()).contains(PATIENT[0]));
        SMActivity sm = row(my, R.id.my_sm_ll, SMActivity.class);
        EditText name = sm.findViewById(R.id.name_et);
        // The real-name screen loads the member's name from the server before the test fills the
        // ID.
        waitFor(() -> "张晓明".equals(name.getText().toString()));
        text(sm, R.id.id_num_et, "11010519491231002X");
        tap(sm, R.id.save_tv);
        // Saving without the ID photos is refused with a toast.
        assertEquals("请上传身份证人像面", ShadowToast.getTextOfLatestToast());
        photo(sm, R.id.portrait_img, "front");
        photo(sm, R.id.other_side_img, "back");
        tap(sm, R.id.save_tv);
        waitFor(sm::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // A fresh SMActivity must load the saved ID number back from the server.
        EditText id = Robolectric.buildActivity(SMActivity.class).setup().get().findViewById(R.id.id_num_et);
        waitFor(() -> "11010519491231002X".equals(id.getText().toString()));
        // The one-element array lets the anonymous callback hand its result out.
        RMemberInforBean[] member = {null};
        ApiHelp.getMemberInfo(new JsonCallback<BaseResponseBean<RMemberInforBean>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<RMemberInforBean>> response) {
                member[0] = response.body().data;
            }
        });
        waitFor(() -> member[0] != null);
        // The uploaded files keep their names in the URLs that the member info returns.
        assertTrue(member[0].getIdCardFrontUrl().endsWith("front.png") && member[0].getIdCardBackUrl().endsWith("back.png"));

        tap(my, R.id.my_logout_tv);
        next(my, MHLoginActivity.class);
        // Logging out clears the stored login.
        assertFalse(UserInfoHelp.isLogin());
    }

    /** Once the server forgets the session, a screen's and the mine tab's requests log out to login. */
    @Test
    public void tokenErrorLogsOutToLogin() throws Exception {
        ActivityController<MainActivity> start = main(PATIENT);
        UpdateMobileActivity mobile = row(security(start.get()), R.id.mobile_rl, UpdateMobileActivity.class);
        // The port is read back from yykf.server so that the server restarts at the same address.
        // The restarted server does not accept the stored token, while the app's address stays
        // valid.
        int port = URI.create(System.getProperty("yykf.server")).getPort();
        ApiServer.stop();
        ApiServer.start(port);
        text(mobile, R.id.phone_et, "13900000004");
        tap(mobile, R.id.code_tv);
        // The code request meets the token error, and the screen finishes.
        waitFor(mobile::isFinishing);
        // The login screen is started with FLAG_ACTIVITY_CLEAR_TASK, so the app's earlier screens
        // go with it.
        assertTrue((shadowOf(mobile).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        next(mobile, MHLoginActivity.class);
        assertFalse(UserInfoHelp.isLogin());

        // Drops the starts MainActivity recorded earlier, so that next() below sees only the one
        // caused by the resume.
        shadowOf(start.get()).clearNextStartedActivities();
        // Pausing and resuming sends the main screen's requests again, and their token error must
        // also end at login.
        start.pause().resume();
        waitFor(start.get()::isFinishing);
        next(start.get(), MHLoginActivity.class);
    }

    /** The patient's mine tab, its notices and the help center with the new-user guide. */
    @Test
    public void patientMineTabNoticesAndHelpCenter() throws Exception {
        MainActivity main = main(PATIENT).get();
        tap(main, R.id.tab_mine_ll);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tag_mine") instanceof MineFragment);
        View mine = main.getSupportFragmentManager().findFragmentByTag("tag_mine").getView();
        // The balance arrives from the server after the tab opens, so this polls for it.
        waitFor(() -> "1000.00元".equals(((TextView) mine.findViewById(R.id.balance_tv)).getText().toString()));
        assertEquals("张晓明", ((TextView) mine.findViewById(R.id.name_tv)).getText().toString());
        // The badge count matches the two notices listed below.
        assertEquals("2", ((BGABadgeImageView) mine.findViewById(R.id.top_notify_img)).getBadgeText());

        tap(mine.findViewById(R.id.top_notify_img));
        RecyclerView list = next(main, NoticeMessageActivity.class).findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(item(list, 0)).contains("李建国医生为您开具了营养处方"));

        tap(mine.findViewById(R.id.mine_help_center_rl));
        HelpCenterActivity help = next(main, HelpCenterActivity.class);
        RecyclerView topics = help.findViewById(R.id.help_center_list_rv);
        // The adapter may be set only after the topics load, so it is checked for null before
        // counting.
        waitFor(() -> topics.getAdapter() != null && topics.getAdapter().getItemCount() == 3);
        tap(item(topics, 0));
        HelpCenterNewGuidActivity guide = next(help, HelpCenterNewGuidActivity.class);
        TextView content = guide.findViewById(R.id.new_guid_content_tv);
        waitFor(() -> content.getText().toString().contains("使用手机号和验证码即可注册"));
        // Tapping the guide's second row swaps in that row's content.
        tap(item(guide.findViewById(R.id.new_guid_list_rv), 1));
        waitFor(() -> content.getText().toString().contains("NRS营养筛查"));
        tap(item(topics, 1));
        View topic = next(help, HelpCenterContentActivity.class).getWindow().getDecorView();
        waitFor(() -> texts(topic).contains("24小时内付款") && texts(topic).contains("订单与支付"));
    }

    /** The other roles get MineOtherFragment with their own section. */
    @Test
    public void otherRolesMineTabShowsTheirSection() throws Exception {
        // The two arrays line up by index: members[role] must show only sections[role] and hide
        // the other three.
        String[][] members = {AppRun.DOCTOR, AppRun.DIETITIAN, AppRun.NURSE, AppRun.EXPERT};
        int[] sections = {R.id.doctor_ll, R.id.dietitian_ll, R.id.nurse_ll, R.id.expert_ll};
        for (int role = 0; role < members.length; role++) {
            MainActivity main = main(members[role]).get();
            tap(main, R.id.tab_mine_ll);
            assertTrue(main.getSupportFragmentManager().findFragmentByTag("tag_mine") instanceof MineOtherFragment);
            View mine = main.getSupportFragmentManager().findFragmentByTag("tag_mine").getView();
            for (int k = 0; k < sections.length; k++) {
                assertEquals(k == role ? View.VISIBLE : View.GONE, mine.findViewById(sections[k]).getVisibility());
            }
            waitFor(() -> "0.00元".equals(((TextView) mine.findViewById(R.id.balance_tv)).getText().toString()));
            tap(mine.findViewById(R.id.top_car_img));
            // The cart icon starts ShoppingCartActivity; getNextStartedActivity also clears it
            // before the next role.
            assertEquals(ShoppingCartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // ------------------------------------------------------------------ steps

    /** Logs in through the login screen, a second after the last tap. */
    private static Intent login(String[] member) throws InterruptedException {
        // A second passes on the clock first, so a login right after a tap is not dropped by
        // DoubleClickUtils.
        later(1);
        return AppRun.login(member);
    }

    private static ActivityController<MainActivity> main(String[] member) throws InterruptedException {
        // Returns the controller rather than the activity, so a test can pause and resume
        // MainActivity.
        return Robolectric.buildActivity(MainActivity.class, login(member)).setup();
    }

    private static Activity loginScreen() {
        return Robolectric.buildActivity(MHLoginActivity.class).setup().get();
    }

    /** QQ sign-in of the yykf.auth.uid user, then BindPhoneActivity binds the phone by its code. */
    private static BindPhoneActivity bindPhone(String phone) throws InterruptedException {
        Activity login = loginScreen();
        tap(login, R.id.qq_login_img);
        BindPhoneActivity bind = next(login, BindPhoneActivity.class);
        text(bind, R.id.phone_et, phone);
        tap(bind, R.id.code_tv);
        text(bind, R.id.code_et, code(phone));
        // Returns before the bind's next screen is taken, so the caller's next() picks the screen
        // that this ok tap started.
        tap(bind, R.id.ok_btn);
        return bind;
    }

    /** Main -> mine tab -> gear: the settings screen. */
    private static MyActivity settings(MainActivity main) throws InterruptedException {
        tap(main, R.id.tab_mine_ll);
        // The mine fragment is found by its tag after the tab tap has shown it.
        tap(main.getSupportFragmentManager().findFragmentByTag("tag_mine").getView().findViewById(R.id.top_setting_img));
        return next(main, MyActivity.class);
    }

    private static AccountSecurityActivity security(MainActivity main) throws InterruptedException {
        return row(settings(main), R.id.my_security_ll, AccountSecurityActivity.class);
    }

    /**
     * next fails the test when the tap started a screen of a class other than cls.
     */
    private static <T extends Activity> T row(Activity screen, int id, Class<T> cls) throws InterruptedException {
        tap(screen, id);
        return next(screen, cls);
    }

    /** Fills original, new and confirm fields of a password screen and taps ok. */
    private static void passwords(Activity screen, String original, String password) {
        // org_et is filled even when original is empty, as on the reset screen where that row is
        // hidden.
        text(screen, R.id.org_et, original);
        text(screen, R.id.new_et, password);
        text(screen, R.id.confir_password_et, password);
        tap(screen, R.id.ok_btn);
    }

    /** Opens a register picker and taps the named row of its popup. */
    private static void pick(Activity screen, int layout, String row) throws InterruptedException {
        ((MHRegisterLayout) screen.findViewById(layout)).getSelectView().performClick();
        // The one-element array lets the lambda hand out the row it finds.
        View[] found = {null};
        waitFor(() -> {
            // While no popup, or no list in the popup, is showing, the wait goes on.
            RecyclerView list = popup() == null ? null : popup().findViewById(R.id.recyclerview);
            if (list == null) {
                return false;
            }
            // Measuring and laying out the list by hand, 1080 wide and up to 10000 high, makes its
            // rows exist as children that can be scanned.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            for (int i = 0; i < list.getChildCount(); i++) {
                // A row matches only when its whole text, as texts() gives it, is the name
                // followed by one newline. When several rows match, the last one wins.
                if (texts(list.getChildAt(i)).equals(row + "\n")) {
                    found[0] = list.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        found[0].performClick();
        // After the tap's work settles, the layout must show the chosen text.
        settle();
        assertEquals(row, ((MHRegisterLayout) screen.findViewById(layout)).getSelectText());
    }

    /** Opens the admission date picker and confirms today's date. */
    private static void pickToday(Activity screen) {
        ((MHRegisterLayout) screen.findViewById(R.id.enter_time_layout)).getSelectView().performClick();
        // The date dialog's confirm text must be found as a clickable view; click returns false
        // otherwise.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(((MHRegisterLayout) screen.findViewById(R.id.enter_time_layout)).isSelect());
        // Without a search link the arrow keeps to the row's end.
        View row = screen.findViewById(R.id.enter_time_layout).findViewById(R.id.select_rl);
        // The arrow's right edge must sit at the row's width minus its right padding.
        assertEquals(row.getWidth() - row.getPaddingRight(), row.findViewById(R.id.down_img).getRight());
    }

    /** Taps a photo view and answers the gallery with a picture file. */
    private static void photo(Activity screen, int view, String name) throws Exception {
        tap(screen, view);
        // The tap must start an activity for a result with ACTION_GET_CONTENT.
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file's content is a few fixed bytes; its name is what later shows up in the
            // uploaded URL.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // Hands RESULT_OK with the file's Uri back to the screen, as a gallery would.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Depth-first: clicks the first TextView whose text equals text and that has a click listener,
     * and gives false when none is found. A view that is not a ViewGroup ends the loop at once.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.hasOnClickListeners()) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The content of the popup shown last, or null. */
    private static View popup() {
        // The application's shadow keeps the most recently shown PopupWindow; null means none has
        // been shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null ? null : popup.getContentView();
    }

    /** Waits until the server has sent the SMS code to the phone, and answers it. */
    private static String code(String phone) throws InterruptedException {
        // smsCode gives null until the server has made a code for that phone.
        waitFor(() -> ApiServer.smsCode(phone) != null);
        return ApiServer.smsCode(phone);
    }

    /** The screen the activity has started (waiting for it), set up from its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) throws InterruptedException {
        // peek waits without taking the intent; get then takes it, so each intent is used only
        // once.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // setup() runs the screen through resume, and settle lets the work it posted finish before
        // the test goes on.
        T next = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return next;
    }

    private static View item(RecyclerView list, int position) {
        // Scrolling and a manual layout, 1080 wide and up to 4000 high, bind the holder for
        // position; without it the test fails with "no row".
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    private static void text(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void later(int seconds) {
        // Advancing the clock makes timers that have come due fire when the looper is idled.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view a second after the last tap (DoubleClickUtils drops faster ones). */
    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        // Idling runs what the click posted to the main looper before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }
}
