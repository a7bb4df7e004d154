/*
 * Robolectric tests for the patient's home tab, product tab, product detail, cart, checkout and
 * payment. `main()` logs the patient in and builds MainActivity. `open()` builds whatever screen
 * the previous one has just started, and `item()` lays a list out until a row's view exists.
 * Server-side data carries over between steps within a test: the cart and order screens read back
 * what earlier taps changed. `tap()` here runs the tasks a click posts, while `tapLater()` spaces
 * a tap one simulated second after the previous one.
 */
package com.renvavia.yykf.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvavia.yykf.AppRun;
import com.renvavia.yykf.MainActivity;
import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.AddressListActivity;
import com.renvavia.yykf.activity.HomeSearchActivity;
import com.renvavia.yykf.activity.HospitalDetailActivity;
import com.renvavia.yykf.activity.MealManagerActivity;
import com.renvavia.yykf.activity.MyBalanceActivity;
import com.renvavia.yykf.activity.MyDoctorActivity;
import com.renvavia.yykf.activity.OrderActivity;
import com.renvavia.yykf.activity.OrderDetailActivity;
import com.renvavia.yykf.activity.PSCDetailActivity;
import com.renvavia.yykf.activity.PayMethodActivity;
import com.renvavia.yykf.activity.PaySuccessActivity;
import com.renvavia.yykf.activity.ProductDetailActivity;
import com.renvavia.yykf.activity.SCBKActivity;
import com.renvavia.yykf.activity.ShoppingCartActivity;
import com.renvavia.yykf.bean.FillOrderProductBean;
import com.renvavia.yykf.bean.RCarInforBean;
import com.renvavia.yykf.bean.RGoodsInforBean;
import com.renvavia.yykf.utils.DoubleClickUtils;


