/*
 * Robolectric tests for the patient's order, after-sale, address, coupon, comment, history and
 * collection screens, all reached from MainActivity's Mine tab. Before the class runs, a copy of
 * the seed file is written with its shipping and review delays set to 1, and the `yykf.seed`
 * property points at that copy until the class ends. Tests create orders by calling `ApiHelp`
 * directly through `order()`, then move from screen to screen. `tap()` advances the clock, clicks
 * and settles, and `next()` builds whatever activity the previous screen started. After paying or
 * applying, tests sleep 1100 ms so the one-second delays have passed before a list is read.
 */
package com.renvavia.yykf.jobs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.AppRun;
import com.renvavia.yykf.MainActivity;
import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.*;
import com.renvavia.yykf.bean.FillOrderProductBean;
import com.renvavia.yykf.bean.PostOrderData;
import com.renvavia.yykf.common.UrlManager;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.JsonCallback;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.*;

import static com.renvavia.yykf.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The patient's orders, after-sale, addresses, coupons, comments, history and
 * collection, from the Mine tab on. The shop of these tests ships paid orders and reviews
 * after-sale requests after one second.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Each test runs inside this rule; its static helpers are imported wholesale and used
     * throughout.
     */
    @Rule
    public AppRun app = new AppRun();

    @BeforeClass
    public static void quickShop() throws Exception {
        // The regex rewrites, for example, `"shipAfterSeconds": 30` to `"shipAfterSeconds": 1`. It
        // matches only one space after the colon and a plain integer, so differently formatted
        // entries keep their values. The path is relative to the working directory.
        String seed = new String(Files.readAllBytes(Paths.get("stubs/apiserver/seed.json")), StandardCharsets.UTF_8)
                .replaceAll("\"(shipAfterSeconds|reviewAfterSeconds)\": \\d+", "\"$1\": 1");
        // The changes go into a temporary copy, so the seed file itself is left untouched.
        File copy = File.createTempFile("seed", ".json");
        Files.write(copy.toPath(), seed.getBytes(StandardCharsets.UTF_8));
        // Set before any test in the class runs, so anything reading `yykf.seed` afterwards gets
        // the quick copy.
        System.setProperty("yykf.seed", copy.getPath());
    }

    @AfterClass
    public static void usualShop() {
        // Cleared after the class, so later test classes run without the one-second delays.
        System.clearProperty("yykf.seed");
    }

    /** Submits an order of one goods through ApiHelp, paid from the balance when pay is set. */
    static String order(String goodsId, boolean pay) throws InterruptedException {
        PostOrderData data = new PostOrderData();
        FillOrderProductBean line = new FillOrderProductBean();
        line.setGoodsId(goodsId);
        line.setNum(1);
        data.goodsInfoDel = Collections.singletonList(line);
        // `id[0]` receives the new order id and `id[1]` becomes non-null once payment succeeds; an
        // array lets the anonymous callbacks write to them.
        String[] id = new String[2];
        ApiHelp.submitOrder(data, new JsonCallback<BaseResponseBean<String>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<String>> response) {
                // The response's `data` is the new order's id.
                id[0] = response.body().data;
            }
        });
        // Only `onSuccess` is overridden, so a failed submit never sets `id[0]` and this condition
        // is never met.
        waitFor(() -> id[0] != null);
        if (pay) {
            Map<String, String> map = new HashMap<>();
            map.put("orderId", id[0]);
            // This is the password the pay dialog in ShopJobsTest accepts; "111111" is refused
            // there.
            map.put("payPassword", "123456");
            ApiHelp.getEmptyResultApi(map, UrlManager.URL_PAYORDER_BALANCE, new JsonCallback<BaseResponseBean>() {
                @Override
                public void onSuccess(Response<BaseResponseBean> response) {
                    // Any successful response counts as paid; the body is not inspected.
                    id[1] = "paid";
                }
            });
            waitFor(() -> id[1] != null);
        }
        // The id is returned whether or not the order was paid.
        return id[0];
    }

    /** MainActivity on its Mine tab. */
    static MainActivity mine(Intent intent) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // `settle()` follows the tab switch so the tab's requests have been answered before the
        // caller reads it.
        main.switchTab(4);
        settle();
        return main;
    }

    /** Taps a view as a person would (apart from the last tap), then lets the network answer. */
    static void tap(View view) throws InterruptedException {
        // Each tap comes one simulated second after the previous one, as `tapLater()` does in
        // ShopJobsTest, so a click guard based on the clock does not treat it as a repeat.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        settle();
    }

    static void tap(Activity a, int id) throws InterruptedException {
        tap(a.findViewById(id));
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Taking the intent removes it from the queue, and the class is checked before the
        // activity is built from it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static String show(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Row index of a list, laid out tall enough to hold every row. */
    static View row(View list, int index) {
        // An exact 1080×5000 measure makes the RecyclerView lay out every row that fits in 5000
        // px. `getChildAt` counts laid-out children rather than adapter positions; the two agree
        // only while the list is unscrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return ((RecyclerView) list).getChildAt(index);
    }

    /** The list of a page of the screen's pager (orders, history and collection), shown. */
    static View page(Activity a, int tab) throws InterruptedException {
        ((ViewPager) a.findViewById(R.id.nutrition_article_view_pager)).setCurrentItem(tab);
        // Settling after the page change lets the page's fragment load its list before it is
        // looked up.
        settle();
        // The tag has the form `android:switcher:<pager id>:<position>`, which
        // FragmentPagerAdapter gives its fragments. For tab 4 it ends in `:4`, and a page that has
        // not been created yet has no such fragment.
        return ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.nutrition_article_view_pager + ":" + tab)
                .getView().findViewById(R.id.recyclerview);
    }

    /** Picks a row of the bottom list popup that is showing. */
    static void pick(int index) throws InterruptedException {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's rows are laid out with `row()` before the chosen one is tapped.
        tap(row(content.findViewById(R.id.recyclerView), index));
    }

    @Test
    public void ordersAreCancelledOpenedTrackedAndCommented() throws Exception {
        Intent intent = AppRun.login(AppRun.PATIENT);
        // The unpaid order is what appears on the wait-pay page.
        order("g4", false);
        MainActivity main = mine(intent);
        tap(main, R.id.wait_pay_ll);
        Activity orders = next(main, MyOrderActivity.class);
        // Page numbers as these tests use them: 0 is all orders, 1 waiting for payment, 3 shipped,
        // 4 completed.
        View waitPay = page(orders, 1);
        waitFor(() -> texts(waitPay).contains("膳食纤维素"));
        // `right_tv2` on the unpaid row cancels the order: it leaves this page, and the all page
        // then shows it as closed.
        tap(row(waitPay, 0).findViewById(R.id.right_tv2));
        waitFor(() -> !texts(waitPay).contains("膳食纤维素"));
        View all = page(orders, 0);
        waitFor(() -> texts(all).contains("交易关闭"));

        // The completed page holds a seeded order found by its number, not one created in this
        // test.
        View done = page(orders, 4);
        waitFor(() -> texts(done).contains("20240525103000001"));
        // A bare `performClick` skips the clock advance and settle; `next()` only needs the
        // started intent.
        row(done, 0).performClick();
        Activity detail = next(orders, OrderDetailActivity.class);
        waitFor(() -> show(detail).contains("待评论"));
        assertTrue(show(detail), show(detail).contains("上海市上海市徐汇区漕溪北路88号")
                && show(detail).contains("收货时间：2024-05-28"));

        // On a completed order `bottom_btn_2` opens logistics and `bottom_btn_3` opens commenting.
        // On a shipped order `bottom_btn_3` confirms receipt instead, as `shippedOrderIsConfirmed`
        // shows.
        tap(detail, R.id.bottom_btn_2);
        Activity parcels = next(detail, LookLogisticsActivity.class);
        waitFor(() -> show(parcels).contains("顺丰速运:SF0525103000001"));
        row(parcels.findViewById(R.id.recyclerview), 0).performClick();
        Activity parcel = next(parcels, LogisticsActivity.class);
        waitFor(() -> show(parcel).contains("物流状态：签收"));
        assertTrue(show(parcel).contains("已签收，签收人：张晓明"));

        tap(detail, R.id.bottom_btn_3);
        Activity post = next(detail, PostCommentActivity.class);
        // Waits until the comment list has laid out its first row, since the rating and text are
        // set on that row.
        waitFor(() -> row(post.findViewById(R.id.post_comment_rv), 0) != null);
        View item = row(post.findViewById(R.id.post_comment_rv), 0);
        ((RatingBar) item.findViewById(R.id.item_comment_rating_bar)).setRating(4);
        ((EditText) item.findViewById(R.id.item_comment_content_et)).setText("冲调方便");
        tap(post, R.id.post_comment_btn);
        waitFor(post::isFinishing);

        // MainActivity is still alive behind the other screens, so its Mine tab can be tapped
        // again.
        tap(main, R.id.my_comment_rl);
        Activity comments = next(main, MyCommentActivity.class);
        // After one comment has been posted, the screen shows one reviewed and none waiting.
        waitFor(() -> show(comments).contains("已评价（1）") && show(comments).contains("待评价（0）"));
    }

    @Test
    public void shippedOrderIsConfirmed() throws Exception {
        Intent intent = AppRun.login(AppRun.PATIENT);
        order("g1", true);
        order("g3", true);
        // 1100 ms outlasts the one-second shipping delay set up in `quickShop()`, so both paid
        // orders are shipped by now.
        Thread.sleep(1100);
        MainActivity main = mine(intent);
        tap(main, R.id.wait_receive_ll);
        Activity orders = next(main, MyOrderActivity.class);
        View shipped = page(orders, 3);
        // `split` with limit -1 gives one more piece than there are matches and keeps a trailing
        // empty piece. For example, `"a确认收货b确认收货"` yields 3 pieces, meaning exactly two confirm
        // buttons.
        waitFor(() -> texts(shipped).split("确认收货", -1).length == 3);
        // The list's 确认收货 confirms one order; the other is confirmed from its detail.
        tap(row(shipped, 0).findViewById(R.id.right_tv));
        waitFor(() -> texts(shipped).split("确认收货", -1).length == 2);
        // Row 0 is now the order still waiting for confirmation.
        row(shipped, 0).performClick();
        Activity detail = next(orders, OrderDetailActivity.class);
        waitFor(() -> show(detail).contains("顺丰速运已揽收"));
        // No receipt time is shown until the order is confirmed.
        assertFalse(show(detail).contains("收货时间"));
        tap(detail, R.id.bottom_btn_3);
        // The detail refreshes in place after confirming, so the same activity is polled.
        waitFor(() -> show(detail).contains("立即评价"));
        assertTrue(show(detail).contains("待评论") && show(detail).contains("收货时间"));
    }

    @Test
    public void moneyOnlyRefundGoesBackToTheBalance() throws Exception {
        Intent intent = AppRun.login(AppRun.PATIENT);
        order("g1", true);
        Thread.sleep(1100);
        MainActivity main = mine(intent);
        tap(main, R.id.wait_receive_ll);
        Activity orders = next(main, MyOrderActivity.class);
        View shipped = page(orders, 3);
        waitFor(() -> texts(shipped).contains("我要退款"));
        // `right_tv2` on a shipped row opens the after-sale choice.
        tap(row(shipped, 0).findViewById(R.id.right_tv2));
        Activity sale = next(orders, ApplySaleActivity.class);
        // This entry leads to the request that the after-sale list later shows as money only.
        tap(sale, R.id.refund_goods_rl);
        Activity apply = next(sale, ApplyDetailActivity.class);
        settle();
        tap(apply, R.id.goods_state_tv);
        // Each `pick(0)` takes the first option of the bottom popup the previous tap opened.
        pick(0);
        tap(apply, R.id.cause_tv);
        pick(0);
        View images = apply.findViewById(R.id.recyclerview);
        // The add tile inside row 0 of the image list starts a gallery request.
        tap(row(images, 0).findViewById(R.id.add_item_ll));
        Intent gallery = shadowOf(apply).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("parcel", ".png");
        // `receiveResult` answers that request as the gallery would, with an empty temporary file
        // as the chosen image.
        shadowOf(apply).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        // The picked image raises the adapter's count to 2.
        assertEquals(2, ((RecyclerView) images).getAdapter().getItemCount());
        type(apply, R.id.shuoming_et, "等了太久");
        tap(apply, R.id.submit_tv);
        waitFor(apply::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());

        // Waits out the one-second review delay from `quickShop()`, so the request is finished
        // when the list loads.
        Thread.sleep(1100);
        tap(main, R.id.refund_service_ll);
        Activity list = next(main, MyAfterSaleActivity.class);
        waitFor(() -> show(list).contains("已完成"));
        assertTrue(show(list), show(list).contains("售后类型：仅退款") && show(list).contains("退款金额：¥168.00"));
        tap(main, R.id.balance_ll);
        Activity balance = next(main, MyBalanceActivity.class);
        waitFor(() -> show(balance).contains("¥990.00"));
        // The orders screen from earlier is still alive, and its all page now shows the order as
        // refunded.
        View refunded = page(orders, 0);
        waitFor(() -> texts(refunded).contains("已退款"));
    }

    @Test
    public void exchangeWaitsForTheGoodsToComeBack() throws Exception {
        Intent intent = AppRun.login(AppRun.PATIENT);
        MainActivity main = mine(intent);
        tap(main, R.id.see_all_order_tv);
        Activity orders = next(main, MyOrderActivity.class);
        View done = page(orders, 4);
        // The completed page's seeded order carries the refund button, so no order is created in
        // this test.
        waitFor(() -> texts(done).contains("我要退款"));
        tap(row(done, 0).findViewById(R.id.right_tv2));
        Activity sale = next(orders, ApplySaleActivity.class);
        tap(sale, R.id.huan_goods_rl);
        // Kept as a controller so that the product screen's reply can be delivered later through
        // `newIntent`.
        ActivityController<ApplyDetailActivity> apply = Robolectric.buildActivity(ApplyDetailActivity.class,
                shadowOf(sale).getNextStartedActivity()).setup();
        tap(apply.get(), R.id.ex_change_tv);
        // The product list this starts is skipped: the test builds the product detail directly
        // from an intent with a third argument.
        assertEquals(ProductListActivity.class.getName(),
                shadowOf(apply.get()).getNextStartedActivity().getComponent().getClassName());
        Activity product = Robolectric.buildActivity(ProductDetailActivity.class,
                ProductDetailActivity.getStartIntent(main, "g4", 1)).setup().get();
        settle();
        tap(product, R.id.change_product_btn);
        // The first tap on the change button opens a dialog, which is confirmed before the button
        // is tapped again to send the choice back.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_btn));
        tap(product, R.id.change_product_btn);
        // Delivers the product screen's intent to the already-open apply screen, as if it had been
        // brought back to the front.
        apply.newIntent(shadowOf(product).getNextStartedActivity());
        // The choice shows on the apply screen as the exchange label with a count of 1.
        assertEquals("换货：1", ((TextView) apply.get().findViewById(R.id.ex_change_tv)).getText().toString());
        tap(apply.get(), R.id.goods_state_tv);
        pick(1);
        tap(apply.get(), R.id.cause_tv);
        pick(2);
        tap(apply.get(), R.id.submit_tv);
        waitFor(apply.get()::isFinishing);

        // Waits out the review delay again before the after-sale list is read.
        Thread.sleep(1100);
        tap(main, R.id.refund_service_ll);
        Activity list = next(main, MyAfterSaleActivity.class);
        waitFor(() -> show(list).contains("待寄回商品"));
        View request = row(list.findViewById(R.id.recyclerview), 0);
        assertTrue(texts(request).contains("售后类型：换货"));
        // This opens the return-information screen; choosing self return there changes the label
        // of its send button.
        tap(request.findViewById(R.id.refund_infor_tv));
        Activity back = next(list, RefundInforActivity.class);
        tap(back, R.id.self_return_tv);
        assertEquals("我已寄出", ((TextView) back.findViewById(R.id.send_tv)).getText().toString());
        // The row view captured earlier is clicked again to open the request's detail.
        request.performClick();
        Activity detail = next(list, AfterSaleDetailActivity.class);
        waitFor(() -> show(detail).contains("退款原因：发错货"));
        assertTrue(show(detail).contains("请选择退货配方式"));
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() throws Exception {
        Intent intent = AppRun.login(AppRun.PATIENT);
        MainActivity main = mine(intent);
        tap(main, R.id.top_setting_img);
        Activity my = next(main, MyActivity.class);
        tap(my, R.id.my_address_ll);
        ActivityController<AddressListActivity> list = Robolectric.buildActivity(AddressListActivity.class,
                shadowOf(my).getNextStartedActivity()).setup();
        View rows = list.get().findViewById(R.id.recyclerview);
        // The seeded address is listed with a double space between the district and the street.
        waitFor(() -> texts(rows).contains("上海市 上海市 徐汇区  漕溪北路88号"));

        tap(list.get(), R.id.add_address_tv);
        Activity add = next(list.get(), AddressManagerActivity.class);
        type(add, R.id.name_et, "李四");
        type(add, R.id.phone_et, "13900000009");
        type(add, R.id.detail_address_et, "长安街1号");
        Thread.sleep(200);
        tap(add, R.id.select_rl);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) ((ViewGroup) find(picker, NumberPicker.class).getParent()).getChildAt(2)).setValue(2);
        // The confirm button is found by its text, since the dialog's views are reached only
        // through its decor view.
        tap(find(picker, "确定"));
        assertEquals("北京市 北京市 朝阳区", ((TextView) add.findViewById(R.id.address_tv)).getText().toString());
        tap(add, R.id.bottom_tv);
        waitFor(add::isFinishing);
        // Pausing and resuming the list makes it reload, which is how the new address appears.
        list.pause().resume();
        waitFor(() -> texts(rows).contains("北京市 北京市 朝阳区  长安街1号"));

        // Row 1 is the address just added; the seeded one stays in row 0.
        tap(row(rows, 1).findViewById(R.id.edit_ll));
        Activity edit = next(list.get(), AddressManagerActivity.class);
        type(edit, R.id.detail_address_et, "长安街2号");
        tap(edit, R.id.bottom_tv);
        waitFor(edit::isFinishing);
        list.pause().resume();
        waitFor(() -> texts(rows).contains("北京市 北京市 朝阳区  长安街2号"));

        // After it is made the default and the list reloads, the edited address moves to row 0, so
        // the delete on row 1 hits the seeded address.
        tap(row(rows, 1).findViewById(R.id.default_rbn));
        list.pause().resume();
        waitFor(() -> texts(row(rows, 0)).contains("长安街2号"));
        tap(row(rows, 1).findViewById(R.id.delete_ll));
        waitFor(() -> !texts(rows).contains("漕溪北路"));
        assertTrue(texts(rows).contains("长安街2号"));
    }

    @Test
    public void couponsHistoryAndCollectionAreShownAndDeleted() throws Exception {
        Intent intent = AppRun.login(AppRun.PATIENT);
        MainActivity main = mine(intent);
        Activity product = Robolectric.buildActivity(ProductDetailActivity.class,
                ProductDetailActivity.getStartIntent(main, "g3")).setup().get();
        settle();
        tap(product, R.id.product_detail_collect_cb);
        // This article detail is the only article screen the test opens before the history's
        // article page is expected to list one.
        Robolectric.buildActivity(PSCDetailActivity.class, PSCDetailActivity.getStartIntent(main, "a1")).setup();
        settle();

        tap(main, R.id.coupon_ll);
        Activity coupons = next(main, MyCouponActivity.class);
        // Both an active coupon and an expired one are listed.
        waitFor(() -> show(coupons).contains("满199减20") && show(coupons).contains("已过期"));

        tap(main, R.id.history_rl);
        Activity history = next(main, HistoryAndCollectionActivity.class);
        View goods = page(history, 0), articles = page(history, 2);
        waitFor(() -> texts(goods).contains("乳清蛋白粉") && texts(articles).contains("中国居民膳食指南"));
        // Between the two `right_text` taps, clicking rows marks them. After the second tap, both
        // history pages are expected to be empty.
        tap(history, R.id.right_text);
        row(goods, 0).performClick();
        row(articles, 0).performClick();
        tap(history, R.id.right_text);
        waitFor(() -> texts(goods).isEmpty() && texts(articles).isEmpty());

        tap(main, R.id.collector_ll);
        Activity collection = next(main, HistoryAndCollectionActivity.class);
        waitFor(() -> show(collection).contains("乳清蛋白粉"));
        tap(collection, R.id.right_text);
        // The collection goes through the same sequence on its first page.
        row(page(collection, 0), 0).performClick();
        tap(collection, R.id.right_text);
        waitFor(() -> !show(collection).contains("乳清蛋白粉"));
    }

    /** The first view under root that is of the class, or a TextView showing the text. */
    static View find(View root, Object what) {
        // A `Class` argument matches by `isInstance`; any other argument matches only a TextView
        // whose text equals it. The search is depth-first in child order and returns null when
        // nothing matches.
        if (what instanceof Class ? ((Class<?>) what).isInstance(root)
                : root instanceof TextView && what.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
