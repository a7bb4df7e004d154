/*
 * Exercises requests from ApiHelp through the app's HTTP stack against ApiServer running in the
 * same process. Each test starts the server on a free port, publishes its address in the
 * yykf.server system property, and stops the server and clears the property afterwards. A request
 * is given a Result callback. run then alternates short sleeps with idling the main looper until
 * the callback's onFinish has run. The callback shows whether onSuccess or onError was reached and
 * which response came.
 */
package com.renvavia.yykf.http;

import android.os.Looper;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.bean.GoodsListBean;
import com.renvavia.yykf.bean.RGoodInforPageBean;
import com.renvavia.yykf.bean.RGoodsInforBean;
import com.renvavia.yykf.common.application.MHApplication;
import com.renvavia.yykf.db.DaoManager;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.db.tab.UserInfor;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.JsonCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Consumer;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The http layer end to end: ApiHelp, the OkGo stand-in, the OkHttpClient that MHApplication
 * builds (with ServerAddressInterceptor) and the HTTP server stand-in started in-process.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiServerRulesTest {

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server choose a free port; start returns the port in use, which becomes
        // part of the address.
        System.setProperty("yykf.server", "http://127.0.0.1:" + ApiServer.start(0));
    }

    @After
    public void stopServer() {
        ApiServer.stop();
        // Cleared so that no later test sees this server's address.
        System.clearProperty("yykf.server");
    }

    /** Records what a callback got; the main looper is run until it finished. */
    static class Result<T> extends JsonCallback<T> {
        Response<T> response;
        boolean success;
        /**
         * done is set only by onFinish, which run waits for. success stays false when onError ran,
         * and response holds whichever response arrived.
         */
        boolean done;

        @Override
        public void onSuccess(Response<T> response) {
            this.response = response;
            success = true;
        }

        @Override
        public void onError(Response<T> response) {
            this.response = response;
        }

        @Override
        public void onFinish() {
            done = true;
        }
    }

    /** Runs a request and waits (bounded) for the network thread and then the main looper. */
    static <T, R extends Result<T>> R run(R result, Consumer<R> request) throws InterruptedException {
        request.accept(result);
        // Up to 500 rounds of 10 ms, about five seconds. Each round gives the network thread time
        // to answer and then idles the main looper so that callbacks posted there run.
        for (int i = 0; i < 500 && !result.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails when onFinish never ran within that bound.
        assertTrue("no answer", result.done);
        return result;
    }

    private static Result<BaseResponseBean<UserInfor>> login(String phone, String password) throws InterruptedException {
        // The empty braces make an anonymous subclass, which keeps the full generic response type
        // in the class's superclass signature at runtime.
        return run(new Result<BaseResponseBean<UserInfor>>() {
        }, r -> ApiHelp.getLogin(phone, password, r));
    }

    private static void assertServerError(Result<?> result, int code, String tip) {
        assertFalse(result.success);
        // The failed response must carry an MHHttpExceptionion; any other exception type fails the
        // test with a ClassCastException.
        MHHttpExceptionion e = (MHHttpExceptionion) result.response.getException();
        assertEquals(code, e.getCode());
        assertEquals(tip, e.getTip());
    }

    @Test
    public void loginWithTheRightPasswordAnswersTheMemberWithAFreshToken() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MHApplication);

        // A seeded doctor account; the token from this first login is kept for comparison.
        UserInfor doctor = login("13800000001", "123").response.body().data;
        String firstToken = doctor.getToken();

        assertEquals(2, doctor.getType());
        assertEquals("李建国", doctor.getMemberName());
        assertEquals("市第一人民医院", doctor.getHospitalsName());
        // A second login with the same password must hand out a different token.
        assertNotEquals(firstToken, login("13800000001", "123").response.body().data.getToken());
    }

    @Test
    public void loginWithAWrongPasswordGoesToOnErrorWithTheServersCodeAndTip() throws Exception {
        // The server's code 400 and its tip must reach onError, not onSuccess.
        assertServerError(login("13800000000", "654321"), 400, "手机号或密码错误");
    }

    @Test
    public void goodsListPagesByPageAndRows() throws Exception {
        List<RGoodsInforBean> first = goodsPage(1).getPageData();
        RGoodInforPageBean second = goodsPage(2);

        // With rows set to 2, each page holds two goods and the total comes to three pages; the
        // two pages must start with different goods.
        assertEquals(2, first.size());
        assertEquals(2, second.getPageData().size());
        assertEquals(3, second.getTotalPage());
        assertNotEquals(first.get(0).getGoodsId(), second.getPageData().get(0).getGoodsId());
    }

    private static RGoodInforPageBean goodsPage(int page) throws InterruptedException {
        GoodsListBean filter = new GoodsListBean();
        filter.setPage(page);
        filter.setRows(2);
        return run(new Result<BaseResponseBean<RGoodInforPageBean>>() {
        }, r -> ApiHelp.getGoodsList(filter, r)).response.body().data;
    }

    @Test
    public void aStoredTokenThatIsNoLongerValidAnswersTheTokenError() throws Exception {
        UserInfor patient = login("13800000000", "123456").response.body().data;
        // The first login's member, token included, is stored as the current login under the fixed
        // key.
        patient.setPrimaryKey_id(UserInfoHelp.USER_INFO_KEY);
        patient.setIsLogin(1);
        DaoManager.getInstance().getDaoSession().getUserInforDao().insertOrReplace(patient);
        // The repeated login makes the server issue a new token, so the stored token no longer
        // matches.
        login("13800000000", "123456");

        // The raw BaseResponseBean type is used because only the error path is checked.
        Result<BaseResponseBean> sent = run(new Result<BaseResponseBean>() {
        }, r -> ApiHelp.getSendCode("13800000000", 3, r));

        // The request sent with the stale token must fail with the token-error code 400001 and its
        // tip.
        assertServerError(sent, 400001, "登录已失效，请重新登录");
    }
}