import org.junit.After;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.renvavia.yykf.AppRun.settle;
import static com.renvavia.yykf.AppRun.texts;
import static com.renvavia.yykf.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The patient's home tab, the products, the cart, checkout and pay. Each test logs
 * in on the login screen and goes on by the taps the screens wire, through the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    /**
     * Each test runs inside this rule, and its static `login`, `settle`, `texts` and `waitFor`
     * helpers are used throughout.
     */
    @Rule
    public AppRun app = new AppRun();

    /** ButterKnife takes taps again only once its posted re-enable has run (also for later tests). */
    @After
    public void runPosted() {
        // `idle()` runs every task already due on the main looper before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home tab shows the member's hospital, banner and experts and leads to its screens. */
    @Test
    public void homeTabLeadsToHospitalDoctorMealsAndSearch() throws Exception {
        MainActivity main = main();
        // The home tab is found by the fragment tag `tag_index`.
        View home = main.getSupportFragmentManager().findFragmentByTag("tag_index").getView();
        waitForText(home, "切换医院  I  市第一人民医院");
        // The banner's adapter is expected to hold exactly three pages.
        assertEquals(3, ((ViewPager) home.findViewById(R.id.index_banner_vp)).getAdapter().getCount());
        assertTrue(texts(home), texts(home).contains("赵永年"));

        // Each tap is followed by `open(main, ...)`, which takes MainActivity's next started
        // intent. The taps therefore have to alternate with `open` calls.
        tap(home.findViewById(R.id.index_hospital_iv));
        String hospital = texts(open(main, HospitalDetailActivity.class).getWindow().getDecorView());
        assertTrue(hospital, hospital.contains("地址：人民路100号") && hospital.contains("陈静  主管营养师"));

        tap(home.findViewById(R.id.index_inquiry_fl));
        assertTrue(texts(open(main, MyDoctorActivity.class).getWindow().getDecorView()).contains("李建国"));

        tap(home.findViewById(R.id.index_meal_manage_fl));
        MealManagerActivity meals = open(main, MealManagerActivity.class);
        tap(meals.findViewById(R.id.meal_scbk_tv));
        // Only the target class of the started intent is checked; that screen is not built.
        assertEquals(SCBKActivity.class.getName(), shadowOf(meals).getNextStartedActivity().getComponent().getClassName());

        // The search type comes from the popup.
        tap(home.findViewById(R.id.index_search_tv));
        HomeSearchActivity search = open(main, HomeSearchActivity.class);
        TextView type = search.findViewById(R.id.home_search_type_tv);
        // The search type label is filled in asynchronously, so it is polled.
        waitFor(() -> "商品".equals(type.getText().toString()));
        ((EditText) search.findViewById(R.id.home_search_et)).setText("睡眠");
        tap(search.findViewById(R.id.home_search_btn_tv));
        // The empty view shows that a search of the first type returns nothing for these words.
        waitFor(() -> search.findViewById(R.id.home_search_empty_tv).getVisibility() == View.VISIBLE);
        // Another type searches the same words again.
        tap(type);
        // Choosing row 1 of the type popup reruns the search with the same words.
        tap(item(popup(R.id.recyclerview), 1));
        waitFor(() -> "文章".equals(type.getText().toString()));
        RecyclerView results = search.findViewById(R.id.home_search_result_rv);
        waitFor(() -> results.getVisibility() == View.VISIBLE);
        // The first result row is laid out through `item()` before its text is read.
        assertTrue(texts(item(results, 0)).contains("睡眠与营养的关系"));
        tap(item(results, 0));
        assertEquals(PSCDetailActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    /** The product tab sorts, filters by price, type and department, and searches. */
    @Test
    public void productListSortsFiltersAndSearches() throws Exception {
        MainActivity main = main();
        View tab = productTab(main);
        RecyclerView list = tab.findViewById(R.id.recyclerview);

        tap(tab.findViewById(R.id.tab_sort_fl));
        tap(item(popup(R.id.sort_item_list_rv), 2));
        // Sort option 2 yields all five products in this order; `waitForNames` compares order as
        // well as membership.
        waitForNames(list, "短肽型肠内营养液", "膳食纤维素", "全营养配方粉", "乳清蛋白粉", "糖尿病专用营养粉");

        tap(tab.findViewById(R.id.tab_price_fl));
        tap(item(popup(R.id.sort_item_list_rv), 2));
        // Price option 2 narrows the list to two products, and the tab label shows the chosen
        // range.
        waitForNames(list, "全营养配方粉", "乳清蛋白粉");
        assertEquals("100-199元", ((TextView) tab.findViewById(R.id.tab_price_tv)).getText().toString());

        tap(tab.findViewById(R.id.tab_type_fl));
        // The type popup's first child option leaves one product.
        tap(item(popup(R.id.sort_item_child_rv), 0));
        waitForNames(list, "全营养配方粉");

        tap(tab.findViewById(R.id.tab_department_fl));
        // Department 1 empties the list, and department 0 brings back the one product.
        tap(item(popup(R.id.sort_item_list_rv), 1));
        waitForNames(list);
        tap(tab.findViewById(R.id.tab_department_fl));
        tap(item(popup(R.id.sort_item_list_rv), 0));
        waitForNames(list, "全营养配方粉");

        EditText searchEt = tab.findViewById(R.id.title_bar_search_et);
        searchEt.setText("蛋白");
        // `onEditorAction` with `IME_ACTION_SEARCH` fires the same action as the keyboard's search
        // key; the expected list is empty.
        searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForNames(list);
    }

    /** The detail shows comments, shares, collects, and adds the variant the dialog picks. */
    @Test
    public void productDetailPicksVariantCollectsAndAddsToCart() throws Exception {
        MainActivity main = main();
        RecyclerView list = productTab(main).findViewById(R.id.recyclerview);
        // If the name is missing, `indexOf` gives -1 and `item()` fails with "no row -1".
        tap(item(list, names(list).indexOf("全营养配方粉")));
        ProductDetailActivity detail = open(main, ProductDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        // Both the price and the shipping line must be shown before the test goes on.
        waitForText(page, "¥168.00", "快递：10.00");

        tap(detail.findViewById(R.id.product_detail_comment_tv));
        assertTrue(texts(page), texts(page).contains("所有评价（1）"));
        String comment = texts(item(detail.findViewById(R.id.product_detail_comment_rv), 0));
        assertTrue(comment, comment.contains("匿名") && comment.contains("冲调方便，口感不错。"));
        tap(detail.findViewById(R.id.product_detail_share_tv));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // The cast only picks the CheckBox view; `tap` takes any view.
        tap(((CheckBox) detail.findViewById(R.id.product_detail_collect_cb)));
        waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));

        tap(detail.findViewById(R.id.product_detail_add_cart_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The variant is found by its exact label; choosing it changes the dialog's price to
        // 318.00.
        tap(withText(dialog.getWindow().getDecorView(), "900g"));
        TextView price = dialog.findViewById(R.id.dialog_price_tv);
        waitFor(() -> "¥318.00".equals(price.getText().toString()));
        tap(dialog.findViewById(R.id.dialog_add_tv));
        // One tap on add makes the quantity 2, and the price shows 2 × 318.00 = 636.00.
        assertEquals("¥636.00", price.getText().toString());
        tap(dialog.findViewById(R.id.dialog_confirm_btn));
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(detail.findViewById(R.id.product_detail_product_tv));
        // The product tab now shows the chosen size and a quantity of 2.
        assertTrue(texts(page), texts(page).contains("¥318.00") && texts(page).contains("规格:900g,数量：2"));

        // Read back: the cart behind the cart icon holds the variant, and the collection stays.
        tap(detail.findViewById(R.id.product_detail_shopping_cart_iv));
        ShoppingCartActivity cart = open(detail, ShoppingCartActivity.class);
        RecyclerView lines = cart.findViewById(R.id.recyclerview);
        waitFor(() -> cartLines(lines).size() == 1);
        // The cart line carries the goods id g2 for the 900g variant, while the detail opened
        // again below uses g1.
        assertEquals("g2", cartLines(lines).get(0).getGoodsId());
        assertEquals(2, cartLines(lines).get(0).getNum());
        ProductDetailActivity again = Robolectric.buildActivity(ProductDetailActivity.class,
                ProductDetailActivity.getStartIntent(main, "g1")).setup().get();
        // The collection made earlier is read back through a fresh detail screen for g1.
        waitFor(() -> ((CheckBox) again.findViewById(R.id.product_detail_collect_cb)).isChecked());
    }

    /** The cart counts, selects, edits quantities, settles and deletes. */
    @Test
    public void cartCountsSelectsSettlesAndDeletes() throws Exception {
        MainActivity main = main();
        RecyclerView products = productTab(main).findViewById(R.id.recyclerview);
        for (String name : new String[]{"短肽型肠内营养液", "膳食纤维素"}) {
            // Resetting the toasts means the wait cannot match the previous add's toast.
            ShadowToast.reset();
            tap(item(products, names(products).indexOf(name)).findViewById(R.id.product_add_shopping_cart_iv));
            waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        }

        tap(main.findViewById(R.id.tab_shopping_cart_ll));
        settle();
        View cart = main.getSupportFragmentManager().findFragmentByTag("tag_shopping_cart").getView();
        RecyclerView list = cart.findViewById(R.id.recyclerview);
        waitFor(() -> cartLines(list).size() == 2);
        TextView total = cart.findViewById(R.id.total_tv);
        TextView settle = cart.findViewById(R.id.settlement_tv);
        // The server decides the line order, so the fiber line's index is looked up by name.
        int fiber = cartLines(list).get(0).getGoodsName().equals("膳食纤维素") ? 0 : 1;

        tap(item(list, fiber).findViewById(R.id.add_tv));
        // Adding to the fiber line raises it from 1 to 2 and selects it. 178.00 is 2 × 89.00, with
        // one line counted.
        assertEquals("合计：¥178.00", total.getText().toString());
        assertEquals("结算(1)", settle.getText().toString());
        // The quantity popup: more than the stock is refused by the server and rolled back.
        tap(item(list, fiber).findViewById(R.id.num_tv));
        View popup = popup(R.id.num_et).getRootView();
        ((EditText) popup.findViewById(R.id.num_et)).setText("3");
        // The OK tap has to come one simulated second after the `num_tv` tap.
        tapLater();
        tap(popup.findViewById(R.id.ok_tv));
        // 3 × 89.00 = 267.00 is shown right away, before the server's answer is settled.
        assertEquals("合计：¥267.00", total.getText().toString());
        settle();
        tap(item(list, fiber).findViewById(R.id.num_tv));
        popup = popup(R.id.num_et).getRootView();
        ((EditText) popup.findViewById(R.id.num_et)).setText("999");
        tapLater();
        tap(popup.findViewById(R.id.ok_tv));
        // A quantity of 999 is refused with a stock-shortage toast, and the total keeps the
        // accepted 3 × 89.00.
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("合计：¥267.00", total.getText().toString());
        // Visiting the tab again reloads the cart: the server kept 3.
        tap(main.findViewById(R.id.tab_shopping_cart_ll));
        // Reloading the tab clears the selection, so the total drops to 0.00 while the line keeps
        // 3.
        waitFor(() -> "合计：¥0.00".equals(total.getText().toString()));
        assertEquals(3, cartLines(list).get(fiber).getNum());

        tap(cart.findViewById(R.id.all_select_rbn));
        // Selecting all adds the other line: 267.00 + 56.00 = 323.00 across 2 lines.
        assertEquals("合计：¥323.00", total.getText().toString());
        assertEquals("结算(2)", settle.getText().toString());
        tap(settle);
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<FillOrderProductBean> goods = (List<FillOrderProductBean>) order.getSerializableExtra("goods");
        assertEquals(2, goods.size());

        // Edit mode deletes the checked lines.
        tap(cart.findViewById(R.id.right_text));
        assertEquals("删除", settle.getText().toString());
        tap(settle);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The list must be empty and the adapter's empty view visible.
        waitFor(() -> cartLines(list).isEmpty() && adapter.getEmptyView().getVisibility() == View.VISIBLE);
    }

    /** Checkout with the coupon and an e-invoice, then pay from the balance with the pay password. */
    @Test
    public void checkoutWithCouponAndInvoiceThenPayByBalance() throws Exception {
        OrderActivity order = buy("全营养配方粉", 2);
        View page = order.getWindow().getDecorView();
        waitForText(page, "张晓明  13800000000", "满199减20");
        // 2 × 168.00 = 336.00 before the coupon is applied.
        assertTrue(texts(page), texts(page).contains("合计：¥336.00"));
        tap(order.findViewById(R.id.order_coupon_tv));
        // The coupon, which needs at least 199.00, takes off 20.00: 336.00 − 20.00 = 316.00.
        waitForText(page, "合计：¥316.00");

        tap(order.findViewById(R.id.order_invoice_type_tv));
        tap(item(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_item_list_rv), 1));
        ((EditText) order.findViewById(R.id.order_invoice_company_name_et)).setText("张晓明");
        tap(order.findViewById(R.id.order_commit_btn));
        // Submitting before an invoice content is chosen is refused with a toast.
        assertEquals("请选择发票内容", ShadowToast.getTextOfLatestToast());
        tap(order.findViewById(R.id.order_invoice_content_tv));
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_item_list_rv) != null);
        tap(item(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_item_list_rv), 0));
        ((EditText) order.findViewById(R.id.order_invoice_email_et)).setText("zxm@example.com");
        tap(order.findViewById(R.id.order_commit_btn));
        // A successful submit is detected by the started PayMethodActivity, which is peeked here
        // and taken by `open` below.
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);

        PayMethodActivity pay = open(order, PayMethodActivity.class);
        RecyclerView methods = pay.findViewById(R.id.recyclerview);
        assertEquals("余额支付", ((TextView) item(methods, 2).findViewById(R.id.name_item)).getText().toString());
        assertEquals("银行卡支付", ((TextView) item(methods, 3).findViewById(R.id.name_item)).getText().toString());
        // Row 2 is chosen after the names in rows 2 and 3 have been checked.
        tap(item(methods, 2));
        tap(pay.findViewById(R.id.pay_tv));
        Dialog password = ShadowDialog.getLatestDialog();
        assertEquals("316.00", ((TextView) password.findViewById(R.id.input_pwd_pay_money_tv)).getText().toString());
        ((EditText) password.findViewById(R.id.input_pwd_et)).setText("111111");
        waitFor(() -> "支付失败：支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Tapping pay again opens a new dialog, and the correct password then starts the success
        // screen.
        tap(pay.findViewById(R.id.pay_tv));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.input_pwd_et)).setText("123456");
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);

        PaySuccessActivity success = open(pay, PaySuccessActivity.class);
        tap(success.findViewById(R.id.order_detail_tv));
        View paid = open(success, OrderDetailActivity.class).getWindow().getDecorView();
        waitForText(paid, "整单退换", "发票类型：\n电子发票", "发票内容：\n明细");
        // No field of the paid order's detail may show the literal text "null".
        assertFalse(texts(paid).contains("null"));
        View balance = Robolectric.buildActivity(MyBalanceActivity.class).setup().get().getWindow().getDecorView();
        // The balance is read through a freshly built screen after the 316.00 payment.
        waitForText(balance, "¥684.00");
        tap(success.findViewById(R.id.right_tv));
        // `right_tv` on the success screen leads back to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    /** Hospital pick-up needs no address nor fee; WeChat and Alipay stand-ins leave the order unpaid. */
    @Test
    public void pickupOrderStaysUnpaidThroughWeChatAndAlipay() throws Exception {
        OrderActivity order = buy("短肽型肠内营养液", 1);
        View page = order.getWindow().getDecorView();
        // 66.00 is the price of 56.00 plus 10.00 shipping; switching to pick-up below removes the
        // 10.00.
        waitForText(page, "合计：¥66.00");
        // The address row picks from the address list, which answers the tapped address.
        tap(order.findViewById(R.id.order_address_ll));
        Intent pick = shadowOf(order).getNextStartedActivity();
        AddressListActivity addresses = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        RecyclerView rows = addresses.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        tap(item(rows, 0));
        // The address list's result intent is handed back to the order screen as the answer to its
        // request.
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        waitForText(page, "上海市 上海市 徐汇区  漕溪北路88号", "合计：¥66.00");
        tap(order.findViewById(R.id.order_delivery_self_rb));
        waitForText(page, "合计：¥56.00");
        // With pick-up chosen, the address row is no longer shown.
        assertTrue(!order.findViewById(R.id.order_address_ll).isShown());
        tap(order.findViewById(R.id.order_commit_btn));
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);

        // The intent is peeked before `open` takes it, so its `orderId` is still available for the
        // detail check at the end.
        Intent payIntent = shadowOf(order).peekNextStartedActivity();
        PayMethodActivity pay = open(order, PayMethodActivity.class);
        tap(pay.findViewById(R.id.pay_tv));
        // `String.valueOf` turns a missing toast text into "null", so the check does not throw
        // before the first toast appears.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"));
        // Row 1 of the method list is chosen before paying a second time.
        tap(item(pay.findViewById(R.id.recyclerview), 1));
        ShadowToast.reset();
        tap(pay.findViewById(R.id.pay_tv));
        waitFor(() -> "支付失败：支付宝支付不可用".equals(ShadowToast.getTextOfLatestToast()));
        // After both failed payments, no success screen has been started.
        assertTrue(shadowOf(pay).peekNextStartedActivity() == null);

        View unpaid = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.getStartIntent(pay, payIntent.getStringExtra("orderId"))).setup().get()
                .getWindow().getDecorView();
        // The unpaid order's detail still offers to pay.
        waitForText(unpaid, "立即付款");
    }

    private static MainActivity main() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppRun.login(AppRun.PATIENT)).setup().get();
        settle();
        return main;
    }

    /** From the product tab, buys count of a product through its detail and the params dialog. */
    private static OrderActivity buy(String name, int count) throws Exception {
        MainActivity main = main();
        RecyclerView list = productTab(main).findViewById(R.id.recyclerview);
        tap(item(list, names(list).indexOf(name)));
        ProductDetailActivity detail = open(main, ProductDetailActivity.class);
        // The stock line marks the detail as loaded before the buy dialog is opened.
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("库存"));
        tap(detail.findViewById(R.id.product_detail_buy_btn));
        Dialog params = ShadowDialog.getLatestDialog();
        // The dialog starts at a quantity of 1, so `count` 2 needs one tap on add.
        for (int i = 1; i < count; i++) {
            tap(params.findViewById(R.id.dialog_add_tv));
        }
        tap(params.findViewById(R.id.dialog_confirm_btn));
        // The detail starts OrderActivity asynchronously after the confirm, so the wait comes
        // before `open` takes the intent.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return open(detail, OrderActivity.class);
    }

    /** Opens the product tab and waits for its first page. */
    private static View productTab(MainActivity main) throws InterruptedException {
        tap(main.findViewById(R.id.tab_product_center_ll));
        settle();
        View tab = main.getSupportFragmentManager().findFragmentByTag("tag_product_center").getView();
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        // The first page must hold exactly five products; with any other count this wait never
        // succeeds.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        return tab;
    }

    /** Waits for the texts to show in the view; the assertion shows what the view shows. */
    private static void waitForText(View view, String... parts) throws InterruptedException {
        try {
            // `texts(view)::contains` evaluates `texts(view)` once per check, so all parts are
            // matched against the same snapshot of the text.
            waitFor(() -> Arrays.stream(parts).allMatch(texts(view)::contains));
        } catch (AssertionError e) {
            // On failure, the error message is the view's current text.
            throw new AssertionError(texts(view), e);
        }
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Names are taken in adapter order, so `waitForNames` compares order as well.
        for (Object bean : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((RGoodsInforBean) bean).getName());
        }
        return names;
    }

    private static void waitForNames(RecyclerView list, String... expected) throws InterruptedException {
        // The comparison is exact; calling it with no names waits for an empty list.
        waitFor(() -> names(list).equals(Arrays.asList(expected)));
    }

    @SuppressWarnings("unchecked")
    private static List<RCarInforBean> cartLines(RecyclerView list) {
        return ((BaseQuickAdapter<RCarInforBean, ?>) list.getAdapter()).getData();
    }

    /** The screen the activity has just started, set up from its intent. */
    private static <T extends Activity> T open(Activity from, Class<T> cls) throws InterruptedException {
        // Taking the intent removes it from the queue, so a second `open` from the same screen
        // needs a second start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return next;
    }

    /** A view of the popup shown last. */
    private static <T extends View> T popup(int id) throws InterruptedException {
        // Settling first lets the popup be shown and filled before its content is read.
        settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** The view of a list row, once the list has laid it out. */
    private static View item(RecyclerView list, int position) {
        // Scrolling to the position and measuring with a height of up to 6000 px makes the list
        // lay out the wanted row. If no holder exists, the assert fails with "no row N".
        list.scrollToPosition(position);
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        // The layout uses the measured height, so the list is never taller than it needs to be.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    private static View withText(View root, String text) {
        // The text must match exactly; the search is depth-first and returns null when nothing
        // matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps a view and runs what the tap posts (ButterKnife takes the next tap only after that). */
    private static void tap(View view) {
        view.performClick();
        // Unlike `OrderJobsTest.tap`, this advances no clock and does not settle; it only runs
        // what the click has posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets DoubleClickUtils take the next tap. */
    private static void tapLater() {
        // One simulated second is enough here for the next tap to be accepted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }
}
