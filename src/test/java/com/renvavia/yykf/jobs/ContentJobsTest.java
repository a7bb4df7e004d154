/*
 * Robolectric tests that drive the patient's content screens by tapping views found by their exact
 * text, then check what each screen shows. Most tests build MainActivity through main(), and
 * next() then builds each new screen from the intent the previous screen started. A screen must
 * have started something before next() is called on it. The clock moves one second before every
 * click, and each tap ends in settle(). Lookups walk the decor view tree, which shown() lays out
 * tall so whole lists have rows to search.
 */
package com.renvavia.yykf.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.renvavia.yykf.AppRun;
import com.renvavia.yykf.MainActivity;
import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.MHLoginActivity;
import com.renvavia.yykf.activity.PopularScienceCenterActivity;
import com.renvavia.yykf.activity.RegisterSearchActivity;
import com.renvavia.yykf.widget.MHRegisterLayout;
import com.renvavia.yykf.widget.PercentProgressBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.renvavia.yykf.AppRun.settle;
import static com.renvavia.yykf.AppRun.texts;
import static com.renvavia.yykf.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The patient's content: food guide, food encyclopedia and disease select; popular science with
 * subscriptions, collections and history; diet record (patient and doctor) and the register
 * search screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {
    /**
     * One AppRun per test, applied by JUnit as a rule around each test method.
     */
    @Rule
    public AppRun app = new AppRun();

    /**
     * Builds MainActivity from the intent AppRun.login gives for the member, then idles the main
     * looper so tasks posted during setup run before the test reads the screen. The clock advance
     * keeps this start a second apart from earlier steps, as in doctorEditsPatientsDietRecord,
     * which logs in twice.
     */
    private static MainActivity main(String[] member) throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppRun.login(member)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Starts the screen the activity opened last, as the system would. */
    private static Activity next(Activity from) throws Exception {
        // getNextStartedActivity takes the intent off the shadow's list, so each started screen is
        // followed once; if nothing was started the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is looked up from the intent's component name, so one helper serves every
        // screen type; setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** The texts of the activity, laid out on a tall screen so that whole lists show. */
    private static String shown(Activity a) {
        View root = a.getWindow().getDecorView();
        // Measuring with EXACTLY at 1080 by 6000 pixels makes lists bind rows far past a phone's
        // height, so texts() sees them; every call lays the tree out again.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
        return texts(root);
    }

    /**
     * Hands waitFor a condition over the tree as it stands, with no new layout; used for fragment
     * views and popups.
     */
    private static void waitText(View root, String text) throws InterruptedException {
        waitFor(() -> texts(root).contains(text));
    }

    /**
     * Lays the activity out again on every check, so rows added by late data are measured before
     * the text is looked for.
     */
    private static void waitText(Activity a, String text) throws InterruptedException {
        waitFor(() -> shown(a).contains(text));
    }

    /** Taps the shown view with exactly this text, or its nearest clickable parent. */
    private static void tap(View root, String text) throws InterruptedException {
        View view = find(root, text);
        // Fails with the whole text dump when no visible view shows exactly this text.
        assertTrue(text + " not in:\n" + texts(root), view != null);
        // Climbs from the TextView to the first ancestor with a click listener, since row labels
        // are often plain text inside a clickable row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        // Each click falls one second after the last on the app's clock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        settle();
    }

    private static void tap(Activity a, String text) throws InterruptedException {
        // Lays out the tall screen first, so rows below the fold exist before the search.
        shown(a);
        tap(a.getWindow().getDecorView(), text);
    }

    /**
     * Clicks by id with no layout and no climbing, so the view with that id must carry the
     * listener itself.
     */
    private static void tap(Activity a, int id) throws InterruptedException {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
        settle();
    }

    /**
     * Depth-first in child order, returning the first match; a hidden or gone view skips its whole
     * subtree. The whole text must match, so 详情 never finds a view reading 查看详情, nor the reverse.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Throws if the id is missing or its view is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Drink guide chips, the food encyclopedia's tabs, list and detail, a disease of the second tab. */
    @Test
    public void foodGuideEncyclopediaAndDiseaseSelect() throws Exception {
        MainActivity main = main(AppRun.PATIENT);
        tap(main, R.id.index_meal_manage_fl);
        Activity meal = next(main);
        tap(meal, R.id.meal_drink_guide_tv);
        Activity guide = next(meal);
        // The guide's content arrives after start, so the test waits for a marker text before
        // asserting.
        waitText(guide, "每天饮奶300ml");
        // The expected string puts the four chip labels one after another, separated by newlines,
        // in this order.
        assertTrue(shown(guide).contains("奶类饮品\n果蔬汁\n牛奶\n酸奶"));
        tap(guide, "酸奶");
        waitText(guide, "无添加糖");

        // The meal screen is still alive, so later entries are opened from it again and followed
        // with next(meal).
        tap(meal, R.id.meal_scbk_tv);
        Activity scbk = next(meal);
        waitText(scbk, "燕麦");
        String s = shown(scbk);
        assertTrue(s, s.contains("米面") && s.contains("大米") && !s.contains("红薯"));
        EditText key = scbk.findViewById(R.id.title_bar_search_et);
        // The key is padded with spaces; the waits below assert that the list still narrows to the
        // food containing 燕.
        key.setText(" 燕 ");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> !shown(scbk).contains("大米"));
        assertTrue(shown(scbk).contains("燕麦"));
        tap(scbk, "蔬果类");
        waitText(scbk, "菠菜");
        assertTrue(shown(scbk).contains("叶菜"));
        tap(scbk, "水果");
        waitText(scbk, "苹果");
        tap(scbk, "苹果");
        Activity food = next(scbk);
        waitText(food, "含果胶");
        assertEquals("含果胶，有助于肠道健康。", text(food, R.id.bottom_hint_tv));
        assertTrue(shown(food).contains("218.0"));

        tap(meal, R.id.meal_self_help_tv);
        Activity form = next(meal);
        // Choosing a group and then a disease closes the select screen, and the form field already
        // shows the disease without the test delivering any result.
        tap(form, R.id.yyzd_rl);
        Activity diseases = next(form);
        waitText(diseases, "消化系统疾病");
        tap(diseases, "消化系统疾病");
        waitText(diseases, "胃肠术后");
        tap(diseases, "胃肠术后");
        assertTrue(diseases.isFinishing());
        assertEquals("胃肠术后", text(form, R.id.yyzd_tv));
    }

    /** The list of the third tab (科普文章) of the history or collection screen. */
    private static View articles(Activity marks) throws InterruptedException {
        // Index 2 is counted in the order the manager holds its fragments.
        FragmentManager fragments = ((FragmentActivity) marks).getSupportFragmentManager();
        // At least: Glide adds its own fragment once the rows load.
        waitFor(() -> fragments.getFragments().size() >= 3);
        return fragments.getFragments().get(2).getView();
    }

    /** Subscribe to a type, read and collect an article; it shows in subscriptions, collection and history. */
    @Test
    public void popularScienceSubscribeCollectAndHistory() throws Exception {
        MainActivity main = main(AppRun.PATIENT);
        tap(main, R.id.index_science_center_fl);
        Activity center = next(main);
        waitText(center, "食物多样、合理搭配，吃动平衡、健康体重。");
        String s = shown(center);
        // Before any subscription the center lists its types but has no 我的订阅 section.
        assertTrue(s, s.contains("营养知识") && s.contains("睡眠与心理") && !s.contains("我的订阅"));
        tap(center, "膳食指南");
        Activity list = next(center);
        waitText(list, "中国居民膳食指南八条准则");
        assertFalse(shown(list).contains("糖尿病患者如何吃主食"));
        // The subscribe label flips to 取消订阅 once tapped; below, the article's collect label flips
        // to 取消收藏 the same way.
        assertEquals("订阅", text(list, R.id.subscr_tv));
        tap(list, R.id.subscr_tv);
        assertEquals("取消订阅", text(list, R.id.subscr_tv));

        tap(list, "中国居民膳食指南八条准则");
        Activity detail = next(list);
        waitText(detail, "每天的膳食应包括谷薯类");
        assertEquals("收藏", text(detail, R.id.sc_tv));
        tap(detail, R.id.collect_ll);
        assertEquals("取消收藏", text(detail, R.id.sc_tv));

        // A freshly built center now starts with a 我的订阅 section listing the subscribed type, ahead
        // of the regular types.
        Activity again = Robolectric.buildActivity(PopularScienceCenterActivity.class).setup().get();
        waitText(again, "我的订阅\n膳食指南\n营养知识\n膳食指南\n");

        // Tab index 4 holds the collection and history entries tapped next.
        main.switchTab(4);
        settle();
        tap(main, R.id.collector_ll);
        Activity collects = next(main);
        View science = articles(collects);
        waitText(science, "中国居民膳食指南八条准则");
        // Edit, select the row, delete; the wait confirms the row left the collection list.
        tap(collects, "编辑");
        tap(science, "中国居民膳食指南八条准则");
        tap(collects, "删除");
        waitFor(() -> !texts(science).contains("中国居民膳食指南八条准则"));

        // History still lists the article, and reopening it shows 收藏 again, so removing it from
        // the collection also clears its collected state.
        tap(main, R.id.history_rl);
        Activity visits = next(main);
        View history = articles(visits);
        waitText(history, "中国居民膳食指南八条准则");
        tap(history, "中国居民膳食指南八条准则");
        Activity reread = next(visits);
        waitText(reread, "每天的膳食应包括谷薯类");
        assertEquals("收藏", text(reread, R.id.sc_tv));
    }

    /** A search hides the banner; the next page that runs out keeps the list and says so. */
    @Test
    public void popularScienceSearchAndNextPage() throws Exception {
        MainActivity main = main(AppRun.PATIENT);
        tap(main, R.id.index_meal_manage_fl);
        Activity meal = next(main);
        // The article list from the meal screen shows its first title at once, with no wait.
        tap(meal, R.id.meal_article_tv);
        assertTrue(shown(next(meal)).contains("标题0"));
        tap(main, R.id.index_science_center_fl);
        Activity center = next(main);
        EditText search = center.findViewById(R.id.title_bar_search_et);
        // Input made only of spaces is refused with a toast.
        search.setText("  ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空!", ShadowToast.getTextOfLatestToast());
        search.setText("糖尿病");
        // The real search falls a second after the refused one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity found = next(center);
        waitText(found, "糖尿病患者如何吃主食");
        assertFalse(shown(found).contains("中国居民膳食指南八条准则"));
        // Search results hide the banner and the subscribe button.
        assertEquals(View.GONE, found.findViewById(R.id.banner_rl).getVisibility());
        assertFalse(found.findViewById(R.id.subscr_tv).isShown());
        // When 换一批 finds no further page, a toast says so, the rows already shown stay, and the
        // button is hidden.
        tap(found, "换一批");
        waitFor(() -> "没有更多了窝！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(found).contains("糖尿病患者如何吃主食"));
        assertFalse(shown(found).contains("换一批"));
    }

    /**
     * Opens the diet record from the meal screen and waits until its food groups have loaded.
     */
    private static Activity dietRecord(MainActivity main) throws Exception {
        tap(main, R.id.index_meal_manage_fl);
        Activity meal = next(main);
        tap(meal, R.id.meal_diet_record_tv);
        Activity record = next(meal);
        waitText(record, "肉蛋类");
        return record;
    }

    /** The patient adds to a meal, sees totals and details; another meal keeps its own record. */
    @Test
    public void patientKeepsDietRecord() throws Exception {
        Activity record = dietRecord(main(AppRun.PATIENT));
        // Details before any change only raise the unsaved-change toast.
        tap(record, "查看详情");
        assertEquals("你还没有保存修改哦", ShadowToast.getTextOfLatestToast());
        View rows = record.findViewById(R.id.contet_recyclerview);
        // The first row's add button saves at once: the totals update and the success toast shows,
        // with no separate save step.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ((ViewGroup) rows).getChildAt(0).findViewById(R.id.add_tv).performClick();
        waitFor(() -> text(record, R.id.nl_tv).equals("能量kcal346.0"));
        assertEquals("修改膳食信息成功", ShadowToast.getTextOfLatestToast());
        assertEquals("蛋白质/g8.0", text(record, R.id.dbz_tv));
        PercentProgressBar bar = record.findViewById(R.id.progressbar);
        assertTrue(bar.getProgress() == 80 && bar.getProgress3() == 17);

        tap(record, "查看详情");
        // The details open in a popup window; popup() is null until it shows, so the condition can
        // be checked early.
        waitFor(() -> popup() != null && texts(popup()).contains("早餐"));
        String s = texts(popup());
        assertTrue(s, s.contains("碳水化合物") && s.contains("76.0g") && s.contains("1272.0g"));
        popup().findViewById(R.id.close_img).performClick();
        // The shorter 详情 label is a separate control that opens the food-group details.
        tap(record, "详情");
        waitFor(() -> popup() != null && texts(popup()).contains("谷薯类"));
        popup().findViewById(R.id.close_img).performClick();

        // Lunch shows zero energy, and going back to breakfast restores 346.0, so each meal keeps
        // its own totals.
        tap(record, "午餐");
        waitFor(() -> text(record, R.id.nl_tv).equals("能量kcal0.0"));
        tap(record, "早餐");
        waitFor(() -> text(record, R.id.nl_tv).equals("能量kcal346.0"));
    }

    /**
     * Null when no popup was made or the latest one is dismissed, so a closed earlier popup never
     * satisfies a wait.
     */
    private static View popup() {
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null || !p.isShowing() ? null : p.getContentView();
    }

    /** A doctor adds to a patient's record from the patient's detail; the patient reads it back. */
    @Test
    public void doctorEditsPatientsDietRecord() throws Exception {
        MainActivity main = main(AppRun.DOCTOR);
        tap(main, R.id.tab_product_center_ll);
        // The patient list lives in the fragment tagged tag_product_center, so taps go to its view
        // rather than to the activity.
        View patients = main.getSupportFragmentManager().findFragmentByTag("tag_product_center").getView();
        waitText(patients, "张晓明");
        tap(patients, "张晓明");
        Activity detail = next(main);
        tap(detail, R.id.ssdc_tv);
        Activity record = next(detail);
        waitText(record, "奶类");
        ViewGroup rows = record.findViewById(R.id.contet_recyclerview);
        // Row 4 gets one addition; the total it reaches is read back later from the patient's own
        // login.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        rows.getChildAt(4).findViewById(R.id.add_tv).performClick();
        waitFor(() -> text(record, R.id.nl_tv).equals("能量kcal163.0"));

        // A second MainActivity logs in as the patient within the same test, and the record shows
        // the same energy total the doctor produced.
        Activity mine = dietRecord(main(AppRun.PATIENT));
        waitFor(() -> text(mine, R.id.nl_tv).equals("能量kcal163.0"));
    }

    /** Register search finds hospitals by name, departments and doctors of the choice, all disease types. */
    @Test
    public void registerSearchFillsTheRegisterForm() throws Exception {
        Activity login = Robolectric.buildActivity(MHLoginActivity.class).setup().get();
        tap(login, R.id.user_register_tv);
        Activity register = next(login);
        search(register, R.id.hospital_layout, "搜索医院", "人民", "市第一人民医院", "市中医医院");
        // The department field is searched twice; the second choice replaces the first in the
        // form.
        search(register, R.id.department_layout, "搜索科室", "科", "消化内科", "内分泌科");
        search(register, R.id.department_layout, "搜索科室", "营养", "临床营养科", "消化内科");
        search(register, R.id.my_attending_doctor_layout, "搜索医生", "李", "李建国", "吴海");
        // A key matching no disease name still lists the disease types; the empty absent text
        // skips the absence check.
        search(register, R.id.disease_type_layout, "搜索疾病", "不相干", "消化系统疾病", "");
    }

    /** Opens a field's search, submits the key and picks the row; the row is handed back to the form. */
    private static void search(Activity register, int field, String title, String key, String row, String absent)
            throws Exception {
        MHRegisterLayout layout = register.findViewById(field);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // search_ll starts RegisterSearchActivity for a result; the request is taken from the
        // shadow, and the search screen is built from its intent.
        layout.findViewById(R.id.search_ll).performClick();
        ShadowActivity.IntentForResult request = shadowOf(register).getNextStartedActivityForResult();
        Activity search = Robolectric.buildActivity(RegisterSearchActivity.class, request.intent).setup().get();
        assertTrue(shown(search).contains(title));
        // setQuery with true submits the key at once, as pressing search would.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ((SearchView) search.findViewById(R.id.searchView)).setQuery(key, true);
        waitText(search, row);
        // An empty absent skips the check, since every string contains the empty string.
        assertTrue(absent.isEmpty() || !shown(search).contains(absent));
        tap(search, row);
        assertTrue(search.isFinishing());
        // Robolectric does not pass results between separately built activities, so the search
        // screen's result code and intent are handed back here; the field then shows the chosen
        // row.
        shadowOf(register).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals(row, layout.getSelectText());
    }
}
