/*
 * Robolectric tests that drive the app's screens from a login through to what each screen shows.
 * Each test logs in as a patient or doctor with main(), taps views, and follows every started
 * screen with next(). It waits for asynchronous loads with waitFor, then asserts on texts, list
 * rows, popups, dialogs and toasts. The helpers share one rule: views are measured and laid out at
 * a fixed size before rows are looked up, because a RecyclerView binds no rows until it is laid
 * out. Taps go through tap(), which drains the main looper and moves the clock on before each
 * click.
 */
package com.renvavia.yykf.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvavia.yykf.AppRun;
import com.renvavia.yykf.MainActivity;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.CallUserInfo;
import com.renvavia.yykf.bean.RCarInforBean;
import com.renvavia.yykf.fragment.MedicalOrderFragment;
import com.renvavia.yykf.fragment.PatientListFragment;
import com.renvavia.yykf.fragment.ShoppingCartFragment;
import com.renvavia.yykf.widget.dialog.NRSScoreDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Request;

import static com.renvavia.yykf.AppRun.settle;
import static com.renvavia.yykf.AppRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Patient care: patient data and habits, doctors and schedules, inquiries and their
 * prescriptions, NRS screening, self-help prescriptions and the self-test tool. Each test starts at
 * the login and goes on by the taps the screens wire, through the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CareJobsTest {
    /**
     * A fresh AppRun rule is made for every test method.
     */
    @Rule
    public AppRun app = new AppRun();

    /** Logs in and selects a tab of the main screen. */
    private static MainActivity main(String[] member, int tab) throws Exception {
        // setup() drives the activity through create, start and resume. settle() then lets the
        // work queued by the tab switch finish before the screen is used.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppRun.login(member)).setup().get();
        main.switchTab(tab);
        settle();
        return main;
    }

    /** Opens the screen that from started last, as the system would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // followed only once. The class name is read from the intent's component, so the intent
        // must be explicit or getComponent() returns null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Adds the text of the latest toast to the timeout failure, since the app reports many server
     * errors that way; the text is null if no toast was shown.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        try {
            AppRun.waitFor(done);
        } catch (AssertionError e) {
            throw new AssertionError("timed out, toast: " + ShadowToast.getTextOfLatestToast(), e);
        }
    }

    /** A tap a second after the last one, once the looper has let ButterKnife take taps again. */
    private static void tap(View view) {
        // Runs the tasks already queued on the main looper before the clock moves, so a pending
        // re-enable of taps is not skipped.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertTrue(view.performClick());
    }

    private static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private static void layout(View root) {
        // Exact specs of 1080 by 4000 pixels give the tree a full-size layout, so a list binds as
        // many rows as fit in that height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    private static String shown(View view) {
        // Lays out the whole window, not just this view, so rows of lists inside it are bound
        // before their text is read.
        layout(view.getRootView());
        return texts(view);
    }

    private static View row(RecyclerView list, int position) {
        layout(list.getRootView());
        // Returns null for a position that is not bound, so the assertion names the item count
        // when a row is off the laid-out area or past the end.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " of " + list.getAdapter().getItemCount(), holder);
        return holder.itemView;
    }

    private static int count(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** The list of the popup window shown last. */
    private static RecyclerView popupList() {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layout(content);
        return content.findViewById(R.id.recyclerview);
    }

    private static View fragment(FragmentActivity activity, Class<?> type) {
        // Returns the view of the first fragment of the given type, or null while none has been
        // added. Fragment.class matches any fragment.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return label(activity.getWindow().getDecorView(), id);
    }

    private static String label(View view, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, so typing needs neither the looper drain nor the clock step of
     * tap().
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    // ----------------------------------------------------------------

    @Test
    public void patientEditsDataAndHabitsWhichHisDoctorThenSees() throws Exception {
        List<Request> sent = AppRun.recordRequests();
        MainActivity main = main(AppRun.PATIENT, 4);
        tap(main, R.id.change_hospital_tv);
        Activity data = next(main);
        // The patient data loads asynchronously, so the test waits for the name instead of reading
        // it at once.
        waitFor(() -> text(data, R.id.name_tv).equals("张晓明"));
        assertTrue(shown(data.findViewById(R.id.disease_type_layout)).contains("消化系统疾病"));
        tap(data.findViewById(R.id.disease_type_layout).findViewById(R.id.down_img));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The disease picked at row 7 is what the reopened screen must later show, with the
        // hospital chosen below.
        tap(row(popupList(), 7));
        tap(data, R.id.avatar_rl);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.album_tv));
        // Taking the picker intent here clears it, so that next(data) below finds the hospital
        // search screen rather than the album picker.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(data).getNextStartedActivity().getAction());
        tap(data.findViewById(R.id.hospital_layout).findViewById(R.id.search_ll));
        // Peeks rather than takes, keeping the request intent: next() consumes it, and
        // receiveResult needs it to match the result to the asking screen.
        Intent asked = shadowOf(data).peekNextStartedActivity();
        Activity search = next(data);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("中医", true);
        RecyclerView found = search.findViewById(R.id.recyclerview);
        waitFor(() -> count(found) == 1);
        tap(row(found, 0));
        // Robolectric does not pass a result between separately built activities, so the search
        // screen's result code and intent are handed back to the data screen by hand.
        shadowOf(data).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        type(data, R.id.age_et, "57");
        tap(data, R.id.save_tv);
        waitFor(data::isFinishing);

        // A new data screen opened from the main screen shows only what the save sent, so this
        // checks the saved age, disease and hospital.
        tap(main, R.id.change_hospital_tv);
        Activity again = next(main);
        waitFor(() -> text(again, R.id.age_et).equals("57"));
        String saved = shown(again.getWindow().getDecorView());
        assertTrue(saved, saved.contains("癌症疾病") && saved.contains("市中医医院"));

        tap(again, R.id.more_rl);
        Activity more = next(again);
        waitFor(() -> text(more, R.id.xhxg_tv).equals("饭前喝汤"));
        tap(more, R.id.rcah_rl);
        tap(row(popupList(), 2));
        assertEquals("跳舞", text(more, R.id.rcah_tv));
        // Clicked directly, without tap()'s looper drain and clock step, and without asserting the
        // return value of performClick.
        more.findViewById(R.id.yes_rbn).performClick();
        tap(more, R.id.save_tv);
        waitFor(more::isFinishing);
        // Checks, through AppRun, how the request to this update path was sent among those
        // recorded.
        AppRun.assertSentPrivately(sent, "/member/updatePatientMember");
        tap(again, R.id.more_rl);
        Activity moreAgain = next(again);
        waitFor(() -> text(moreAgain, R.id.rcah_tv).equals("跳舞"));
        assertEquals(R.id.yes_rbn, ((RadioGroup) moreAgain.findViewById(R.id.rbn_group)).getCheckedRadioButtonId());

        tap(main, R.id.my_hospital);
        Activity department = next(main);
        waitFor(() -> text(department, R.id.hospital_tv).equals("我的医院：临床营养科"));
        String page = shown(department.getWindow().getDecorView());
        assertTrue(page, page.contains("陈静") && page.contains("刘婷"));

        // A second login, as the doctor, in the same test; the doctor's list must show the patient
        // data saved above.
        MainActivity doctor = main(AppRun.DOCTOR, 1);
        RecyclerView patients = fragment(doctor, PatientListFragment.class).findViewById(R.id.recyclerview);
        waitFor(() -> shown(patients).contains("张晓明"));
        int k = 0;
        // No bound on k: if no row holds the name, row() fails its assertion once k passes the
        // bound rows.
        while (!texts(row(patients, k)).contains("张晓明")) {
            k++;
        }
        tap(row(patients, k));
        Activity patient = next(doctor);
        tap(patient, R.id.hzzz_tv);
        Activity view = next(patient);
        waitFor(() -> text(view, R.id.rcah_tv).equals("跳舞"));
        assertEquals("57", text(view, R.id.age_tv));
        assertEquals("是", text(view, R.id.ms_tv));
    }

    // ----------------------------------------------------------------

    @Test
    public void patientSeesHisDoctorDietitiansAndTheirSchedules() throws Exception {
        MainActivity main = main(AppRun.PATIENT, 0);
        waitFor(() -> text(main, R.id.index_change_hospital_tv).contains("市第一人民医院"));
        tap(main, R.id.index_inquiry_fl);
        Activity doctors = next(main);
        waitFor(() -> doctors.findViewById(R.id.my_doctor_ll).getVisibility() == View.VISIBLE);
        assertEquals("李建国", text(doctors, R.id.my_doctor_name_tv));
        RecyclerView list = doctors.findViewById(R.id.my_doctor_list_rv);
        assertEquals(2, count(list));
        assertTrue(texts(row(list, 1)).contains("刘婷"));

        tap(doctors, R.id.my_doctor_avatar_iv);
        Activity doctor = next(doctors);
        // The name line joins name and title with " | ", and the test matches the whole string.
        waitFor(() -> text(doctor, R.id.name_tv).equals("李建国 | 主任医师"));
        RecyclerView times = doctor.findViewById(R.id.time_rv);
        assertEquals("15:00-15:30", texts(row(times, 0)).trim());
        tap(doctor, R.id.text_chat_time_tv);
        RecyclerView week = doctor.findViewById(R.id.week_rv);
        assertEquals(7, count(week));
        // Choosing the second weekday reloads the time list; settle() runs the work the click
        // posted, because tap() drains the looper only before the click.
        tap(row(week, 1));
        settle();
        assertEquals(3, count(times));
        assertEquals("09:00-09:30", texts(row(times, 0)).trim());

        tap(row(list, 0));
        Activity dietitian = next(doctors);
        waitFor(() -> text(dietitian, R.id.name_tv).equals("陈静 | 主管营养师"));
        // Camera and microphone are granted first, so the video tap can go on to start the call
        // screen with the dietitian's CallUserInfo as an extra.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        tap(dietitian, R.id.video_chat_tv);
        Intent call = shadowOf(dietitian).getNextStartedActivity();
        assertEquals("陈静", ((CallUserInfo) call.getSerializableExtra("call_user_info")).memberName);

        tap(main, R.id.index_hospital_iv);
        Activity hospital = next(main);
        ViewGroup dietitians = hospital.findViewById(R.id.hospital_dietitian_ll);
        waitFor(() -> dietitians.getChildCount() == 2);
        tap(dietitians.getChildAt(1));
        Activity schedule = next(hospital);
        waitFor(() -> text(schedule, R.id.name_tv).equals("刘婷"));
        RecyclerView grid = schedule.findViewById(R.id.t_recyclerviewl);
        // The schedule grid holds 24 cells; rows 9 and 17 are checked for a long and a short time
        // slot.
        assertEquals(24, count(grid));
        assertEquals("09:00-10:30", texts(row(grid, 9)).trim());
        assertEquals("14:00-14:30", texts(row(grid, 17)).trim());
    }

    // ----------------------------------------------------------------

    @Test
    public void patientReadsInquiryAndPutsPrescribedGoodsInTheCart() throws Exception {
        MainActivity main = main(AppRun.PATIENT, 2);
        View tab = fragment(main, MedicalOrderFragment.class);
        RecyclerView records = tab.findViewById(R.id.recyclerview);
        // Exactly one inquiry record is expected, and the hint view stays visible beside it.
        waitFor(() -> count(records) == 1);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.inquiry_hint_tv).getVisibility());
        tap(row(records, 0));
        Activity detail = next(main);
        waitFor(() -> text(detail, R.id.nutrit_advise_tv).equals("控糖营养处方"));
        assertTrue(text(detail, R.id.inquiry_result_tv).startsWith("2型糖尿病"));
        RecyclerView prescriptions = detail.findViewById(R.id.recyclerview);
        waitFor(() -> count(prescriptions) == 1);
        // The tap goes to the content text inside the row, not the row itself.
        tap(row(prescriptions, 0).findViewById(R.id.content_tv));
        Activity prescription = next(detail);
        RecyclerView lines = prescription.findViewById(R.id.cf_recyclerview);
        waitFor(() -> count(lines) == 1);
        String line = texts(row(lines, 0));
        assertTrue(line, line.contains("肠内途径：鼻胃管") && line.contains("糖尿病专用营养粉") && line.contains("x1罐"));
        // The add-to-cart control sits inside the prescription line, and the toast confirms the
        // server accepted the add.
        tap(row(lines, 0).findViewById(R.id.add_car_rv));
        waitFor(() -> "已添加到购物车".equals(ShadowToast.getTextOfLatestToast()));
        // A second tap posts only its own line's goods, not the first tap's again.
        ShadowToast.reset();
        tap(row(lines, 0).findViewById(R.id.add_car_rv));
        // The toasts were reset just before, so this wait can only pass on the toast from the
        // second tap.
        waitFor(() -> "已添加到购物车".equals(ShadowToast.getTextOfLatestToast()));

        main.switchTab(3);
        // The cart fragment may not exist right after the tab switch, so the wait checks for it
        // before reading its content.
        waitFor(() -> fragment(main, ShoppingCartFragment.class) != null
                && shown(fragment(main, ShoppingCartFragment.class)).contains("糖尿病专用营养粉"));
        RecyclerView cart = fragment(main, ShoppingCartFragment.class).findViewById(R.id.recyclerview);
        // Two adds of the same line must give a quantity of 2 on the first cart entry, not a
        // second entry.
        assertEquals(2, ((BaseQuickAdapter<RCarInforBean, ?>) cart.getAdapter()).getData().get(0).getNum());

        main.switchTab(4);
        settle();
        tap(main, R.id.my_jkda_rl);
        Activity recorder = next(main);
        // The health record screen must list one entry.
        waitFor(() -> count(recorder.findViewById(R.id.recyclerview)) == 1);
    }

    // ----------------------------------------------------------------

    private static Activity startScreening(MainActivity main, String height, String weight) throws Exception {
        // Expects the main screen on tab 0 with the hospital loaded, as both screening tests pass
        // it.
        waitFor(() -> text(main, R.id.index_change_hospital_tv).contains("市第一人民医院"));
        tap(main, R.id.index_meal_manage_fl);
        Activity meals = next(main);
        tap(meals, R.id.meal_nrs_tv);
        Activity start = next(meals);
        // The screen reads the height as a whole number and the weight as a decimal one.
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) start.findViewById(R.id.nrs_height_et)).getInputType());
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                ((EditText) start.findViewById(R.id.nrs_weight_et)).getInputType());
        type(start, R.id.nrs_height_et, height);
        // A lone decimal point is refused, and the screen stays.
        type(start, R.id.nrs_weight_et, ".");
        tap(start, R.id.nrs_start_btn);
        // A null next intent means the tap started no screen; the refused weight is then replaced
        // and the start tried again.
        assertNull(shadowOf(start).getNextStartedActivity());
        type(start, R.id.nrs_weight_et, weight);
        tap(start, R.id.nrs_start_btn);
        Activity test = next(start);
        // The test screen has loaded once its description mentions BMI.
        waitFor(() -> text(test, R.id.nrs_test_des_tv).contains("BMI"));
        return test;
    }

    /** Picks options of the current and following questions, going on after each. */
    private static void answer(Activity test, int... options) {
        // Each option is a row index in the current question's list. Tapping that row's root view
        // selects it, and the next button moves to the following question.
        for (int option : options) {
            tap(row(test.findViewById(R.id.nrs_test_list_rv), option).findViewById(R.id.item_nrs_test_root_view));
            tap(test, R.id.nrs_next_btn);
        }
    }

    private static Dialog scoreDialog(String score) throws Exception {
        // Waits for both the type and the showing state, because an older dialog could still be
        // the latest one.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NRSScoreDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(score, label(dialog.getWindow().getDecorView(), R.id.nrs_score_tv));
        return dialog;
    }

    @Test
    public void patientScreensForNutritionRiskAndSavesTheScore() throws Exception {
        MainActivity main = main(AppRun.PATIENT, 0);
        Activity test = startScreening(main, "170", "65");
        // After these four answers the heading changes, so the first four questions form the first
        // stage and the next three the second.
        answer(test, 0, 1, 1, 1);
        assertEquals("营养状况受损评分", text(test, R.id.nrs_test_des_tv));
        answer(test, 2, 1, 1);
        // Answers 0, 1, 1, 1 then 2, 1, 1 with a normal weight must score 4 and report a nutrition
        // risk.
        Dialog dialog = scoreDialog("4");
        assertTrue(label(dialog.getWindow().getDecorView(), R.id.nrs_status_tv).contains("存在营养风险"));
        tap(dialog.findViewById(R.id.nrs_save_tv));
        // Saving from the dialog finishes the test screen; the mine tab then shows the saved score
        // with two result rows.
        waitFor(test::isFinishing);

        main.switchTab(4);
        settle();
        tap(main, R.id.mine_nrs_result_rl);
        Activity result = next(main);
        waitFor(() -> text(result, R.id.nrs_result_score_tv).equals("4分"));
        RecyclerView list = result.findViewById(R.id.nrs_result_list_rv);
        assertEquals(2, count(list));
        assertTrue(texts(row(list, 0)).contains("不正常"));
    }

    @Test
    public void noFirstStageYesSkipsTheSecondStageAndLowBmiCountsAsImpaired() throws Exception {
        // 50.5 kg at 170 cm gives 50.5 / 1.7² ≈ 17.47, the low BMI the test name refers to.
        Activity test = startScreening(main(AppRun.PATIENT, 0), "170", "50.5");
        // Option 1 to all four first-stage questions ends the test at once, with a score of 0.
        answer(test, 1, 1, 1, 1);
        tap(scoreDialog("0").findViewById(R.id.nrs_test_again_tv));
        // Testing again returns to the first question, shown as step "01.".
        waitFor(() -> text(test, R.id.nrs_test_step_number_tv).equals("01."));
        // Seven answers this time: the first-stage yes opens the three second-stage questions, and
        // the total must be 3.
        answer(test, 0, 1, 1, 1, 0, 0, 0);
        scoreDialog("3");
    }

    // ----------------------------------------------------------------

    @Test
    public void patientGetsSelfHelpPrescriptionChangesItAndDeletesItFromHistory() throws Exception {
        MainActivity main = main(AppRun.PATIENT, 4);
        tap(main, R.id.zzcf_rl);
        Activity form = next(main);
        type(form, R.id.name_et, "李明");
        type(form, R.id.age_et, "56");
        type(form, R.id.sg_et, "172");
        type(form, R.id.tz_et, "68");
        tap(form, R.id.ldqd_rl);
        // Picks row 1 of the popup list opened by the row above.
        tap(row(popupList(), 1));
        tap(form, R.id.yyzd_rl);
        FragmentActivity diseases = next(form);
        // Any fragment matches; the test waits until the disease screen has added one, then waits
        // for its two rows.
        waitFor(() -> fragment(diseases, Fragment.class) != null);
        RecyclerView diseaseList = fragment(diseases, Fragment.class).findViewById(R.id.recyclerview);
        waitFor(() -> count(diseaseList) == 2);
        tap(row(diseaseList, 0));
        // Picking a disease fills the form's label without another screen being followed here.
        assertEquals("糖尿病", text(form, R.id.yyzd_tv));
        tap(form, R.id.bottom_tv);
        waitFor(form::isFinishing);

        // The form started the result screen before finishing, so that intent is still there to
        // follow.
        Activity result = next(form);
        waitFor(() -> text(result, R.id.disease_tv).equals("糖尿病"));
        // 68 kg at 172 cm gives 68 / 1.72² = 68 / 2.9584 ≈ 22.985, shown to two places as 22.99.
        assertEquals("BMI指数：22.99", text(result, R.id.bmi_tv));
        RecyclerView groups = result.findViewById(R.id.recyclerview);
        assertEquals("控糖营养方案", label(row(groups, 0), R.id.jy_rbn));
        tap(row(groups, 1).findViewById(R.id.jy_rbn));
        // Choosing the second group alone gives 366.00; choosing all gives 683.00, so the other
        // group costs 317.00.
        assertEquals("￥366.00", text(result, R.id.total_price_tv));
        tap(result, R.id.all_select_rbn);
        assertEquals("￥683.00", text(result, R.id.total_price_tv));
        // Sorting reorders the groups; the 366.00 group now comes first and stays checked.
        tap(result, R.id.sort_ll);
        waitFor(() -> label(row(groups, 0), R.id.jy_rbn).equals("均衡营养方案"));
        assertTrue(((CompoundButton) row(groups, 0).findViewById(R.id.jy_rbn)).isChecked());
        // The server keeps one chosen group: the total and the all-select button follow it.
        assertEquals("￥366.00", text(result, R.id.total_price_tv));
        assertEquals("全选", text(result, R.id.all_select_rbn));

        // The more control on the first product of the first group opens a popup of two
        // alternatives.
        tap(row(row(groups, 0).findViewById(R.id.recyclerview), 0).findViewById(R.id.more_tv));
        RecyclerView others = popupList();
        waitFor(() -> count(others) == 2);
        // The two alternatives may come in either order, so the row holding the wanted product is
        // picked by its text.
        tap(row(others, texts(row(others, 0)).contains("短肽型肠内营养液") ? 0 : 1));
        // 56 + 198 now: the cheaper group comes second in high-to-low order.
        waitFor(() -> label(row(groups, 0), R.id.jy_rbn).equals("控糖营养方案"));
        // The second group is expanded so its products are laid out and the swapped-in product can
        // be seen.
        tap(row(groups, 1).findViewById(R.id.open_close_img));
        assertTrue(shown(row(groups, 1)).contains("短肽型肠内营养液"));
        tap(result, R.id.add_car_tv);
        waitFor(() -> "已添加到购物车".equals(ShadowToast.getTextOfLatestToast()));

        tap(main, R.id.zzcf_rl);
        Activity again = next(main);
        tap(again, R.id.see_recorder_tv);
        Activity history = next(again);
        RecyclerView records = history.findViewById(R.id.recyclerview);
        // The history must list exactly the one prescription just made, with the form's name and
        // diagnosis.
        waitFor(() -> count(records) == 1);
        String record = texts(row(records, 0));
        assertTrue(record, record.contains("姓名：李明") && record.contains("医院诊断：糖尿病"));
        tap(row(records, 0).findViewById(R.id.delete_tv));
        // Deleting the record must empty the list.
        waitFor(() -> count(records) == 0);
    }

    @Test
    public void selfTestComputesBmiAndBmrFromTheRequest() throws Exception {
        MainActivity main = main(AppRun.PATIENT, 0);
        waitFor(() -> text(main, R.id.index_change_hospital_tv).contains("市第一人民医院"));
        tap(main, R.id.index_meal_manage_fl);
        Activity meals = next(main);
        tap(meals, R.id.meal_self_test_tv);
        Activity tool = next(meals);
        type(tool, R.id.age_et, "30");
        type(tool, R.id.height_et, "170");
        type(tool, R.id.weight_et, "65");
        // Clicked directly, like the radio button in the first test, to choose the female formula
        // before calculating.
        tool.findViewById(R.id.female_rb).performClick();
        tap(tool, R.id.calculation_btn);
        waitFor(() -> tool.findViewById(R.id.self_test_result_ll).getVisibility() == View.VISIBLE);
        // 65 kg at 170 cm gives 65 / 1.7² = 65 / 2.89 ≈ 22.49, shown to one place as 22.5.
        assertEquals("22.5", text(tool, R.id.bmi_tv));
        // Matches the Mifflin–St Jeor formula for women: 10·65 + 6.25·170 − 5·30 − 161 = 1401.5,
        // rounded to 1402.
        assertEquals("1402", text(tool, R.id.bmr_tv));
        assertEquals("54.5-66.6", text(tool, R.id.weight_tv));
        // Matches 60% and 80% of 220 − 30 = 190, which are 114 and 152.
        assertEquals("114-152", text(tool, R.id.heart_rate_tv));
    }
}
