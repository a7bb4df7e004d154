/*
 * Robolectric tests that log in as doctor, dietitian or expert and walk the staff screens from one
 * main tab through the screens it starts, checking texts, toasts and list counts. tab() builds
 * MainActivity into the main field and clicks a tab; next() then follows a started intent after
 * checking that it targets the expected class. Lookups go by visible text through views(), on
 * which find(), row() and pick() build. Every click moves the clock a second and idles the main
 * looper. Screens that return results are built from the request intent, and their result is
 * handed back with receiveResult.
 */
package com.renvavia.yykf.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.renvavia.yykf.AppRun;
import com.renvavia.yykf.MainActivity;
import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.DoctorDataActivity;
import com.renvavia.yykf.activity.FBWZActivity;
import com.renvavia.yykf.activity.HZDetailActivity;
import com.renvavia.yykf.activity.HZOrderActivity;
import com.renvavia.yykf.activity.InquiryDetailActivity;
import com.renvavia.yykf.activity.InquiryRecorderActivity;
import com.renvavia.yykf.activity.MQCFPreViewActivity;
import com.renvavia.yykf.activity.MyActivity;
import com.renvavia.yykf.activity.NewAddWZRecordActivity;
import com.renvavia.yykf.activity.NutSupportActivity;
import com.renvavia.yykf.activity.ProductCenterActivity;
import com.renvavia.yykf.activity.WenZhenTimeActivity;
import com.renvavia.yykf.activity.YYXJActivity;
import com.renvavia.yykf.activity.YYXJDetailActivity;
import com.renvavia.yykf.activity.YYXJEditActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static com.renvavia.yykf.AppRun.settle;
import static com.renvavia.yykf.AppRun.texts;
import static com.renvavia.yykf.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The staff's screens from the login on: patient list and detail, nutrition
 * prescriptions, consultations and time slots, nutrition education and the doctor's data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DoctorJobsTest {
    @Rule
    public AppRun app = new AppRun();

    /**
     * Set by each tab() call and replaced when a test calls tab() again, as the consultation test
     * does for the expert; next(main, ...) always reads the current one.
     */
    private MainActivity main;

    /** Logs in and opens one tab of the main screen; answers that tab's view. */
    private View tab(String[] member, int tabId, String tag) throws Exception {
        // Every login, including a second one within a test, is preceded by AppRun.freshProcess().
        AppRun.freshProcess();
        main = Robolectric.buildActivity(MainActivity.class, AppRun.login(member)).setup().get();
        click(main.findViewById(tabId));
        settle();
        // Throws NullPointerException if no fragment carries this tag after the tab click.
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails early, naming both classes, when the started intent targets another screen,
        // instead of building the wrong activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return next;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Clicks and lets the main looper run (ButterKnife re-enables clicks through it). */
    private static void click(View v) {
        // Each click falls one second after the last on the app's clock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view showing this text, or its nearest clickable parent. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        assertTrue("no " + text + " in\n" + texts(root), v != null);
        // The loop ends at the first clickable view or at the top of the tree, whichever comes
        // first, so a text with no clickable ancestor clicks the root.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** The list row (child of a RecyclerView) showing this text. */
    private static View row(View root, String text) {
        View v = find(root, text);
        // The text must sit inside a RecyclerView. The item view is returned, so later finds and
        // taps stay inside that one row, such as the 确认已出院 of one patient.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View find(View root, String text) {
        // The first match in tree order wins when two views show the same text; the whole text
        // must match.
        List<View> found = views(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The visible views of a tree that match, in drawing order. */
    private static List<View> views(View view, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        // An invisible or gone view adds nothing, and its children are not visited.
        if (view.getVisibility() == View.VISIBLE) {
            // A parent is tested before its children, so an ancestor always comes before its
            // descendants in the list.
            if (match.test(view)) {
                found.add(view);
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), match));
            }
        }
        return found;
    }

    private static View popup() {
        // No showing check: the latest popup window is used even when it has been dismissed, and
        // the call throws when none was made.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Sets the visible columns of the latest picker dialog and confirms it. */
    private static void pick(int... values) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The columns are the dialog's visible NumberPickers in tree order, and values[i] goes to
        // column i. pick(11, 30) sets the first column to 11 and the second to 30; pick() with no
        // values confirms the defaults.
        List<View> columns = views(dialog, v -> v instanceof NumberPicker);
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) columns.get(i)).setValue(values[i]);
        }
        tap(dialog, "确定");
    }

    @Test
    public void doctorFindsPatientAddsInquiryRecordAndSeesPatientOrders() throws Exception {
        View list = tab(AppRun.DOCTOR, R.id.tab_product_center_ll, "tag_product_center");
        // Before a status is chosen the list has 张晓明 but not 周丽; picking 出院 in the status popup
        // brings 周丽 in.
        waitFor(() -> texts(list).contains("张晓明"));
        assertFalse(texts(list).contains("周丽"));
        tap(list, "状态");
        tap(popup(), "出院");
        waitFor(() -> texts(list).contains("周丽"));
        ((EditText) list.findViewById(R.id.name_et)).setText("周");
        // The name key 周 takes effect through the search button, after which 张晓明 is gone.
        click(list.findViewById(R.id.search_ll));
        settle();
        assertFalse(texts(list).contains("张晓明"));

        tap(list, "周丽");
        HZDetailActivity detail = next(main, HZDetailActivity.class);
        String shown = texts(root(detail));
        assertTrue(shown, shown.contains("床位：05床") && shown.contains("4分") && shown.contains("2024-05-12"));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.nrs_recyclerview)).getAdapter().getItemCount());

        click(detail.findViewById(R.id.wzjl_tv));
        NewAddWZRecordActivity add = next(detail, NewAddWZRecordActivity.class);
        ((EditText) add.findViewById(R.id.bqgk_et)).setText("术后三周，体重继续下降");
        // Saving without a date is refused with the date toast.
        click(add.findViewById(R.id.save_tv));
        assertEquals("请选择会诊日期", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.time_rl));
        // pick() with no values confirms the picker's default date.
        pick();
        click(add.findViewById(R.id.save_tv));
        waitFor(add::isFinishing);
        settle();
        // Two 问诊医生： labels split the text into three pieces, so the detail now shows two records.
        assertEquals(3, texts(root(detail)).split("问诊医生：").length);
        // A pull-up adds nothing to the full list of records.
        tap(root(detail), "点击查看更多");
        InquiryRecorderActivity records = next(detail, InquiryRecorderActivity.class);
        RecyclerView rows = records.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        int count = rows.getAdapter().getItemCount();
        ((SmartRefreshLayout) records.findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        settle();
        assertEquals(count, rows.getAdapter().getItemCount());

        // The detail is still open beneath the records screen, so its orders button is clicked
        // directly.
        click(detail.findViewById(R.id.hzdd_tv));
        HZOrderActivity orders = next(detail, HZOrderActivity.class);
        shown = texts(root(orders));
        assertTrue(shown, shown.contains("合计：1件") && shown.contains("患者：张晓明") && shown.contains("￥208.0"));
        // Tapping the order's total opens a popup listing its goods and their counts.
        tap(root(orders), "合计：1件");
        shown = texts(popup());
        assertTrue(shown, shown.contains("乳清蛋白粉") && shown.contains("x1"));
    }

    @Test
    public void dietitianSortsFiltersByDepartmentAndDischargesAPatient() throws Exception {
        View list = tab(AppRun.DIETITIAN, R.id.tab_product_center_ll, "tag_product_center");
        waitFor(() -> texts(list).contains("马国强"));
        // At first 张晓明 comes before 马国强; tapping 床位 reverses their order.
        assertTrue(texts(list).indexOf("张晓明") < texts(list).indexOf("马国强"));
        tap(list, "床位");
        settle();
        assertTrue(texts(list).indexOf("马国强") < texts(list).indexOf("张晓明"));

        // 消化内科 drops 马国强 and 临床营养科 brings him back, so each department choice replaces the last.
        tap(list, "科室");
        tap(popup(), "消化内科");
        waitFor(() -> !texts(list).contains("马国强"));
        tap(list, "科室");
        tap(popup(), "临床营养科");
        waitFor(() -> texts(list).contains("马国强"));

        // A cancelled discharge leaves the next one to the patient then chosen.
        tap(row(list, "张晓明"), "确认已出院");
        tap(popup(), "取消");
        tap(row(list, "马国强"), "确认已出院");
        tap(popup(), "确认");
        // Only the confirmed patient leaves the list; 张晓明, whose discharge was cancelled, stays.
        waitFor(() -> !texts(list).contains("马国强"));
        assertEquals("已经确认出院", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(list).contains("张晓明"));
    }

    @Test
    public void doctorWritesPreviewsAndSavesANutritionPrescription() throws Exception {
        View records = tab(AppRun.DOCTOR, R.id.tab_medical_order_ll, "tag_medical_order");
        waitFor(() -> texts(records).contains("周丽"));
        tap(records, "张晓明");
        InquiryDetailActivity inquiry = next(main, InquiryDetailActivity.class);
        click(inquiry.findViewById(R.id.add_prescrip_tv));
        NutSupportActivity nut = next(inquiry, NutSupportActivity.class);
        ((EditText) nut.findViewById(R.id.prescription_tv)).setText("术后肠内营养");
        click(nut.findViewById(R.id.preview));
        // Preview with no goods only shows the nodata string as a toast.
        assertEquals(nut.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());

        click(nut.findViewById(R.id.add_medica));
        // ProductCenterActivity is built from the request intent, and its result intent is handed
        // back with RESULT_OK.
        Intent pickGoods = shadowOf(nut).getNextStartedActivityForResult().intent;
        ProductCenterActivity products = Robolectric.buildActivity(ProductCenterActivity.class, pickGoods).setup().get();
        waitFor(() -> texts(root(products)).contains("短肽型肠内营养液"));
        // Each 选择规格 tap picks one goods; both goods become rows of the prescription.
        tap(row(root(products), "短肽型肠内营养液"), "选择规格");
        tap(row(root(products), "乳清蛋白粉"), "选择规格");
        click(products.findViewById(R.id.add_prod_tv));
        shadowOf(nut).receiveResult(pickGoods, Activity.RESULT_OK, shadowOf(products).getResultIntent());
        settle();
        // The first row gets a second goods from its own add button.
        click(row(root(nut), "短肽型肠内营养液").findViewById(R.id.add_medica));
        pickGoods = shadowOf(nut).getNextStartedActivityForResult().intent;
        ProductCenterActivity more = Robolectric.buildActivity(ProductCenterActivity.class, pickGoods).setup().get();
        waitFor(() -> texts(root(more)).contains("膳食纤维素"));
        tap(row(root(more), "膳食纤维素"), "选择规格");
        click(more.findViewById(R.id.add_prod_tv));
        shadowOf(nut).receiveResult(pickGoods, Activity.RESULT_OK, shadowOf(more).getResultIntent());
        settle();

        // The first row now holds two goods; the quantity 2 and unit 盒 set once show on both in
        // the preview.
        View first = row(root(nut), "短肽型肠内营养液");
        ((EditText) first.findViewById(R.id.medica_num)).setText("2");
        click(first.findViewById(R.id.unit_layout));
        tap(popup(), "盒");
        tap(first, "鼻胃管");
        tap(first, "经口引入");
        tap(first, "早");
        tap(first, "晚");
        View second = row(root(nut), "乳清蛋白粉");
        tap(second, "睡前");
        // Times are kept per row: 睡前 on the second row leaves its 早 unchecked, although the first
        // row has 早.
        assertFalse(((CompoundButton) find(second, "早")).isChecked());
        click(nut.findViewById(R.id.preview));
        MQCFPreViewActivity preview = next(nut, MQCFPreViewActivity.class);
        String shown = texts(root(preview));
        // The preview joins a row's times with commas, here 早,晚 for the first row.
        assertTrue(shown, shown.contains("张晓明（住院中）") && shown.contains("肠内途径：鼻胃管")
                && shown.contains("执行时间：早,晚\n") && shown.contains("执行时间：睡前")
                && shown.contains("短肽型肠内营养液\nx2盒\n膳食纤维素\nx2盒"));

        // Saving closes the preview and starts a new InquiryDetailActivity, which shows the new
        // prescription name followed by 控糖营养处方, joined by a full-width semicolon.
        click(preview.findViewById(R.id.save_tv));
        waitFor(preview::isFinishing);
        InquiryDetailActivity saved = next(preview, InquiryDetailActivity.class);
        shown = texts(root(saved));
        assertTrue(shown, shown.contains("术后肠内营养；控糖营养处方"));
    }

    @Test
    public void consultationListsAndTimeSlotsThatTheServerChecks() throws Exception {
        View consults = tab(AppRun.DOCTOR, R.id.tab_shopping_cart_ll, "tag_shopping_cart");
        waitFor(() -> texts(consults).contains("周丽"));
        String shown = texts(consults);
        // 赵永年 is absent from the default list and appears only under 我咨询的.
        assertTrue(shown, shown.contains("人数：\n2\n次数：\n2\n金额：\n￥80.0") && shown.contains("张晓明")
                && !shown.contains("赵永年"));
        tap(consults, "我咨询的");
        waitFor(() -> texts(consults).contains("赵永年"));

        click(main.findViewById(R.id.tab_mine_ll));
        View mine = main.getSupportFragmentManager().findFragmentByTag("tag_mine").getView();
        click(mine.findViewById(R.id.inquiry_time_ll));
        WenZhenTimeActivity time = next(main, WenZhenTimeActivity.class);
        // A slot added and saved at its default 00:00-00:00 is rejected, and the toast quotes that
        // slot.
        click(time.findViewById(R.id.save_edit_tv));
        click(time.findViewById(R.id.text_add_img));
        click(time.findViewById(R.id.save_edit_tv));
        settle();
        assertEquals("时间段不对：00:00-00:00", ShadowToast.getTextOfLatestToast());

        // Each tap on 00:00 finds the first label still reading 00:00, so the first pick sets the
        // start to 11:00 and the second sets the end to 11:30.
        click(time.findViewById(R.id.save_edit_tv));
        tap(root(time), "00:00");
        pick(11, 0);
        tap(root(time), "00:00");
        pick(11, 30);
        click(time.findViewById(R.id.save_edit_tv));
        waitFor(time::isFinishing);
        click(mine.findViewById(R.id.inquiry_time_ll));
        shown = texts(root(next(main, WenZhenTimeActivity.class)));
        // The reopened screen lists the 14:30 slot ahead of the new 11:00 至 11:30.
        assertTrue(shown, shown.contains("14:30\n11:00\n至\n11:30\n视频问诊时间"));

        // The expert's list labels the doctor who asked by his role.
        View asked = tab(AppRun.EXPERT, R.id.tab_shopping_cart_ll, "tag_shopping_cart");
        waitFor(() -> texts(asked).contains("李建国"));
        assertEquals("医生", ((TextView) row(asked, "李建国").findViewById(R.id.state_tv)).getText().toString());
    }

    @Test
    public void doctorMakesATypeAndPublishesAnEducationArticle() throws Exception {
        View mine = tab(AppRun.DOCTOR, R.id.tab_mine_ll, "tag_mine");
        click(mine.findViewById(R.id.nutrit_education_ll));
        YYXJActivity education = next(main, YYXJActivity.class);
        click(education.findViewById(R.id.right_img));
        // The 编辑分类 entry of the right_img popup opens the type editor.
        tap(popup(), "编辑分类");
        YYXJEditActivity types = next(education, YYXJEditActivity.class);
        click(types.findViewById(R.id.right_text));
        View create = popup();
        ((EditText) create.findViewById(R.id.type_name_et)).setText("低盐饮食");
        // The parent is chosen from a second popup, so popup() now returns that list, while create
        // keeps the first popup's view for the 新建 tap.
        click(create.findViewById(R.id.select_rl));
        settle();
        tap(popup(), "糖尿病宣教");
        tap(create, "新建");
        waitFor(() -> texts(root(types)).contains("低盐饮食"));

        tap(row(root(types), "低盐饮食"), "编辑");
        FBWZActivity publish = next(types, FBWZActivity.class);
        assertTrue(texts(root(publish)).contains("糖尿病宣教>低盐饮食"));
        ((EditText) publish.findViewById(R.id.fbwz_title_et)).setText("低盐饮食要点");
        // The editor's first child holds the EditText that receives the body.
        ViewGroup editor = publish.findViewById(R.id.fbwz_editor);
        ((EditText) ((ViewGroup) editor.getChildAt(0)).getChildAt(0)).setText("每日食盐不超过5克。");
        click(publish.findViewById(R.id.right_text));
        waitFor(publish::isFinishing);

        // Publishing finishes FBWZActivity and starts a new YYXJActivity; the parent and then the
        // sub type must be chosen before the article shows.
        YYXJActivity reopened = next(publish, YYXJActivity.class);
        tap(root(reopened), "糖尿病宣教");
        settle();
        tap(root(reopened), "低盐饮食");
        waitFor(() -> texts(root(reopened)).contains("低盐饮食要点"));
        tap(root(reopened), "低盐饮食要点");
        String shown = texts(root(next(reopened, YYXJDetailActivity.class)));
        assertTrue(shown, shown.contains("每日食盐不超过5克。"));
    }

    @Test
    public void deletingASubTypeKeepsItsParentAndPraiseAndDoctorDataAreKept() throws Exception {
        View mine = tab(AppRun.DOCTOR, R.id.tab_mine_ll, "tag_mine");
        click(mine.findViewById(R.id.nutrit_education_ll));
        YYXJActivity education = next(main, YYXJActivity.class);
        tap(root(education), "手术前一周怎么吃");
        YYXJDetailActivity article = next(education, YYXJDetailActivity.class);
        assertTrue(texts(root(article)).contains("2024-05-26"));
        // Praise is kept: reopening the article from the list shows 取消点赞.
        click(article.findViewById(R.id.zan_ll));
        settle();
        tap(root(education), "手术前一周怎么吃");
        assertTrue(texts(root(next(education, YYXJDetailActivity.class))).contains("取消点赞"));

        click(education.findViewById(R.id.right_img));
        tap(popup(), "编辑分类");
        YYXJEditActivity types = next(education, YYXJEditActivity.class);
        // Deleting the sub type 控糖饮食 leaves its parent 糖尿病宣教 in the reopened editor.
        tap(row(root(types), "控糖饮食"), "删除");
        settle();
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        click(education.findViewById(R.id.right_img));
        tap(popup(), "编辑分类");
        String shown = texts(root(next(education, YYXJEditActivity.class)));
        assertTrue(shown, shown.contains("糖尿病宣教") && !shown.contains("控糖饮食"));

        click(mine.findViewById(R.id.top_setting_img));
        MyActivity my = next(main, MyActivity.class);
        click(my.findViewById(R.id.my_data_ll));
        DoctorDataActivity data = next(my, DoctorDataActivity.class);
        ((EditText) data.findViewById(R.id.sc_et)).setText("肿瘤患者营养支持");
        // The saved field is read back from a new DoctorDataActivity opened from the same
        // MyActivity.
        click(data.findViewById(R.id.save_tv));
        settle();
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        click(my.findViewById(R.id.my_data_ll));
        assertEquals("肿瘤患者营养支持", ((EditText) next(my, DoctorDataActivity.class).findViewById(R.id.sc_et)).getText().toString());
    }
}
